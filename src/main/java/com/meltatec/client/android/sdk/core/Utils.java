package com.meltatec.client.android.sdk.core;

import android.os.SystemClock;

public final class Utils {
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Cuts (does not round) the value to the given number of decimals, e.g. 1.2399 to 2 gives 1.23.
     */
    public final double truncate(double value, int precision) {
        double factor = Math.pow(10.0d, precision);
        return ((long) (value * factor)) / factor;
    }

    /**
     * Turns a sensor timestamp (nanoseconds since boot) into epoch milliseconds.
     */
    public final long upTimeToEpoch(long upTimeNanos) {
        return currentTimeMillis() - SystemClock.elapsedRealtime() + upTimeNanos / 1000000L;
    }
}
