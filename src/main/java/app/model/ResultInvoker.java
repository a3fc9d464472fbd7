/*
 * A no-argument callback that yields a value of type R.
 */
package app.model;

public interface ResultInvoker<R> {
    R invoke();
}
