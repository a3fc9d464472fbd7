package com.meltatec.client.android.sdk.collection.collectors.gestures;

/**
 * Tells one listener at a time of the long presses it detects.
 */
public interface ILongPressEventEmitter {
    void setEventListener(ILongPressEventListener listener);

    void removeEventListener(ILongPressEventListener listener);
}
