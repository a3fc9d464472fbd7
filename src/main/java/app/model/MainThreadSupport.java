package app.model;

import android.os.Looper;

/**
 * Tells the event bus whether it is called on the thread of the given looper.
 */
public final class MainThreadSupport {
    private final Looper looper;

    public MainThreadSupport(Looper looper) {
        this.looper = looper;
    }

    public final boolean isMainThread() {
        return looper == Looper.myLooper();
    }
}
