/*
 * Dialog button listener that restarts a scan by passing the fragment's scanType, read at click
 * time, to the listener's onScanStarted.
 */
package app.model;

import android.content.DialogInterface;

public final class ScanRetryListener implements DialogInterface.OnClickListener {
    private ScanResultFragment fragment;

    public ScanRetryListener(ScanResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.listener.onScanStarted(fragment.scanType);
    }
}
