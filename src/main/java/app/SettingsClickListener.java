/*
 * A dialog click listener that opens the system Settings screen from the given activity.
 */
package app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the device settings from a dialog button.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {

    private final Activity activity;

    public SettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value of which is ignored, so any button wired to this listener opens settings. The
        // dialog is not dismissed here.
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
