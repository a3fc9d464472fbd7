package app.model;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Opens the camera on the camera thread and hands it to the scanner view on the main thread.
 */
public final class CameraOpenRunnable implements Runnable {
    private final CameraThread cameraThread;
    private final int cameraId;

    public CameraOpenRunnable(CameraThread cameraThread, int cameraId) {
        this.cameraThread = cameraThread;
        this.cameraId = cameraId;
    }

    @Override
    public void run() {
        Camera camera = CameraSupport.Utils.openCamera(cameraId);
        new Handler(android.os.Looper.getMainLooper()).post(
                () -> cameraThread.view.setupCamera(camera == null ? null : new CameraHolder(camera, cameraId)));
    }
}
