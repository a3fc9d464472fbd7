/*
 * Waits for the dialog to be shown, then attaches a UsernameTextWatcher to the username field,
 * handing it the positive button (-1 is BUTTON_POSITIVE) from the shown dialog.
 */
package app.model;

import android.content.DialogInterface;
import android.content.DialogInterface.OnShowListener;

public final class ShowListener implements OnShowListener {
    private UsernameDialogFragment fragment;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        UsernameDialogFragment owner = this.fragment;
        owner.usernameInput.addTextChangedListener(new UsernameTextWatcher(owner.getContext(), owner.usernameInput, owner.dialog.getButton(-1)));
    }

    public ShowListener(UsernameDialogFragment fragment) {
        this.fragment = fragment;
    }
}
