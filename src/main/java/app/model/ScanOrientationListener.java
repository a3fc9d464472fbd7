/*
 * Watches device orientation for a scan fragment. When the display rotation differs from the last
 * one recorded, it restarts the scanner and refreshes its preview.
 */
package app.model;

import android.content.Context;

final class ScanOrientationListener extends android.view.OrientationEventListener {
    private android.content.Context context;
    private ScanFragmentBase fragment;

    @Override
    public final void onOrientationChanged(int rotation) {
        // -1 means the orientation is unknown, for example when the device lies flat, and such
        // events are ignored.
        if (rotation != -1) {
            rotation = ScanFragmentBase.getDisplayRotation(this.context);
            if (ScanFragmentBase.hasRotationChanged(fragment, rotation)) {
                ScanFragmentBase.stopScanner(fragment);
                ScanFragmentBase.startScanner(fragment);
                fragment.refreshPreview();
            }
            // The display rotation, not the raw sensor angle, is what gets recorded for the next
            // comparison.
            fragment.lastRotation = rotation;
        }
    }

    ScanOrientationListener(ScanFragmentBase scanFragmentBase, Context context, Context context2) {
        super(context, 3);
        this.fragment = scanFragmentBase;
        this.context = context2;
    }
}
