package app.model;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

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
        frameReader = this::readFrame;
    }

    public QrScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameReader = this::readFrame;
    }

    /**
     * Reads a QR code from a preview frame (NV21: the luminance plane comes first) on the camera
     * thread and delivers it on the main thread; without one the next frame is read.
     */
    final void readFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            ResultPoint[] found = result.getResultPoints();
            ScanPoint[] points = new ScanPoint[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = new ScanPoint(found[i].getX(), found[i].getY());
            }
            ScanResult scanResult = new ScanResult(result.getText(), result.getRawBytes(), points, CodeFormat.QR_CODE);
            new Handler(Looper.getMainLooper()).post(() -> deliver(scanResult));
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(frameReader);
        }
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
