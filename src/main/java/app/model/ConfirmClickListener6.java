package app.model;

import android.content.DialogInterface;

public final class ConfirmClickListener6 implements DialogInterface.OnClickListener {
    private final ScanResultFragment fragment;

    public ConfirmClickListener6(ScanResultFragment scanResultFragment) {
        this.fragment = scanResultFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScanResultFragment scanResultFragment = this.fragment;
        // On any click, whatever the button index, the document is photographed instead of scanned.
        scanResultFragment.listener.onCaptureRequested(scanResultFragment.scanType);
    }
}
