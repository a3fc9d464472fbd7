package app.model;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The QR scanner view; a code read from the preview goes to its result handler, which then waits
 * for resumeScanning before the next one.
 */
public class QrScannerView extends ScannerView {
    private List<CodeFormat> formats;
    private ResultHandler resultHandler;

    public QrScannerView(Context context) {
        super(context);
    }

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFormats(List<CodeFormat> formats) {
        this.formats = formats;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void resumeScanning(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        if (cameraHolder != null) {
            cameraHolder.camera.setOneShotPreviewCallback(frameReader);
        }
    }

    /** Hands a code read from the preview to the handler, if it is of a format scanned for. */
    final void deliver(ScanResult result) {
        ResultHandler handler = resultHandler;
        if (handler != null && (formats == null || formats.contains(result.format))) {
            resultHandler = null;
            handler.onScanResult(result);
        }
    }

    public interface ResultHandler {
        void onScanResult(ScanResult scanResult);
    }
}
