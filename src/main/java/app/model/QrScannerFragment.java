/*
 * QR code scanning screen. onViewCreated configures the scanner view for QR codes only, with
 * autofocus and a flash button. onStart opens the default camera on a background camera thread,
 * and each decoded result is handed to ScanResultHandler through the activity. onAttach requires
 * the host context to implement QrScannerCallbacks, which the handlers use for errors,
 * confirmations and decoded codes. onDestroyView releases the camera and stops the thread, so the
 * view must have been created first.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.widget.ImageButton;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;

import nl.snsbank.snsbankieren.R;

public final class QrScannerFragment extends BaseFragment implements QrScannerView.ResultHandler {
    QrScannerView scannerView;
    QrScannerCallbacks callbacks;
    /**
     * Set to true when the view is created; ScanResultHandler checks it before treating text as a
     * BCD code or a payment URL.
     */
    boolean active;

    public static QrScannerFragment newInstance(boolean flashSupported, boolean afterLogin) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("FLASH_SUPPORTED", flashSupported);
        bundle.putBoolean("AFTER_LOGIN", afterLogin);
        QrScannerFragment qrScannerFragment = new QrScannerFragment();
        qrScannerFragment.setArguments(bundle);
        return qrScannerFragment;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        hideKeyboard();
        this.active = true;
        this.scannerView = (QrScannerView) view.findViewById(R.id.qr_code_scanner_view);
        this.scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
        this.scannerView.setAutoFocus(true);
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.qr_code_scanner_flash);
        // The listener keeps the button so that it can swap the icon after each toggle.
        imageButton.setOnClickListener(new FlashToggleListener(this, imageButton));
        // The flash button shows only if the caller
        // reported flash support.
        imageButton.setVisibility(getArguments().getBoolean("FLASH_SUPPORTED", false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement QrScannerCallbacks.
        this.callbacks = (QrScannerCallbacks) context;
    }

    @Override
    public final void onStart() {
        super.onStart();
        setTitle(R.string.analytics_action_bar_title_qr_scanner);
        this.scannerView.setResultHandler(this);
        ScannerView baseView = this.scannerView;
        int cameraId = CameraSupport.Utils.getDefaultCameraId();
        // The camera thread is created lazily and reused across starts until onDestroyView quits
        // it and clears the field.
        if (baseView.cameraThread == null) {
            baseView.cameraThread = new CameraThread(baseView);
        }
        CameraThread cameraThread = baseView.cameraThread;
        // Opening the camera is posted to the camera thread's looper rather than run on the
        // calling thread, using the default camera id.
        new Handler(cameraThread.getLooper()).post(new CameraOpenRunnable(cameraThread, cameraId));
    }

    @Override
    public final void onScanResult(ScanResult scanResult) {
        // Feedback comes first; the text is examined later, when the activity runs
        // ScanResultHandler with its event.
        ScanFeedback.notifySuccess(this.getContext());
        ScanResultHandler scanResultHandler = new ScanResultHandler(this, scanResult);
        activity.runWithEvent(scanResultHandler);
    }

    static boolean isSupported(ToolbarCallbacks application) {
        // Without a config every code counts as supported; otherwise the config's available flag
        // decides.
        return application.hasConfig() ? application.getConfig().available : true;
    }

    static boolean isPayconiqUrl(String text) {
        return (text != null && !text.isEmpty() ? 0 : 1) == 0 && text.toLowerCase().startsWith("https://payconiq.com");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ScannerView baseView = this.scannerView;
        // The preview is stopped and detached before the camera is released, and the holder is
        // cleared so that a later start reopens the camera.
        if (baseView.cameraHolder != null) {
            baseView.preview.stopPreview();
            baseView.preview.setCamera(null, null);
            baseView.cameraHolder.camera.release();
            baseView.cameraHolder = null;
        }
        HandlerThread handlerThread = baseView.cameraThread;
        if (handlerThread != null) {
            handlerThread.quit();
            baseView.cameraThread = null;
        }
    }

    @Override
    public final ActivityCallbacks.Screen getScreen() {
        // The after-login flag, read with a default of false, selects between the overview and
        // plain scanner screens.
        return getArguments().getBoolean("AFTER_LOGIN") ? ActivityCallbacks.Screen.QR_SCANNER_OVERVIEW : ActivityCallbacks.Screen.QR_SCANNER;
    }

    @Override
    public final void setScreen(ActivityCallbacks.Screen screen) {
        this.callbacks.handleResult(screen);
    }

    @Override
    public final int getScreenNameRes() {
        // The same flag chooses the screen name resource.
        return getArguments().getBoolean("AFTER_LOGIN") ? R.string.ing_scanner_camera_content_description : R.string.image_ing_scanner_error_not_supported_message;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.qr_scanner_view;
    }

    public interface QrScannerCallbacks {

        void showError(int titleRes, int messageRes, DialogInterface.OnClickListener retryListener, DialogInterface.OnClickListener dismissListener);

        void showCodeCorrection(DialogInterface.OnClickListener confirmListener);

        void onIdealCode(String code);

        void showLinkConfirmation(String url, int messageRes, DialogInterface.OnClickListener retryListener);

        void onActionCode(String actionId, String actionData);

        void handleResult(ActivityCallbacks.Screen screen);

        void onPaymentCode(String code);
    }
}
