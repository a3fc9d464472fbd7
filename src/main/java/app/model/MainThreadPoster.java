/*
 * Posts runnables to the main thread through one lazily created Handler on the main looper,
 * wrapping each runnable in PostedRunnable. The caller's runnable is added to a shared Callback
 * before posting, and the wrapper removes it once it has run. cancelAll discards every pending
 * post.
 */
package app.model;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
    private static Handler handler;
    private static final Callback<Runnable> callback = new Callback<>("Runnable");

    public static final class PostedRunnable implements Runnable {
        private Runnable runnable;

        public PostedRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            this.runnable.run();
            // Removal happens only after run returns, so the entry stays in place while the task
            // executes.
            MainThreadPoster.callback.remove(this.runnable);
        }
    }

    public static void post(Runnable runnable) {
        Runnable postedRunnable = new PostedRunnable(runnable);
        // The caller's runnable, not the wrapper, is registered, which matches what PostedRunnable
        // later removes.
        callback.add(runnable);
        // Created lazily, it binds to the main looper whichever thread makes the first post.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(postedRunnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        Runnable postedRunnable = new PostedRunnable(runnable);
        callback.add(runnable);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(postedRunnable, delayMillis);
    }

    /**
     * Throws unless called on the main thread.
     */
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    public static void cancelAll() {
        if (handler != null) {
            if (handler.hasMessages(0)) {
                // Cancelled posts never run, so their entries are dropped here.
                callback.clear();
            }
            // A null token matches everything, so every pending post and message on this handler
            // is discarded.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
