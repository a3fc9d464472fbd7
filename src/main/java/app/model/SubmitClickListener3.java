/*
 * Calls Psd2AccountFragment.removeAccount on every click of its view; no confirmation or check
 * happens here before the call.
 */
package app.model;

import android.view.View;
import android.view.View.OnClickListener;

public final class SubmitClickListener3 implements OnClickListener {
    private Psd2AccountFragment fragment;

    public SubmitClickListener3(Psd2AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.removeAccount();
    }
}
