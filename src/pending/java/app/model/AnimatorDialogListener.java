/*
 * Dialog button handler that calls the signing callback's onConfirm for any pressed button; the
 * which index is ignored.
 */
package app.model;

import android.content.DialogInterface;

public final class AnimatorDialogListener implements DialogInterface.OnClickListener {
    private SigningActivity.Callback listener;

    public AnimatorDialogListener(SigningActivity.Callback callback) {
        this.listener = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.onConfirm();
    }
}
