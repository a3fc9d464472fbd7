/*
 * A single shared instance logs caught throwables at error level together with every key-value
 * pair set through Keys. The fields core, tracker and logger, and each of Keys' own fields, all
 * refer to one Keys object, so whichever name a caller uses reaches the same map.
 */
package app.model;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Reports caught exceptions to the log, together with the keys that callers set to describe them.
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";
    private static final ErrorReporter instance = new ErrorReporter();
    /**
     * Synchronized for callers on several threads; insertion order is kept, so setting a, then b,
     * then a again logs {a=second value, b=...} with a still first.
     */
    private final Map<String, String> values = Collections.synchronizedMap(new LinkedHashMap<>());
    // The key store, under each name that callers reach it by.
    public final Keys core = new Keys();
    public final Keys tracker = core;
    public final Keys logger = core;

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void report(Throwable throwable) {
        Log.e(TAG, "Caught " + values, throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }

    public void recordException(Throwable throwable) {
        report(throwable);
    }

    /**
     * Unlike report, this logs only the given message, without the stored keys.
     */
    public void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public final class Keys {
        public final Keys metadata = this;
        public final Keys keys = this;
        public final Keys controller = this;
        public final Keys errors = this;

        public void set(String key, String value) {
            values.put(key, value);
        }

        public void putValue(String key, String value) {
            set(key, value);
        }

        public void setCustomKey(String key, String value) {
            set(key, value);
        }

        public void setKey(String key, String value) {
            set(key, value);
        }

        public void log(String key, String value) {
            set(key, value);
        }

        /**
         * Like report, but the log line also names the thread the throwable was caught on.
         */
        public void report(Thread thread, Throwable throwable) {
            Log.e(TAG, "Caught on " + thread.getName() + " " + values, throwable);
        }
    }
}
