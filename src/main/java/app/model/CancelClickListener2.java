package app.model;

import android.content.DialogInterface;

/**
 * A %DialogInterface.OnClickListener that resets the %CreateAccountActivity and,
 * if a request is present, clears the selected position and the loading flag.
 */
public final class CancelClickListener2 implements DialogInterface.OnClickListener {

    private CreateAccountActivity activity;

    /**
     * Instantiates a new %CancelClickListener2.
     * @param createAccountActivity The %CreateAccountActivity to act on.
     */
    public CancelClickListener2(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CreateAccountActivity createAccountActivity = this.activity;
        CreateAccountActivity.callSuperOnBackPressed(createAccountActivity);
        if (createAccountActivity.getCurrentFragment() != null) {
            createAccountActivity.currentFieldIndex = -1;
            createAccountActivity.indicatorLayout.controller.setVisible(false);
        }
    }
}
