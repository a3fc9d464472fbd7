package app.model;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Opens the page named in the confirmation once the user agrees to leave the app for it. */
public final class SignupCompleteConfirmListener implements DialogInterface.OnClickListener {
    private final SignupCompleteFragment fragment;

    public SignupCompleteConfirmListener(SignupCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(2131886991))));
    }
}
