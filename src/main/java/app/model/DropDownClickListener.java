/*
 * Click listener that forwards any click to the held FingerprintDialogFragment's dismissCrypto,
 * regardless of which view was clicked.
 */
package app.model;

import android.view.View;

public final class DropDownClickListener implements View.OnClickListener
{
    private FingerprintDialogFragment fingerprintDialogFragment;
    
    public DropDownClickListener(final FingerprintDialogFragment fingerprintDialogFragment) {
        super();
        this.fingerprintDialogFragment = fingerprintDialogFragment;
    }
    
    public final void onClick(final View view) {
        this.fingerprintDialogFragment.dismissCrypto();
    }
}
