/*
 * Dialog button handler that resumes the QR scanner view, with the fragment again as result
 * handler, so that another code can be read after a dialog.
 */
package app.model;

import android.content.DialogInterface;

public final class ScannerRetryListener implements DialogInterface.OnClickListener {
    private QrScannerFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QrScannerFragment qrScannerFragment = this.fragment;
        qrScannerFragment.scannerView.resumeScanning(qrScannerFragment);
    }

    public ScannerRetryListener(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }
}
