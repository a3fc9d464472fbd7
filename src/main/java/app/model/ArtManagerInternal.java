package app.model;

// An element of a LauncherApps message's artManagers; no file reads its fields.
public final class ArtManagerInternal {
    private ArtManagerInternal() {
    }
}
