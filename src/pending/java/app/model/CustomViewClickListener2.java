/*
 * Sends every click to the fragment's presenter through setCustomView; the presenter is read from
 * the fragment at click time, not at construction.
 */
package app.model;

import android.view.View;

/**
 * Click listener that forwards to the presenter.
 */
public final class CustomViewClickListener2 implements View.OnClickListener {
    private PaymentResultFragment fragment;

    public CustomViewClickListener2(final PaymentResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.presenter.setCustomView();
    }
}
