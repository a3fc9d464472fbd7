package app.model;

import android.content.Intent;
import android.net.Uri;

/** Opens the page named in the confirmation once the user agrees to leave the app for it. */
public final class SignupCompleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    private final SignupCompleteFragment fragment;

    public SignupCompleteConfirmListener(SignupCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        fragment.openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(2131886991))));
    }
}
