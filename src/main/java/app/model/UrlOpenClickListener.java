/*
 * Dialog button handler that opens the url given at construction with an ACTION_VIEW intent,
 * started from the signup fragment's activity.
 */
package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class UrlOpenClickListener implements DialogInterface.OnClickListener {
    private SignupInfoFragment fragment;
    private String url;

    public UrlOpenClickListener(SignupInfoFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        SignupInfoFragment fragment = this.fragment;
        String url = this.url;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // getActivity returns null once the fragment is detached, and this call would then throw a
        // NullPointerException.
        fragment.getActivity().startActivity(intent);
    }
}
