package app.model;

import android.content.DialogInterface;

/**
 * Confirms the settings whichever dialog button was pressed.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private MainScreenActivity.DialogReceiver settings;

    public DialogClickListener(MainScreenActivity.DialogReceiver settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        settings.broadcastSync();
    }
}
