/*
 * Accepts ValueListener callbacks for values of type T.
 */
package app.model;

public interface ListenerRegistry<T> {
    void addListener(ValueListener<T> listener);
}
