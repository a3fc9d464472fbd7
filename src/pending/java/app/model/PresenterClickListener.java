/*
 * Sends every click to the fragment's presenter through setContentHeight, looking the presenter up
 * from the fragment on each click.
 */
package app.model;

import android.view.View;

/**
 * Click listener for calling the presenter.
 */
public final class PresenterClickListener implements View.OnClickListener {
    private PaymentResultFragment fragment;

    public PresenterClickListener(PaymentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        fragment.presenter.setContentHeight();
    }
}
