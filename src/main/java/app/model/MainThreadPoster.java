package app.model;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class MainThreadPoster {
    private static Handler handler;
    private static final Callback<Runnable> callback = new Callback<>("Runnable");
    private static final Set<PostedRunnable> pending =
            Collections.synchronizedSet(new HashSet<PostedRunnable>());

    public static final class PostedRunnable implements Runnable {
        private Runnable runnable;

        public PostedRunnable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final void run() {
            this.runnable.run();
            MainThreadPoster.callback.remove(this.runnable);
            MainThreadPoster.pending.remove(this);
        }
    }

    public static void post(Runnable runnable) {
        PostedRunnable postedRunnable = new PostedRunnable(runnable);
        pending.add(postedRunnable);
        // Tracked before posting; PostedRunnable drops the entry once the wrapped runnable
        // returns.
        callback.add(runnable);
        // Created lazily, it binds to the main looper whichever thread makes the first post.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(postedRunnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        PostedRunnable postedRunnable = new PostedRunnable(runnable);
        pending.add(postedRunnable);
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
                synchronized (pending) {
                    for (PostedRunnable posted : pending) {
                        callback.remove(posted.runnable);
                    }
                    pending.clear();
                }
            }
            // A null token removes every pending post and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
