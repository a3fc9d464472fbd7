package app.model;

import android.content.DialogInterface;

public final class DialogConfirmListener3 implements DialogInterface.OnClickListener {
    private PaymentFragment.DialogHandler description;

    public DialogConfirmListener3(PaymentFragment.DialogHandler dialogHandler) {
        this.description = dialogHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.description.onConfirmed();
    }
}
