/*
 * Shows a live camera preview on a surface view, opening the camera only when it supports a
 * preview height of at least 700, auto focus, NV21 preview frames, and either no listed flash
 * modes or flash off. The constructor opens and configures the camera and, if that works,
 * registers itself for surface events. surfaceCreated attaches the preview to the surface,
 * surfaceChanged restarts it, and surfaceDestroyed stops and releases the camera. surfaceDestroyed
 * also leaves the camera field null, so a later surfaceCreated opens the camera again.
 */
package app.model;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    private SurfaceHolder surfaceHolder;
    /**
     * Guards against stopping the preview a second time in surfaceDestroyed.
     */
    private boolean previewStopped = false;

    public CameraPreview(Context context) {
        super(context);
        Camera openCamera = openCamera();
        this.camera = openCamera;
        // Without a camera the holder callback is never added, so none of the surface methods run
        // for this view.
        if (openCamera != null) {
            SurfaceHolder holder = getHolder();
            this.surfaceHolder = holder;
            holder.addCallback(this);
            this.surfaceHolder.setKeepScreenOn(true);
        }
    }

    // Opens the camera and configures preview, picture size, flash, focus and format; returns null if the camera is unsuitable
    private static Camera openCamera() {
        Camera camera = null;
        boolean supported = false;
        Camera result = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open() returns null when there is no back-facing camera, so the camera at
                // index 0 is tried instead.
                camera = Camera.open(0);
            }
            if (camera == null) {
                return null;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null && parameters.getSupportedPreviewSizes() != null && parameters.getSupportedPictureSizes() != null) {
                // Moves toward a height between 700 and 800, preferring the wider size at equal height
                Camera.Size previewSize = null;
                for (Camera.Size candidate : parameters.getSupportedPreviewSizes()) {
                    // For heights 480, 720, 1080 in that order, 480 is taken first and 720
                    // replaces it because 480 is below 700. 1080 does not replace 720 because 720
                    // is neither above 800 nor below 700. Starting from 1080 and then seeing 720,
                    // the pick moves down to 720.
                    if (previewSize == null || ((previewSize.height > 800 && previewSize.height > candidate.height) || ((previewSize.height < 700 && previewSize.height < candidate.height) || (previewSize.height == candidate.height && previewSize.width < candidate.width)))) {
                        previewSize = candidate;
                    }
                }
                // A preview below 700 leaves supported false; flash is acceptable when the camera
                // lists no flash modes or offers off.
                if (previewSize != null && previewSize.height >= 700 && (parameters.getSupportedFlashModes() == null || parameters.getSupportedFlashModes().contains("off"))) {
                    if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains("auto")) {
                        supported = true;
                    }
                    // NV21 is also required, so supported ends true only if auto focus and NV21
                    // are both available.
                    if (supported && parameters.getSupportedPreviewFormats() != null && parameters.getSupportedPreviewFormats().contains(ImageFormat.NV21)) {
                        supported = true;
                    } else {
                        supported = false;
                    }
                }
                if (supported) {
                    Camera.Size pictureSize = null;
                    for (Camera.Size candidate : parameters.getSupportedPictureSizes()) {
                        // Uses the same height rule as the preview, but the picture height is not
                        // checked against 700.
                        if (pictureSize == null || ((pictureSize.height > 800 && pictureSize.height > candidate.height) || ((pictureSize.height < 700 && pictureSize.height < candidate.height) || (pictureSize.height == candidate.height && pictureSize.width < candidate.width)))) {
                            pictureSize = candidate;
                        }
                    }
                    parameters.setPreviewSize(previewSize.width, previewSize.height);
                    if (pictureSize != null) {
                        parameters.setPictureSize(pictureSize.width, pictureSize.height);
                    }
                    if (parameters.getSupportedFlashModes() != null && parameters.getSupportedFlashModes().contains("off")) {
                        parameters.setFlashMode("off");
                    }
                    if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes().contains("auto")) {
                        parameters.setFocusMode("auto");
                        parameters.getFocusMode();
                    }
                    if (parameters.getSupportedPreviewFormats() != null && parameters.getSupportedPreviewFormats().contains(ImageFormat.NV21)) {
                        parameters.setPreviewFormat(ImageFormat.NV21);
                    }
                    parameters.getPreviewFormat();
                }
                if (!supported) {
                    // The camera is released before returning null, so it is not left open.
                    camera.release();
                    return null;
                }
                camera.setParameters(parameters);
                result = camera;
            } else {
                // Missing parameters or size lists also release the camera, and result stays null.
                camera.release();
            }
            return result;
        } catch (Exception e) {
            // camera is still null here if Camera.open threw, so only a camera that was actually
            // opened is released.
            if (camera != null) {
                camera.release();
            }
            return null;
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            if (this.camera == null) {
                // Reopens a camera that surfaceDestroyed released and set to null.
                this.camera = openCamera();
            }
            if (this.camera != null) {
                this.camera.setPreviewDisplay(surfaceHolder);
                this.camera.startPreview();
            }
        } catch (IOException e) {
            e.getMessage();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (this.surfaceHolder.getSurface() == null) {
            return;
        }
        try {
            if (this.camera != null) {
                // The preview is stopped before the display is reattached; a failure here is
                // ignored, so the restart below is still tried.
                this.camera.stopPreview();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        try {
            if (this.camera != null) {
                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.camera.startPreview();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (!this.previewStopped && this.camera != null) {
            this.camera.cancelAutoFocus();
            this.camera.stopPreview();
            this.previewStopped = true;
        }
        surfaceHolder.getSurface().release();
        if (this.camera != null) {
            // Releasing the camera and clearing the field lets surfaceCreated open a fresh camera
            // if the surface comes back.
            this.camera.release();
            this.camera = null;
        }
    }
}
