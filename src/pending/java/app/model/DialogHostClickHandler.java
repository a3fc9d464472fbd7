package app.model;

import android.content.DialogInterface;

public final class DialogHostClickHandler implements DialogInterface.OnClickListener
{
    private PinCodeDayLimitFragment fragment;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button of the dialog finishes the screen; which is ignored.
        fragment.finishScreen();
    }

    public DialogHostClickHandler(PinCodeDayLimitFragment fragment){
        this.fragment = fragment;
    }
}
