/*
 * Receives an exception passed on by whatever code holds this callback.
 */
package app.model;

public interface ExceptionCallback {
    void onException(Exception exception);
}
