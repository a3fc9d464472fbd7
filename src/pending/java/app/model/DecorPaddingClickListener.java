/*
 * Dialog button handler that calls the signing activity's onDecorPaddingClick for any pressed
 * button, ignoring dialog and which.
 */
package app.model;

import android.content.DialogInterface;

public final class DecorPaddingClickListener implements DialogInterface.OnClickListener {
    private SigningActivity activity;

    public DecorPaddingClickListener(SigningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onDecorPaddingClick();
    }
}
