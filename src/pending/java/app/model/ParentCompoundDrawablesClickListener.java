/*
 * Dialog button handler that calls onRetryClicked on the given AppBaseActivity, whichever button
 * is pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class ParentCompoundDrawablesClickListener implements DialogInterface.OnClickListener {
    private AppBaseActivity activity;

    public ParentCompoundDrawablesClickListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onRetryClicked();
    }
}
