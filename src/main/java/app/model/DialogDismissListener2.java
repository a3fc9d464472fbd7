/*
 * Dialog button listener that calls onErrorDialogConfirmed on the stored activity for any button,
 * ignoring which one was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    private AuthenticationActivity activity;

    public DialogDismissListener2(AuthenticationActivity authenticationActivity) {
        this.activity = authenticationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onErrorDialogConfirmed();
    }
}
