/*
 * Starts and stops the camera preview as the surface is created, changed and destroyed. setCamera
 * must run first; until then startPreview and stopPreview do nothing. Each start registers a
 * one-shot callback, so frameCallback receives only the next frame after that start.
 */
package app.model;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * The camera preview of a scanner view; each preview frame goes to the view's frame callback.
 */
public final class ScannerPreview extends SurfaceView implements android.view.SurfaceHolder.Callback {
    private CameraHolder cameraHolder;
    private Camera.PreviewCallback frameCallback;
    /**
     * When true and the device offers continuous-picture focus, startPreview switches the camera
     * to it.
     */
    boolean autoFocus = true;

    public ScannerPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCamera(CameraHolder cameraHolder, Camera.PreviewCallback frameCallback) {
        this.cameraHolder = cameraHolder;
        this.frameCallback = frameCallback;
    }

    public void startPreview() {
        if (cameraHolder == null) {
            return;
        }
        Camera camera = cameraHolder.camera;
        try {
            camera.setPreviewDisplay(getHolder());
        } catch (IOException e) {
            ErrorReporter.getInstance().report(e);
            // Without a display surface the preview can't be shown, so the error is reported and
            // the camera is not started.
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // getSupportedFocusModes may return null, so it is checked before calling contains.
        if (autoFocus && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // To receive further frames, setOneShotPreviewCallback must be called again.
        camera.setOneShotPreviewCallback(frameCallback);
        camera.startPreview();
    }

    public void stopPreview() {
        if (cameraHolder != null) {
            // The pending callback is cleared before stopping, so no frame is delivered after
            // stop.
            cameraHolder.camera.setOneShotPreviewCallback(null);
            cameraHolder.camera.stopPreview();
        }
    }

    @Override
    public void surfaceCreated(android.view.SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(android.view.SurfaceHolder holder, int format, int width, int height) {
        // A format or size change restarts the preview so that it uses the changed surface.
        stopPreview();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(android.view.SurfaceHolder holder) {
        stopPreview();
    }
}
