package app.model;

import android.content.DialogInterface;

/**
 * Ignores the dialog and the button; any click sets the popup callback.
 */
public final class PopupClickListener implements DialogInterface.OnClickListener {

    private AlertController adapter;

    public PopupClickListener(AlertController adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.setPopupCallback();
    }
}
