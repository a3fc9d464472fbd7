/*
 * Dialog button listener that calls onFinished on the CreateAccountActivity2 passed to its
 * constructor, whichever button of the dialog was pressed.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity2
 */

public final class HideOnScrollClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity2 activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onFinished();
    }

    public HideOnScrollClickListener(final CreateAccountActivity2 act) {
        activity = act;
    }
}
