package app.model;

/**
 * Which logged event names may be passed on: names with a reserved prefix are the analytics
 * library's own.
 */
public final class EventOrigins {
    private static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_", "_"};

    private EventOrigins() {
    }

    public static boolean isAllowed(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }
}
