/*
 * Dialog button listener that holds one reference string from construction and passes it to
 * openUrl of its CreateAccountActivity2 whenever any button is pressed.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity2
 */

public final class ReferenceClickListener implements DialogInterface.OnClickListener {

    private CreateAccountActivity2 activity;
    private String reference;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        activity.openUrl(reference);
    }

    public ReferenceClickListener(final CreateAccountActivity2 act, final String ref) {
        activity = act;
        reference = ref;
    }
}
