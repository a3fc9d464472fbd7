package app.model;

/**
 * The scanner's part of the app configuration: whether payment codes may be scanned, and whether
 * the move of mobile payments to the new app has begun (null while not known).
 */
public final class ScanConfig {
    public final boolean available;
    public final Boolean migrationActive;

    public ScanConfig(boolean available, Boolean migrationActive) {
        this.available = available;
        this.migrationActive = migrationActive;
    }

    public boolean isActive(boolean fallback) {
        return migrationActive != null ? migrationActive : fallback;
    }
}
