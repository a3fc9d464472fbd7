package app.model;

import android.view.ViewTreeObserver;

public final class LayoutMeasureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final DocumentScanFragment fragment;

    public LayoutMeasureListener(DocumentScanFragment documentScanFragment) {
        this.fragment = documentScanFragment;
    }

    /**
     * Runs after every global layout pass, so the scan zone follows the preview's final position,
     * in its parent's coordinates.
     */
    @Override
    public final void onGlobalLayout() {
        DocumentScanFragment documentScanFragment = this.fragment;
        // Use the bounds of the preview as the scan zone
        documentScanFragment.scanView.setScanzone(new ScanZone(documentScanFragment.previewView.getLeft(), documentScanFragment.previewView.getTop(), documentScanFragment.previewView.getRight(), documentScanFragment.previewView.getBottom()));
    }
}
