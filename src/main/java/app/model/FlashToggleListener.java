/*
 * Flash button handler for the QR scanner. When a camera is open and has flash, it flips the
 * camera's flash mode between torch and off. It then reads the mode back from the camera and sets
 * the button icon to match, so a lit torch gets the flash-off icon and every other state gets the
 * flash-on icon.
 */
package app.model;

import android.graphics.drawable.Drawable;
import android.hardware.Camera.Parameters;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public final class FlashToggleListener implements View.OnClickListener {
    private QrScannerFragment fragment;
    private ImageButton button;

    public FlashToggleListener(QrScannerFragment qrScannerFragment, ImageButton imageButton) {
        this.fragment = qrScannerFragment;
        this.button = imageButton;
    }

    @Override
    public void onClick(View view) {
        Drawable drawable;
        QrScannerFragment qrScannerFragment = this.fragment;
        ImageView imageView = this.button;
        ScannerView scannerView = qrScannerFragment.scannerView;
        CameraHolder cameraHolder = scannerView.cameraHolder;
        // With no open camera, or a camera without flash, the mode is left untouched and only the
        // icon is refreshed.
        if (cameraHolder != null && CameraSupport.Utils.hasFlash(cameraHolder.camera)) {
            Parameters parameters = scannerView.cameraHolder.camera.getParameters();
            // Any mode other than torch counts as off and is switched to torch.
            if (parameters.getFlashMode().equals("torch")) {
                parameters.setFlashMode("off");
            } else {
                parameters.setFlashMode("torch");
            }
            scannerView.cameraHolder.camera.setParameters(parameters);
        }
        ScannerView scannerView2 = qrScannerFragment.scannerView;
        // The state is read back from the camera rather than assumed from the toggle above, so
        // with no camera or no flash the result is false and the flash-on icon is shown.
        boolean torchOn = true;
        CameraHolder cameraHolder2 = scannerView2.cameraHolder;
        if (cameraHolder2 == null || !CameraSupport.Utils.hasFlash(cameraHolder2.camera) || !scannerView2.cameraHolder.camera.getParameters().getFlashMode().equals("torch")) {
            torchOn = false;
        }
        if (torchOn) {
            drawable = DrawableLoader.getInstance().getDrawable(qrScannerFragment.getContext(), R.drawable.ic_snspay_flash_off);
        } else {
            drawable = DrawableLoader.getInstance().getDrawable(qrScannerFragment.getContext(), R.drawable.ic_snspay_flash_on);
        }
        imageView.setImageDrawable(drawable);
    }
}
