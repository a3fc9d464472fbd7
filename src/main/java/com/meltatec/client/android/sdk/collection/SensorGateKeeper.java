package com.meltatec.client.android.sdk.collection;

/**
 * Open for a second after each touch; sensor samples taken while it is open are kept as motion
 * around the touch.
 */
public final class SensorGateKeeper {
    private static final long OPEN_MILLIS = 1000L;
    private volatile long lastInteraction = Long.MIN_VALUE / 2;

    public final void open(long timestamp) {
        lastInteraction = timestamp;
    }

    public final boolean isOpen(long timestamp) {
        return timestamp - lastInteraction <= OPEN_MILLIS;
    }
}
