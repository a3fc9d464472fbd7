package app.model;

import android.content.DialogInterface;

/**
 * Confirms the main screen's server-message dialog (whichever button was pressed): its receiver then
 * broadcasts the sync request.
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
