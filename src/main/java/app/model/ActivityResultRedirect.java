/*
 * Stores an intent, an activity and a request code; when IconCompatParcelizer runs, it starts the
 * intent for a result from that activity, and a null intent does nothing.
 */
package app.model;

import android.app.Activity;
import android.content.Intent;

final class ActivityResultRedirect extends SharedPreferencesBackupHelper {
    private final Intent intent;
    private final Activity activity;
    private final int requestCode;

    ActivityResultRedirect(Intent intent, Activity activity, int i) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = i;
    }

    @Override
    public final void IconCompatParcelizer() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
