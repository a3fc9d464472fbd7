/*
 * Dialog click listener that runs the action of the ClickableItemView it was built with, whatever
 * dialog button was pressed.
 */
package app.model;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    private ClickableItemView clickableItemView;

    public ConfirmClickListener(ClickableItemView clickableItemView) {
        this.clickableItemView = clickableItemView;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        clickableItemView.performAction();
    }
}
