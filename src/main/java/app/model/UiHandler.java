package app.model;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler for delayed UI steps; removeCallbacks drops every pending one.
 */
final class UiHandler {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UiHandler() {
    }

    static void postDelayed(Runnable action, long delayMillis) {
        handler.postDelayed(action, delayMillis);
    }

    static void removeCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }
}
