/*
 * Contract for an item exposing saved state and whether to relaunch.
 */
package app.model;

public interface ActivityLifecycleItem {
    android.os.Bundle getSavedState();
    boolean shouldRelaunch();
}
