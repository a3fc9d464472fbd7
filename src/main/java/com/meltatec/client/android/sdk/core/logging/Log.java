/*
 * Process-wide logger reached through Companion.getLogger. A line at or above the current level
 * goes to logcat under a fixed tag. It is also stored as a JSON object with time, level and msg in
 * a synchronized buffer. Buffer.get hands over everything gathered so far and starts a new array.
 */
package com.meltatec.client.android.sdk.core.logging;

import com.meltatec.client.android.sdk.contract.LogLevel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The library's logger. Lines at or above the level go to logcat and into the buffer that is sent
 * to the log server.
 */
public final class Log {
    public static final Companion Companion = new Companion();
    private static final Log logger = new Log();
    private final Buffer buffer = new Buffer();
    /**
     * Volatile so a level set on one thread applies to logging on others; INFO until setLevel is
     * called.
     */
    private volatile LogLevel level = LogLevel.INFO;

    public static final class Companion {
        private Companion() {
        }

        public final Log getLogger() {
            return logger;
        }
    }

    /**
     * Keeps log lines until the aggregator takes them all.
     */
    public static final class Buffer {
        private JSONArray items = new JSONArray();

        final synchronized void add(JSONObject item) {
            items.put(item);
        }

        public final synchronized JSONArray get() {
            JSONArray taken = items;
            // Swapping in a new array under the same lock as add means each line is returned by
            // exactly one get, and the caller owns the returned array.
            items = new JSONArray();
            return taken;
        }
    }

    public final Buffer getBuffer() {
        return buffer;
    }

    public final void setLevel(LogLevel level) {
        this.level = level;
    }

    public final void debug(String message) {
        log(LogLevel.DEBUG, message, null);
    }

    public final void info(String message) {
        log(LogLevel.INFO, message, null);
    }

    public final void error(String message) {
        log(LogLevel.ERROR, message, null);
    }

    public final void error(String message, Throwable e) {
        log(LogLevel.ERROR, message, e);
    }

    private void log(LogLevel messageLevel, String message, Throwable e) {
        // Enum compareTo follows declaration order in LogLevel, so a level declared before the
        // current one is dropped.
        if (messageLevel.compareTo(level) < 0) {
            return;
        }
        // Only ERROR gets error priority; DEBUG and INFO both print at info priority.
        android.util.Log.println(messageLevel == LogLevel.ERROR ? android.util.Log.ERROR : android.util.Log.INFO, "MeltaTec",
                e == null ? message : message + ": " + e);
        try {
            JSONObject item = new JSONObject();
            item.put("time", System.currentTimeMillis());
            item.put("level", messageLevel.name());
            // The throwable contributes only its toString text; no stack trace is stored.
            item.put("msg", e == null ? message : message + ": " + e);
            buffer.add(item);
        } catch (JSONException ignored) {
        }
    }
}
