package app.model;

import android.util.Log;

// Log lines under a tag; log formats its message with String.format.
public final class Logs {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void log(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }
}
