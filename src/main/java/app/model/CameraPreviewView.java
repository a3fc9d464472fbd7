package app.model;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

 // a small wrapper around a SurfaceView and CameraController that respects the camera preview aspect ratio
 public class CameraPreviewView extends ViewGroup {

     // the camera whose preview is shown on the surface
     public CameraController camera;

     private SurfaceView surfaceView;
     private boolean surfaceReady = false;
     // use this boolean to coordinate starting of camera preview with availability of
     // surface and camera, because surface creation and camera opening can happen in any order
     public boolean startRequested = false;


     public CameraPreviewView(Context ctx, AttributeSet attrs) {
         super(ctx, attrs);

         surfaceView = new SurfaceView(ctx);
         surfaceView.getHolder().addCallback(new SurfaceCallback());
         addView(surfaceView);
     }


     // resource handling public methods
     // call to release the camera
     public final void stop() {
         // A local copy keeps the null check and release on the same reference. Neither camera nor
         // startRequested is cleared here.
         CameraController camera = this.camera;
         if (camera != null) {
             camera.release();
         }
     }


     // call to start a preview, making the assumption that the camera is open and preview
     // isn't started yet
     public final void startPreview() throws IOException {
         // Both surfaceCreated and onLayout call this, and whichever finds both flags set starts
         // the preview. camera must be non-null then. If start throws, startRequested stays true,
         // so a later layout retries.
         if (startRequested && surfaceReady) {
             camera.start(surfaceView.getHolder());
             startRequested = false;
         }
     }


     // adjust the view dimensions and position to respect the camera preview aspect ratio
     @Override
     protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
         // The 320x240 default applies until the camera has a previewSize.
         int previewWidth = 320;
         int previewHeight = 240;

         if (camera != null) {
             PreviewSize info = camera.previewSize;
             if (info != null) {
                 previewWidth = info.width;
                 previewHeight = info.height;
             }
         }

         boolean surfaceInPortrait = ((getContext().getResources().getConfiguration().orientation ==
                 Configuration.ORIENTATION_PORTRAIT));

         // In landscape, width and height are swapped before the ratio is applied.
         if (!surfaceInPortrait) {
             int temp = previewWidth;
             previewWidth = previewHeight;
             previewHeight = temp;
         }

         int childWidth = right - left;
         // Example in portrait: 1080 wide with a 1280x720 preview gives 1080 / 720 * 1280 = 1920.
         // The height is not limited to bottom - top.
         int childHeight = (int) ((float) childWidth / previewHeight * previewWidth);

         for (int j = 0; j < getChildCount(); j++) {
             getChildAt(j).layout(0, 0, childWidth, childHeight);
         }

         try {
             startPreview();
         } catch (IOException e) {
             // Reporting instead of rethrowing lets layout finish.
             ErrorReporter.getInstance().report(e);
         }
     }


    final class SurfaceCallback implements SurfaceHolder.Callback {

        private CameraPreviewView view = CameraPreviewView.this;

        @Override
        public final void surfaceCreated(SurfaceHolder holder) {
            // The flag is set before starting, so startPreview sees the surface as ready.
            view.surfaceReady = true;
            try {
                startPreviewSafely(view);
            } catch (SecurityException | IOException e) {
                // A SecurityException from start is caught here, but not on the onLayout path.
                ErrorReporter.getInstance().report(e);
            }
        }

        @Override
        public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public final void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag is cleared; the camera is not released.
            view.surfaceReady = false;
        }
    }


    static void startPreviewSafely(CameraPreviewView view) throws IOException {
        view.startPreview();
    }
 }
