package app.model;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

public final class CallbackClickListener implements OnClickListener {
    private DashboardActivity.DialogCallback callback;

    public CallbackClickListener(DashboardActivity.DialogCallback callback2) {
        this.callback = callback2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.callback.onDialogClick();
    }
}
