package app.model;

import android.content.DialogInterface;

// Positive button of PaymentActivity3's camera permission dialog: opens the app's settings, where the permission
// can be granted.
public final class ReloadAction implements DialogInterface.OnClickListener {
    private final PaymentActivity3 activity;

    public ReloadAction(PaymentActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ExternalIntents.openAppSettings(activity);
    }
}
