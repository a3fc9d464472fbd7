/*
 * Takes a picture once autofocus succeeds and otherwise restarts autofocus with itself as
 * callback, so focusing repeats until it succeeds.
 */
package app.model;

import android.hardware.Camera;

public final class AutoFocusCallback implements Camera.AutoFocusCallback {
    private CameraPreview cameraPreview;
    private Camera.PictureCallback pictureCallback;

    public AutoFocusCallback(CameraPreview cameraPreview, Camera.PictureCallback pictureCallback) {
        this.cameraPreview = cameraPreview;
        this.pictureCallback = pictureCallback;
    }

    @Override // android.hardware.Camera.AutoFocusCallback
    public final void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            // Shutter and raw callbacks are null, so only the JPEG data reaches the picture
            // callback.
            camera.takePicture(null, null, this.pictureCallback);
        } else {
            camera.autoFocus(this);
        }
    }
}
