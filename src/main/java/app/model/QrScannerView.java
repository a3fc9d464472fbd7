package app.model;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.detector.MultiFinderPatternFinder;
import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import java.util.List;

/**
 * The QR scanner view; a code read from the preview goes to its result handler, which then waits
 * for resumeScanning before the next one.
 */
public class QrScannerView extends ScannerView {
    private List<BarcodeFormat> formats;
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
     * thread and delivers it on the main thread; without one the next frame is read. The library
     * finds the corner patterns and reads the sampled modules; CodeDetector samples them.
     */
    final void readFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            BitMatrix black = new HybridBinarizer(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false)).getBlackMatrix();
            FinderPatternInfo[] found = new MultiFinderPatternFinder(black, null).findMulti(null);
            if (found.length == 0) {
                throw NotFoundException.getNotFoundInstance();
            }
            BitMatrix image = new BitMatrix(size.width, size.height);
            for (int y = 0; y < size.height; y++) {
                for (int x = 0; x < size.width; x++) {
                    if (black.get(x, y)) {
                        image.set(x, y);
                    }
                }
            }
            DetectionResult detection = new CodeDetector(image).find(new CornerPatterns(point(found[0].getTopLeft()),
                    point(found[0].getTopRight()), point(found[0].getBottomLeft())));
            DecoderResult decoded = new Decoder().decode(detection.bits);
            ScanPoint[] points = new ScanPoint[detection.points.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new ScanPoint(detection.points[i].getX(), detection.points[i].getY());
            }
            ScanResult scanResult = new ScanResult(decoded.getText(), decoded.getRawBytes(), points, BarcodeFormat.QR_CODE);
            new Handler(android.os.Looper.getMainLooper()).post(() -> deliver(scanResult));
        } catch (ReaderException e) {
            camera.setOneShotPreviewCallback(frameReader);
        }
    }

    private static ResultPoint point(ResultPoint point) {
        return new ResultPoint(point.getX(), point.getY());
    }

    public void setFormats(List<BarcodeFormat> formats) {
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
        } else if (handler != null && cameraHolder != null) {
            cameraHolder.camera.setOneShotPreviewCallback(frameReader);
        }
    }

    public interface ResultHandler {
        void onScanResult(ScanResult scanResult);
    }
}
