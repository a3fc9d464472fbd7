/*
 * Lets a caller ask whether nested scrolling is enabled and stop a nested scroll in progress.
 */
package app.model;

public interface NestedScrollControl {
    boolean isNestedScrollingEnabled();

    void stopNestedScroll();
}
