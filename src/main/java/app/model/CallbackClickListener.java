/*
 * Turns a dialog button click into a call to the stored MainActivity.DialogCallback, whatever
 * dialog or button fired it.
 */
package app.model;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

public final class CallbackClickListener implements OnClickListener {
    private MainActivity.DialogCallback callback;

    public CallbackClickListener(MainActivity.DialogCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.onDialogClick();
    }
}
