package app.model;

// The server's on/off state of one feature for the current user.
public final class ParcelableNote {
    public AppFeature feature;
    public boolean enabled;

    public ParcelableNote() {
    }
}
