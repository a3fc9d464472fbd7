package app.model;

import android.content.DialogInterface;

/**
 * Confirms the failed scan with the fragment's current scan data.
 */
public final class ScanFailedOkListener  implements DialogInterface.OnClickListener {
    private ScanResultFragment fragment;

    public ScanFailedOkListener(ScanResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reads the scan type at click time, not at construction.
        fragment.listener.onCaptureRequested(fragment.scanType);
    }
}
