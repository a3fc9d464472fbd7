/*
 * A camera preview view that repeatedly grabs single preview frames, crops them to a screen-space
 * scan zone and recognizes a document from them in the background. init opens and configures the
 * camera, and the surface callbacks start, restart and release the preview. Each armed one-shot
 * callback delivers one frame to onPreviewFrame, which starts a ScanTask. ScanTask accumulates the
 * parcels it reads into result, saves a JPEG and reports through the callback. The tries counter
 * is shared by onPreviewFrame and ScanTask and limits attempts. A failed attempt runs
 * triggerAutoFocus, and onAutoFocus re-arms the frame callback. The scan zone, callback and image
 * directory are read without null checks, so they must be set before frames arrive.
 */
package app.model;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import o.ImageProcessor;
import o.ImageSource;

import java.io.IOException;
import java.util.Collections;

public final class ScanPreview extends SurfaceView implements SurfaceHolder.Callback,
        Camera.AutoFocusCallback, Camera.PreviewCallback {

    /**
     * Interface for ScanPreview result callback
     */
    public interface ScanCallback {

        /**
         * Method callback will be called when analyze photo is finished
         *
         * @param error  is:
         *               -1      success,
         *               0       fail
         * @param result The parcel with scan info
         */
        void onResult(int error, final DocumentParcel result);
    }

    public ScanPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init();
    }

    public ScanPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public ScanPreview(Context context) {
        super(context);
        this.init();
    }

    /**
     * The format is fed to every reader created in ScanTask, and its name() becomes the saved JPEG
     * file name.
     */
    public final void setScan(final DocumentFormat format) {
        this.format = format;
    }

    public final void setCallback(final ScanCallback callback) {
        this.callback = callback;
    }

    /**
     * Sets scan zone.
     *
     * @param zone is the scan area in screen pixels
     */
    public final void setScanzone(final ScanZone zone) {
        // Zone coordinates are divided by the display's pixel width and height, both in
        // triggerAutoFocus and in onPreviewFrame.
        this.scanZone = zone;
    }

    /**
     * Stop preview mode
     */
    private void stopPreview() {
        Log.i("SCAN", "stop Preview");
        // previewStopped keeps repeated calls from cancelling focus or stopping the preview twice.
        // surfaceCreated clears it, and triggerAutoFocus checks it.
        if (!this.previewStopped && this.camera != null) {
            this.camera.cancelAutoFocus();
            this.camera.stopPreview();
            Log.i("SCAN", "stop Preview done");
            this.previewStopped = true;
        }
    }

    /**
     * Opens a camera and configures it for scanning. Returns null if no suitable camera is available.
     */
    private static Camera openCamera() {
        Camera cam = null;

        try {
            // Camera.open() returns null when the device has no back-facing camera, so the code
            // then falls back to opening the camera id CAMERA_FACING_BACK.
            cam = Camera.open();
            if (cam == null) {
                cam = Camera.open(CameraInfo.CAMERA_FACING_BACK);
            }

            if (cam == null) {
                return null;
            }

            final Camera.Parameters parameters = cam.getParameters();
            // A camera without a parameter set or size lists is released right away, so the caller
            // never holds an unusable camera.
            if (parameters == null || parameters.getSupportedPreviewSizes() == null ||
                    parameters.getSupportedPictureSizes() == null) {
                cam.release();
                return null;
            }

            // Preview size
            Camera.Size previewSize = null;
            // Selection keeps the height near the 700 to 800 band: above 800 a smaller height
            // wins, below 700 a larger one wins, and at equal heights the wider size wins. For
            // example, the list 1920x1080, 1280x720, 640x480 first picks 1920x1080. Then 1280x720
            // replaces it because 1080 > 800. Finally 640x480 is ignored because 720 sits inside
            // the band.
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (previewSize == null || (previewSize.height > 800 &&
                        previewSize.height > size.height) || (previewSize.height < 700 &&
                        previewSize.height < size.height) || (previewSize.height == size.height &&
                        previewSize.width < size.width)) {
                    previewSize = size;
                }
            }

            // The camera is accepted only with a preview height of at least 700, auto focus, NV21
            // preview frames, and either no flash-mode list or one that offers flash off.
            boolean success = previewSize != null && previewSize.height >= 700 &&
                    (parameters.getSupportedFlashModes() == null ||
                            parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF))
                    && parameters.getSupportedFocusModes() != null
                    && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO) &&
                    parameters.getSupportedPreviewFormats() != null &&
                    parameters.getSupportedPreviewFormats().contains(ImageFormat.NV21);

            // if the supported list matches
            if (success) {
                Log.i("preview size", previewSize.width + "x" + previewSize.height);
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                // These checks repeat conditions already folded into success. The only case where
                // a setter is skipped is flash, when the flash-mode list is null.
                if (parameters.getSupportedFlashModes() != null &&
                        parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }

                if (parameters.getSupportedFocusModes() != null &&
                        parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                    Log.i("Focus Mode", "Focus Mode: " + parameters.getFocusMode());
                }

                if (parameters.getSupportedPreviewFormats() != null &&
                        parameters.getSupportedPreviewFormats().contains(ImageFormat.NV21)) {
                    parameters.setPreviewFormat(ImageFormat.NV21);
                }
                Log.i("Preview Format", "Preview Format: " + parameters.getPreviewFormat());
            }

            // Parameters are applied only to an accepted camera. A rejected one is released so
            // that the method returns null rather than an unconfigured camera.
            if (success) {
                cam.setParameters(parameters);
            } else {
                cam.release();
                cam = null;
            }
        } catch (Exception e) {
            if (cam != null) {
                cam.release();
            }

            cam = null;
            Log.e("CAMERA", "ERROR", e);
        }
        return cam;
    }

    /**
     * Checks if any camera is available on the device. The result is put into cache variable and
     * returned each new request for not call to expensive operations.
     */
    public static boolean hasCamera() {
        // cameraAvailable is null until the first check. The test opens a fully configured camera
        // and releases it at once. The answer is then cached in the static field for every later
        // call, including a false result caused by the camera being busy at that moment.
        if (cameraAvailable == null) {
            try {
                final Camera cam = openCamera();
                final boolean has = cam != null;
                if (has) {
                    cam.release();

                }

                cameraAvailable = has;
            } catch (Exception e) {
                cameraAvailable = false;
            }
        }
        return cameraAvailable;
    }

    private void init() {
        // The camera is opened in the constructor. The surface callback is registered only if that
        // succeeds, so without a camera this view never receives surface events. Push buffers are
        // required for camera previews before Honeycomb.
        this.camera = openCamera();
        if (this.camera != null) {
            this.surfaceHolder = getHolder();
            this.surfaceHolder.addCallback(this);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
            }
        }
    }

    /**
     * focusing is set by triggerAutoFocus and cleared by onAutoFocus, so only focus results that
     * were requested are acted on.
     */
    private boolean focusing = false;
    /**
     * tries is the attempt budget. Each failed frame in onPreviewFrame or ScanTask decrements it,
     * and ScanTask logs 20 - tries as the count used.
     */
    int tries = 20;
    private boolean previewStopped = false;
    private static Boolean cameraAvailable;

    /**
     * While found is true, incoming frames report failure immediately and doInBackground skips
     * recognition.
     */
    public boolean found = false;
    // Set by the scan fragment's timer once the scan has run too long.
    public volatile boolean timedOut = false;

    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private ScanZone scanZone = null;
    DocumentParcel result = null;

    DocumentFormat format = DocumentFormat.NONE;
    ScanCallback callback;

    private String imageDirectory = null;

    private Camera.PreviewCallback previewCallback = this;

    /**
     * Only when the focus mode is not already auto, for example after onPreviewFrame switched to
     * continuous-video, is the mode reset and a focus area set. The zone is scaled to thousandths
     * of the screen size: x1 = 216 on a 1080-pixel-wide display gives 200. Area weight is 1000.
     */
    final void triggerAutoFocus() {
        if (this.previewStopped) {
            return;
        }
        this.focusing = true;
        this.camera.cancelAutoFocus();

        final Camera.Parameters params = this.camera.getParameters();
        if (!params.getFocusMode().equals(Camera.Parameters.FOCUS_MODE_AUTO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                final DisplayMetrics metrics = getResources().getDisplayMetrics();

                final Rect rect = new Rect(
                        (this.scanZone.x1 * 1000) / metrics.widthPixels,
                        (this.scanZone.y1 * 1000) / metrics.heightPixels,
                        (this.scanZone.x2 * 1000) / metrics.widthPixels,
                        (this.scanZone.y2 * 1000) / metrics.heightPixels);
                params.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 1000)));
            }

            this.camera.setParameters(params);
        }
        // The result arrives in onAutoFocus, which re-arms the one-shot frame callback on success.
        this.camera.autoFocus(this);
    }

    /**
     * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
     */
    @Override
    public final void surfaceCreated(final SurfaceHolder holder) {
        // The Surface has been created, acquire the camera and tell it where to draw.
        try {
            // surfaceDestroyed releases the camera and nulls it, so a recreated surface reopens
            // the camera here.
            if (this.camera == null) {
                this.camera = openCamera();
            }
            if (this.camera != null) {
                this.camera.setPreviewDisplay(holder);
                // A one-shot callback delivers only the next frame. Each further attempt must
                // re-arm it, which onAutoFocus and onPreviewFrame do.
                this.camera.setOneShotPreviewCallback(this.previewCallback);
                Log.i("Add callback", "add preview callback");
                this.camera.startPreview();
                // Clearing the flag lets stopPreview and triggerAutoFocus act on the restarted
                // preview.
                this.previewStopped = false;
            } else {
                Log.e("SCAN", "unable to claim camera");
            }
        } catch (IOException exception) {
            Log.d("CameraView", "Error setting camera preview: " + exception.getMessage());
        }
    }

    @Override
    public final void surfaceDestroyed(final SurfaceHolder holder) {
        // The camera is nulled after release so that onPreviewFrame ignores late frames and
        // surfaceCreated knows to reopen it.
        stopPreview();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            holder.getSurface().release();
        }
        if (this.camera != null) {
            Log.i("SCAN", "Camera released");
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public final void surfaceChanged(final SurfaceHolder holder, final int format,
                                     final int w, final int h) {
        // If your preview can change or rotate, take care of those events here.
        // Make sure to stop the preview before resizing or reformatting it.

        if (this.surfaceHolder.getSurface() == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // The preview is stopped directly rather than through stopPreview, so previewStopped
            // is left unchanged.
            if (this.camera != null)
                this.camera.stopPreview();
        } catch (Exception e){
            // ignore: tried to stop a non-existent preview
        }

        // start preview with new settings
        try {
            if (this.camera != null) {
                this.camera.setPreviewDisplay(this.surfaceHolder);
                Log.i("change callback", "add preview callback");
                // Restarting the preview needs a fresh one-shot callback, or no frame would reach
                // onPreviewFrame.
                this.camera.setOneShotPreviewCallback(this.previewCallback);
                this.camera.startPreview();
            }
        } catch (Exception e){
            Log.d("CameraView", "Error starting camera preview: " + e.getMessage());
        }

    }

    /**
     * Sets the directory for recognized image saving.
     *
     * @param dir is a directory.
     */
    public final void setImageDirectory(final String dir) {
        this.imageDirectory = dir;
    }

    @Override
    public final void onAutoFocus(final boolean success, final Camera cam) {
        // Results that arrive while focusing is false are ignored. A failed focus retries
        // immediately without using up tries.
        if (this.focusing) {
            this.focusing = false;

            if (success) {
                this.camera.setOneShotPreviewCallback(this.previewCallback);
            } else {
                triggerAutoFocus();
            }
        }
    }

    @Override
    public final void onPreviewFrame(final byte[] data, final Camera cam) {
        // A null camera means surfaceDestroyed has already run, so late frames are dropped.
        if (this.camera == null)
        {
            return;
        }
        Log.i("take preview", "Yep, I've got a photo");
        if (data == null || data.length == 0) {
            return;
        }

        if (this.found)
        {
            if (this.callback != null)
                this.callback.onResult(0, null);
            return;
        }

        boolean scanStarted = false;

        final Camera.Size previewSize = cam.getParameters().getPreviewSize();
        final DisplayMetrics metrics = getResources().getDisplayMetrics();

        // Screen coordinates are scaled to preview coordinates. With a 1280x720 preview on a
        // 1920x1080 display, pixOffset = 6400 / 1920 = 3. A zone with y1 = 540 and y2 = 810 gives
        // previewY1 = 360 and previewY2 = 540. Since 360 < 540 and 360 != 720 - 27, recognition
        // starts.
        final int pixOffset = previewSize.width * 5 / metrics.widthPixels;
        final int previewY1 = this.scanZone.y1 * previewSize.height / metrics.heightPixels;
        final int previewY2 = this.scanZone.y2 * previewSize.height / metrics.heightPixels;
        if (previewY1 < previewY2 && previewY1 != previewSize.height - 9 * pixOffset) {

            final AsyncTask text = new ScanTask();
            // The crop uses x = x1 * 1280 / 1920 and width = (x2 - x1 + 1) * 1280 / 1920. For x1 =
            // 96 and x2 = 1823, that gives x = 64 and width = 1152.
            final ImageSource bitmap = new ImageProcessor(data, previewSize,
                    this.scanZone.x1 * previewSize.width / metrics.widthPixels, previewY1,
                    (this.scanZone.x2 - this.scanZone.x1 + 1) * previewSize.width / metrics.widthPixels,
                    previewY2 - previewY1);

            // A crop that is not ready counts as a failed attempt in the branch below.
            if (bitmap.isReady()) {
                text.execute(new ImageSource[]{bitmap});
                scanStarted = true;
            } else {
                Log.i("BITMAP", "scanner not VALID");
            }
        }

        if (!scanStarted) {
            // If found is set, tries becomes 0 and then -1 below, so the else branch stops the
            // preview and also reports an empty parcel.
            if (this.found) {
                if (this.callback != null)
                    this.callback.onResult(0, null);
                this.tries = 0;
            }

            this.tries--;
            // With tries at its initial 20 the continuous-video condition is false, so each failed
            // frame goes to triggerAutoFocus instead.
            if (this.tries > 0) {
                final Camera.Parameters params = cam.getParameters();
                if (params.getSupportedFocusModes().contains("continuous-video") &&
                        this.tries >= 25) {
                    if (!params.getFocusMode().equals("continuous-video")) {
                        params.setFocusMode("continuous-video");
                        cam.setParameters(params);
                    }
                    cam.setOneShotPreviewCallback(this.previewCallback);
                } else {
                    this.triggerAutoFocus();
                }
            } else {
                // Once the budget is used up, the preview stops and an empty parcel is reported
                // with error 0. The callback is called without a null check here.
                stopPreview();
                final DocumentParcel res = new DocumentParcel();
                this.callback.onResult(0, res);
            }
        }
    }

    /**
     * doInBackground runs on a worker thread, and onPostExecute runs on the UI thread, where it
     * touches the view's result and tries.
     */
    final class ScanTask extends AsyncTask {
        private ScanPreview owner;

        private ScanTask() {
            this.owner = ScanPreview.this;
        }

        private int count = 0;

        /**
         * Reads the cropped frame
         *
         * @param objects each element of array is a <code>Frame</code>
         * @return <code>DocumentParcel</code>
         */
        @Override
        protected final Object doInBackground(final Object[] objects) {
            final ImageSource[] croppedView = (ImageSource[]) objects;
            if (croppedView.length == 0 || croppedView[0] == null) {
                return null;
            }

            // Each frame gets a new parcel, fed first the format and then the cropped image. It is
            // returned as the result object, which onPostExecute casts back to DocumentParcel.
            final MrzReader reader = new DocumentParcel();
            reader.feed(this.owner.format);
            // found is checked again because it can change between posting the task and running
            // it.
            if (!this.owner.found) {
                reader.feed(croppedView[0]);
                return reader;
            }

            return null;
        }

        /**
         * Merges the scan result, saves the image and reports to the callback
         *
         * @param result <code>DocumentParcel</code>
         */
        @Override
        protected final void onPostExecute(final Object result) {
            final DocumentParcel parcel = (DocumentParcel) result;
            if (parcel != null) {
                // The first parcel becomes result, and later ones are merged into it, so
                // recognized parts build up across frames.
                if (this.owner.result == null) {
                    this.owner.result = parcel;
                } else {
                    this.owner.result.merge(parcel);
                }
            }


            // Success path: the image goes to the directory plus a slash if one is missing plus
            // format.name(). For example, "scans" with NONE gives "scans/NONE.jpg". imageDirectory
            // must be set first, because endsWith is called on it.
            if (this.owner.result != null && this.owner.result.hasItems()) {     // something was found.
                if (this.owner.callback != null) {
                    if (this.owner.result != null) {
                        final String dir = this.owner.imageDirectory;
                        final String imagePath = dir.endsWith("/") ?
                                dir + this.owner.format.name() + ".jpg" :
                                dir + "/" + this.owner.format.name() + ".jpg";
                        final DocumentParcel current = this.owner.result;
                        final ImageSource frame = current.getLayout();
                        // current.bytes is assigned before saveJpeg receives it.
                        frame.saveJpeg(imagePath, current.bytes = frame.nonce());
                        current.finish(imagePath);
                    }
                    this.owner.callback.onResult(-1, this.owner.result);
                    // For example, if tries is 17 at this point, the log reads 3.
                    Log.i("SCAN", "Tries = " + (20 - owner.tries));
                }
                return;
            }


            // The cancelled branch saves the image of any partial result. It then falls through to
            // report error 0 with that result, unless there is no callback.
            if (isCancelled()) {
                // cancelled
                if (this.owner.callback == null) {
                    return;
                }
                if (this.owner.result != null) {
                    final String dir = this.owner.imageDirectory;
                    final String imagePath = dir.endsWith("/") ?
                            dir + this.owner.format.name() + ".jpg" :
                            dir + "/" + this.owner.format.name() + ".jpg";
                    final DocumentParcel current = this.owner.result;
                    final ImageSource frame = current.getLayout();
                    frame.saveJpeg(imagePath, current.bytes = frame.nonce());
                    current.finish(imagePath);
                }
            } else {
                // try again while attempts remain
                this.owner.tries--;
                if (this.owner.tries > 0) {
                    this.owner.triggerAutoFocus();
                    return;
                }
                // no attempts left
                if (this.owner.callback == null) {
                    return;
                }
                // With no attempts left, a partial result is saved and reported as -1. Without any
                // result, the code falls through to report 0.
                if (this.owner.result != null) {
                    final String dir = this.owner.imageDirectory;
                    final String imagePath = dir.endsWith("/") ?
                            dir + this.owner.format.name() + ".jpg" :
                            dir + "/" + this.owner.format.name() + ".jpg";
                    final DocumentParcel current = this.owner.result;
                    final ImageSource frame = current.getLayout();
                    frame.saveJpeg(imagePath, current.bytes = frame.nonce());
                    current.finish(imagePath);
                }
                if (this.owner.result != null) {
                    this.owner.callback.onResult(-1, this.owner.result);        // something found but not full
                    return;
                }
            }

            // This is reached after a cancelled task, or after running out of attempts with no
            // result. In the second case result is null.
            this.owner.callback.onResult(0, this.owner.result);
        }
    }

}
