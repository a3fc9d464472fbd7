/*
 * Dialog click handler that passes its stored flag and profile, plus the click's which value, to
 * the activity's write method, so one instance can serve every button of a dialog.
 */
package app.model;

import android.content.DialogInterface;

public final class WriteClickListener implements DialogInterface.OnClickListener {
    private BottomNavActivity activity;
    private boolean flag;
    private ProfileRecord2 profile;

    public WriteClickListener(BottomNavActivity activity, boolean flag, ProfileRecord2 profileRecord) {
        this.activity = activity;
        this.flag = flag;
        this.profile = profileRecord;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.write(this.flag, this.profile, which);
    }
}
