package app.model;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A camera scanner view: the camera preview with the view finder over it. Subclasses give the view
 * finder and the reader of the preview frames.
 */
public abstract class TabHost extends FrameLayout {
    public CameraThread cameraThread;
    public CameraHolder cameraHolder;
    public ScannerPreview preview;
    protected Camera.PreviewCallback frameReader;
    private boolean autoFocus = true;

    public TabHost(Context context) {
        super(context);
    }

    public TabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates the view finder. */
    public abstract SpinnerAdapter read(Context context);

    /** Shows the preview of the camera that was opened, or nothing when none could be. */
    public final void setupCamera(CameraHolder cameraHolder) {
        this.cameraHolder = cameraHolder;
        if (cameraHolder == null) {
            return;
        }
        preview = new ScannerPreview(getContext());
        preview.autoFocus = autoFocus;
        preview.setCamera(cameraHolder, frameReader);
        removeAllViews();
        addView(preview);
        addView((View) read(getContext()));
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        if (preview != null) {
            preview.autoFocus = autoFocus;
        }
    }
}
