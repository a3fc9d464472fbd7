package app.model;

// Names a Callback's set of pending objects.
public final class CallbackKey {
    private final String name;
    private final byte flags;

    public CallbackKey(String name, byte flags) {
        this.name = name;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
