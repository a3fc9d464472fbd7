package app.model;

import android.content.DialogInterface;

/**
 * OK on the challenge's error dialog: the challenge ends as cancelled.
 */
final class CustomViewClickListener implements DialogInterface.OnClickListener {
    private final ChallengeActivity activity;

    CustomViewClickListener(ChallengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finishCanceled();
    }
}
