/*
 * Dialog button handler that, whichever button is pressed, forwards the press to the back-press
 * handling of the activity hosting the given QR scanner fragment.
 */
package app.model;

import android.content.DialogInterface;

public final class BackPressClickListener implements DialogInterface.OnClickListener {
    private QrScannerFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
    }

    public BackPressClickListener(QrScannerFragment qrScannerFragment) {
        this.fragment = qrScannerFragment;
    }
}
