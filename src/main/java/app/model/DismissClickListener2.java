/*
 * Stateless singleton dialog listener, reachable only through INSTANCE, that passes the clicked
 * dialog to CreateAccountActivity.closeDialog whichever button fired.
 */
package app.model;

import android.content.DialogInterface;

/**
 * @see CreateAccountActivity
 */
 
public final class DismissClickListener2 implements DialogInterface.OnClickListener {

    public static final DismissClickListener2 INSTANCE = new DismissClickListener2();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        CreateAccountActivity.closeDialog(dialog);
    }

    private DismissClickListener2() { }
}
