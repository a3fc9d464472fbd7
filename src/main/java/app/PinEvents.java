package app;

/** Events the PIN screen reacts to. */
public final class PinEvents {
    private PinEvents() {
    }

    /** Clears the digits typed so far. */
    public static final class Reset {
    }
}
