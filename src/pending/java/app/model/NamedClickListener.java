/*
 * Dialog button listener that passes its stored message to BackHandler.showError on any click,
 * ignoring which button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class NamedClickListener implements DialogInterface.OnClickListener {

    private BackHandler backHandler;

    /**
     * Set once in the constructor and reused on every click.
     */
    private String message;

    public NamedClickListener(BackHandler backHandler, String message) {
        this.backHandler = backHandler;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        backHandler.showError(this.message);
    }
}
