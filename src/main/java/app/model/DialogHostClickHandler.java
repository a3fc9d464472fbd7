package app.model;

import android.content.DialogInterface;

public final class DialogHostClickHandler implements DialogInterface.OnClickListener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of the dialog returns to the amount field; which is ignored.
        fragment.setLimitVisible(true);
    }

    public DialogHostClickHandler(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
