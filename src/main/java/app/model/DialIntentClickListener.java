/*
 * Dialog button handler that opens the dialer with a stored phone number already filled in. The
 * DIAL action only shows the number, so the user still places the call.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

public final class DialIntentClickListener implements OnClickListener {
    private AppBaseActivity activity;
    private String phoneNumber;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context appBaseActivity = this.activity;
        String str = this.phoneNumber;
        // The string is parsed exactly as given, with no tel: scheme added, so the caller must
        // supply the full URI.
        appBaseActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(str)));
    }

    public DialIntentClickListener(AppBaseActivity appBaseActivity, String str) {
        this.activity = appBaseActivity;
        this.phoneNumber = str;
    }
}
