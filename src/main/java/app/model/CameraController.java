package app.model;

import android.hardware.Camera;

import java.io.IOException;

/**
 * An open camera as a CameraPreviewView shows it, with the size of its preview frames.
 */
public final class CameraController {
    private final Camera camera;
    public PreviewSize previewSize;

    public CameraController(Camera camera) {
        this.camera = camera;
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewSize = new PreviewSize(size.width, size.height);
    }

    public final void start(android.view.SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public final void release() {
        camera.release();
    }
}
