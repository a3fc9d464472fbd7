/*
 * Dialog button handler that calls onCancelClicked on the given AppBaseActivity, whichever button
 * is pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class ParentPrecomputedTextClickListener implements DialogInterface.OnClickListener {
    private AppBaseActivity activity;

    public ParentPrecomputedTextClickListener(AppBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.onCancelClicked();
    }
}
