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
        // Hands the result held by the fragment to its listener on any click, whatever the button
        // index.
        scanResultFragment.resultListener.onResultConfirmed(scanResultFragment.scanResult);
    }
}
