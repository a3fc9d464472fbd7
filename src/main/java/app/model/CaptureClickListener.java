/*
 * Starts a photo capture from the camera preview by autofocusing with a callback that carries the
 * fragment's picture callback, then disables the capture button.
 */
package app.model;

public final class CaptureClickListener implements android.view.View.OnClickListener {
    private CameraScanFragment fragment;

    public CaptureClickListener(CameraScanFragment cameraScanFragment) {
        this.fragment = cameraScanFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        CameraScanFragment cameraScanFragment = this.fragment;
        // Clicks are ignored while the preview surface is still being created, and the button is
        // disabled only when a capture actually starts.
        if (!cameraScanFragment.cameraPreview.getHolder().isCreating()) {
            CameraPreview cameraPreview = cameraScanFragment.cameraPreview;
            android.hardware.Camera.PictureCallback pictureCallback = cameraScanFragment.pictureCallback;
            cameraPreview.camera.autoFocus(new AutoFocusCallback(cameraPreview, pictureCallback));
            cameraScanFragment.takePictureButton.setEnabled(false);
        }
    }
}
