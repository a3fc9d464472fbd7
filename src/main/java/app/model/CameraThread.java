package app.model;

import android.os.HandlerThread;

/**
 * The thread a scanner view opens its camera on.
 */
public final class CameraThread extends HandlerThread {
    final TabHost view;

    public CameraThread(TabHost view) {
        super("CameraThread");
        this.view = view;
        start();
    }
}
