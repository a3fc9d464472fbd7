package app.model;

public final class KeyboardShortcutInfo extends RemoteAnimationAdapter {
    /**
     * Shared instance whose stack trace is set once, when the class loads.
     */
    private static final KeyboardShortcutInfo INSTANCE = new KeyboardShortcutInfo();

    static {
        INSTANCE.setStackTrace(sharedStackTrace);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private KeyboardShortcutInfo() {
    }

    // Hands out the shared instance unless each one should capture its own stack trace.
    public static KeyboardShortcutInfo getInstance() {
        if (captureStackTrace) {
            return new KeyboardShortcutInfo();
        }
        return INSTANCE;
    }
}
