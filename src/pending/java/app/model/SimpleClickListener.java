/*
 * Dialog button listener that asks its BackHandler to dismiss the dialog on any click, whichever
 * button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class SimpleClickListener implements DialogInterface.OnClickListener {

    private BackHandler backHandler;

    public SimpleClickListener(BackHandler backHandler) {
        this.backHandler = backHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        backHandler.dismissDialog();
    }
}
