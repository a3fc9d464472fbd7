package app.model;

import android.content.DialogInterface;

public final class DialogDecorClickHandler implements DialogInterface.OnClickListener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of the dialog returns to the amount field; which is ignored.
        fragment.setLimitVisible(true);
    }

    public DialogDecorClickHandler(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
