package app.model;

/**
 * Told when the user asks, from a dialog, to show the icon anyway.
 */
public interface ForceIconHandler {
    void handleForceIcon();
}
