package app.model;

/**
 * Whether the runtime is Java 9 or later, whose default US date format differs from earlier ones.
 */
final class ProtoUtils {
    private ProtoUtils() {
    }

    static boolean isExtraFormatNeeded() {
        String version = System.getProperty("java.version", "");
        String[] parts = version.split("[._-]");
        try {
            int major = Integer.parseInt(parts[0]);
            if (major == 1 && parts.length > 1) {
                major = Integer.parseInt(parts[1]);
            }
            return major >= 9;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
