package app.model;

import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the camera scan screens: runs the detector of createDetector() while resumed and hands
 * each scanned result to the hosting activity, the scan listener.
 */
public abstract class ScanFragmentBase<T> extends BaseFragment {

    public enum ScanType {
        ACCEPT_GIRO
    }

    public interface Listener<T> {
        void onCodeScanned(ScanType type, T result);
    }

    /** What a scan screen's host implements next to Listener (ResultActivity). */
    public interface Host {
        void showScreen(Fragment fragment);

        void onActionHandled(String intentAction, boolean intentProcessed);

        void onDismissed();
    }

    protected Listener<T> scanListener;
    int lastRotation;
    TextDetector detector;
    private ScanOrientationListener orientationListener;

    protected abstract TextDetector createDetector();

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        scanListener = (Listener<T>) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        lastRotation = getDisplayRotation(getContext());
        startScanner(this);
        orientationListener = new ScanOrientationListener(this, getContext(), getContext());
        orientationListener.enable();
    }

    @Override
    public void onPause() {
        orientationListener.disable();
        stopScanner(this);
        super.onPause();
    }

    static int getDisplayRotation(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    }

    static boolean hasRotationChanged(ScanFragmentBase fragment, int rotation) {
        return fragment.lastRotation != rotation;
    }

    static void startScanner(ScanFragmentBase fragment) {
        fragment.detector = fragment.createDetector();
    }

    static void stopScanner(ScanFragmentBase fragment) {
        fragment.detector = null;
    }

    /** Lays the screen out again for the new rotation. */
    void refreshPreview() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }
}
