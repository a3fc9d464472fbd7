/*
 * Global layout listener that, after each layout pass, sets the scan preview's scan zone to the
 * current left, top, right and bottom of the MRZ area view.
 */
package app.model;

import android.view.ViewTreeObserver;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DocumentScanFragment fragment;

    public LayoutMeasureListener(DocumentScanFragment documentScanFragment) {
        this.fragment = documentScanFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Running on layout matters because view bounds stay zero until the view is measured. The
        // values are relative to the view's parent.
        DocumentScanFragment documentScanFragment = this.fragment;
        // Use the bounds of the MRZ area as the scan zone
        documentScanFragment.scanPreview.setScanzone(new ScanZone(documentScanFragment.mrzArea.getLeft(), documentScanFragment.mrzArea.getTop(), documentScanFragment.mrzArea.getRight(), documentScanFragment.mrzArea.getBottom()));
    }
}
