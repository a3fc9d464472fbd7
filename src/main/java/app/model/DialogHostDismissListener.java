/*
 * Dialog button listener that ignores which dialog and button fired and calls dismiss on the
 * stored DialogHost listener.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogHostDismissListener implements DialogInterface.OnClickListener {

    private DialogHost.Listener bar;

    public DialogHostDismissListener(DialogHost.Listener bar) {
        this.bar = bar;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        bar.dismiss();
    }
}
