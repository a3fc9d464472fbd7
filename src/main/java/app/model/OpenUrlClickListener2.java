/*
 * Dialog button handler that passes its stored code string to the scanner callbacks as a payment
 * code. In the BCD flow, that string is the normalized form of the scanned code.
 */
package app.model;

import android.content.DialogInterface;

public final class OpenUrlClickListener2 implements DialogInterface.OnClickListener {
    private QrScannerFragment fragment;
    private String url;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QrScannerFragment qrScannerFragment = this.fragment;
        String url = this.url;
        qrScannerFragment.callbacks.onPaymentCode(url);
    }

    public OpenUrlClickListener2(QrScannerFragment qrScannerFragment, String url) {
        this.fragment = qrScannerFragment;
        this.url = url;
    }
}
