/*
 * Turns a dialog button press into two calls on the menu fragment: setGravity first, then its
 * activity's onToggle with the confirmed flag fixed at construction; which button was pressed is
 * ignored.
 */
package app.model;

import android.content.DialogInterface;

/**
 * Dialog click listener.
 */
public final class DialogConfirmListener2 implements DialogInterface.OnClickListener {

    private BaseMenuFragment description;
    private boolean confirmed;

    public DialogConfirmListener2(final BaseMenuFragment description,
            final boolean confirmed) {
        this.description = description;
        this.confirmed = confirmed;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        description.setGravity();
        description.activity.onToggle(confirmed);
    }
}
