/*
 * Stateless dialog button listener, shared through INSTANCE because the constructor is private,
 * that passes the clicked dialog to CreateAccountActivity.dismissDialog.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity
 */

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    private CancelClickListener() {

    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        CreateAccountActivity.dismissDialog(dialog);
    }
}
