/*
 * Declares a single callback that hands its implementer's integer request code to the caller.
 */
package app.model;

public interface OnViewReadyListener {
    int getRequestCode();
}
