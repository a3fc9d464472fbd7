package app.model;

// An element of a LauncherApps message's packages; no file reads its fields.
public final class PackageInfo {
    private PackageInfo() {
    }
}
