/*
 * Dialog button handler that opens a fingerprint dialog for the captured tag in the settings
 * fragment's child fragment manager under "FINGERPRINT_TAG". The settings fragment becomes the
 * dialog's listener, and setCancelable(false) stops back presses and outside touches from
 * dismissing it.
 */
package app.model;

import android.content.DialogInterface;

public final class FingerprintClickListener implements DialogInterface.OnClickListener {
    private FingerprintSettingsFragment fragment;

    private String tag;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FingerprintSettingsFragment fragment = this.fragment;
        String tag = this.tag;
        FingerprintDialogFragment fingerprintDialog = FingerprintDialogFragment.newInstance(tag);
        fingerprintDialog.show(fragment.getChildFragmentManager(), "FINGERPRINT_TAG");
        fingerprintDialog.setListener(fragment);
        fingerprintDialog.setCancelable(false);
    }

    public FingerprintClickListener(FingerprintSettingsFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }
}
