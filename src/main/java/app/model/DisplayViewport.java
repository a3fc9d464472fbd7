/*
 * A single query for whether the viewport is ready to use.
 */
package app.model;

public interface DisplayViewport {
    boolean isViewportReady();
}
