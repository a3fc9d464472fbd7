/*
 * Dialog button handler that sends any press, whichever button it is, to the transfer screen's
 * onCancel.
 */
package app.model;

import android.content.DialogInterface;

public final class PaddingClickListener2 implements DialogInterface.OnClickListener {
    private TransferActivity transfer;

    public PaddingClickListener2(TransferActivity transfer) {
        this.transfer = transfer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.transfer.onCancel();
    }
}
