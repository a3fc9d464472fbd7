package app.model;

// An element of a LauncherApps message's overlays; no file reads its fields.
public final class OverlayInfo {
    private OverlayInfo() {
    }
}
