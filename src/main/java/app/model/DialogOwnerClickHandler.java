/*
 * Any button of the dialog this listener is attached to calls openMobilePayments on the payment
 * settings; which button was pressed is not checked.
 */
package app.model;

import android.content.DialogInterface;

public final class DialogOwnerClickHandler implements DialogInterface.OnClickListener
{
    private MobilePaymentSettings fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openMobilePayments();
    }

    public DialogOwnerClickHandler(MobilePaymentSettings fragment){
        this.fragment = fragment;
    }
}
