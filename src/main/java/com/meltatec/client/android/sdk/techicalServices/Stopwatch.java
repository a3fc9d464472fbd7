package com.meltatec.client.android.sdk.techicalServices;

import app.model.ListView;

/**
* A Stopwatch.
* Calculated the time span since the stop watch started
*
*/
public final class Stopwatch {

    public static final Companion Companion = new Companion(null);

    private long startTimestamp;

    /**
     * Gets the amount of time (in milliseconds) passed since stopwatch started
     */
    public final long getMilliseconds() {
        long currentTimestamp = System.nanoTime();
        // Converts nanoseconds to whole milliseconds and drops the remainder. For example,
        // 2,499,999 ns gives 2 ms. System.nanoTime is monotonic, so changes to the wall clock do
        // not affect the result.
        return (currentTimestamp - startTimestamp) / 1000000L;
    }

    /**
     * Restarts the stopwatch
     */
    public final void restart() {
        startTimestamp = System.nanoTime();
    }

    public Stopwatch() {
        startTimestamp = System.nanoTime();
    }

    /**
     * Companion object for stopwatch
     */
    public static final class Companion {

        /**
         * Start and return a new stop watch.
         */
        public final Stopwatch startNew() {
            return new Stopwatch();
        }

        private Companion() {
        }

        public Companion(ListView view) {
            this();
        }

    }
}
