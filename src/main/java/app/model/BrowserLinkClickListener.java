/*
 * Dialog button handler that opens a URL in a viewing activity. It first forwards the click to an
 * optional wrapped listener, so that listener's work runs before the new activity starts.
 */
package app.model;

import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.net.Uri;

public final class BrowserLinkClickListener implements OnClickListener {
    private OnClickListener listener;
    private AppBaseActivity activity;
    private String url;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        OnClickListener onClickListener = this.listener;
        Context appBaseActivity = this.activity;
        String str = this.url;
        // A null wrapped listener is skipped, and the URL is opened either way.
        if (onClickListener != null) {
            onClickListener.onClick(dialogInterface, i);
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        // The browser's application-id extra lets a browser reuse one window for all links sent
        // under the same id, instead of opening a new one each time.
        intent.putExtra("com.android.browser.application_id", "com.example.mobileapp");
        appBaseActivity.startActivity(intent);
    }

    public BrowserLinkClickListener(OnClickListener onClickListener, AppBaseActivity appBaseActivity, String str) {
        this.listener = onClickListener;
        this.activity = appBaseActivity;
        this.url = str;
    }
}
