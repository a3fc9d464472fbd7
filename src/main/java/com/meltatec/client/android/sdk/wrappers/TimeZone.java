package com.meltatec.client.android.sdk.wrappers;

public final class TimeZone {
    /**
     * Offset of the device's zone from UTC at the given time, in milliseconds.
     */
    public final int getOffset(long date) {
        return java.util.TimeZone.getDefault().getOffset(date);
    }
}
