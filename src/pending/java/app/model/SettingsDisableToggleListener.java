/*
 * Dialog button handler that unchecks the settings fragment's toggle, whichever dialog button it
 * is attached to.
 */
package app.model;

import android.content.DialogInterface;

public final class SettingsDisableToggleListener implements DialogInterface.OnClickListener {

    private SettingsToggleFragment fragment;

    public SettingsDisableToggleListener(SettingsToggleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.toggle.setChecked(false);
    }
}
