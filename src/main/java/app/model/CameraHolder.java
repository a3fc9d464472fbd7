package app.model;

import android.hardware.Camera;

/**
 * An open camera and its id.
 */
public final class CameraHolder {
    public final Camera camera;
    public final int cameraId;

    public CameraHolder(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
