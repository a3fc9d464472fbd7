/*
 * Dialog button listener that forwards any button press to onContentHeightClick of the
 * RegistrationActivity2 supplied at construction, ignoring the dialog argument.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see RegistrationActivity2
 */

public final class ContentHeightClickListener implements DialogInterface.OnClickListener {

    private RegistrationActivity2 activity;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.onContentHeightClick();
    }

    public ContentHeightClickListener(final RegistrationActivity2 act) {
        activity = act;
    }
}
