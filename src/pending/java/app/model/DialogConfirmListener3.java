/*
 * Dialog click listener that forwards any button press to its stored
 * PaymentFragment.ActionReceiver by calling dismissCallbacks.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogConfirmListener3 implements DialogInterface.OnClickListener {
    private PaymentFragment.ActionReceiver description;

    public DialogConfirmListener3(PaymentFragment.ActionReceiver dialogHandler) {
        this.description = dialogHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every dialog button makes the same call.
        this.description.dismissCallbacks();
    }
}
