package app.model;

/**
 * Leaves the current flow for the shortcut screen.
 */
public interface ShortcutHandler {
    void handleShortcut();
}
