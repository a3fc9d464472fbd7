/*
 * Dialog button handler that resolves the signup fragment's buttonUrl string resource when clicked
 * and starts an ACTION_VIEW intent for it from the fragment's activity.
 */
package app.model;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Dialog button that opens the fragment's button url through an ACTION_VIEW intent.
 */
public final class ViewUrlClickListener implements DialogInterface.OnClickListener {
    private SignupInfoFragment fragment;

    public ViewUrlClickListener(SignupInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        SignupInfoFragment fragment = this.fragment;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // buttonUrl is a resource id read at click time, so a value changed before the click is
        // the one used.
        String url = fragment.getString(fragment.buttonUrl);
        Uri dataUri = Uri.parse(url);
        intent.setData(dataUri);
        Activity activity = fragment.getActivity();
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        activity.startActivity(intent);
    }
}
