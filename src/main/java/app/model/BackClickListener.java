package app.model;

import android.content.DialogInterface;

/**
 * A %DialogInterface.OnClickListener that performs a back press on the
 * %CreateAccountActivity.
 */
public final class BackClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity activity;

    /**
     * Instantiates a %BackClickListener
     * @param createAccountActivity The %CreateAccountActivity to use for the action.
     */
    public BackClickListener(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onBackPressed();
    }
}
