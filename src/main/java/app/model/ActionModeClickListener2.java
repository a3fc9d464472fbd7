package app.model;

import android.view.View;

/**
 * Forwards a click to the listener of the product agreement fragment.
 */
public final class ActionModeClickListener2 implements View.OnClickListener {

    private ProductAgreementFragment fragment;

    public ActionModeClickListener2(final ProductAgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // The listener field is read at click time, so it must be set before any click arrives.
        fragment.listener.onAgree();
    }
}
