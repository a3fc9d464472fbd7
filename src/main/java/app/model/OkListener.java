package app.model;

import android.content.DialogInterface;

// Starts the scan of the document the fragment shows once its instructions are confirmed.
public final class OkListener implements DialogInterface.OnClickListener {
    private final ScanResultFragment fragment;

    public OkListener(ScanResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.listener.onScanStarted(fragment.scanType);
    }
}
