package app.model;

import android.content.DialogInterface;

/**
 * A %DialogInterface.OnClickListener that calls onShow on the %CreateAccountActivity.
 */
public final class DismissClickListener5 implements DialogInterface.OnClickListener {
    private CreateAccountActivity activity;

    /**
     * Instantiates a new %DismissClickListener5.
     * @param createAccountActivity The %CreateAccountActivity to act on
     */
    public DismissClickListener5(CreateAccountActivity createAccountActivity) {
        this.activity = createAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onManualEntry();
    }
}
