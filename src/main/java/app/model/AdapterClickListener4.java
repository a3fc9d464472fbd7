/*
 * Click listener that forwards every click to TransferFormFragment.notifyPresenter, whichever view
 * was clicked.
 */
package app.model;

import android.view.View;

public final class AdapterClickListener4 implements View.OnClickListener {
    private TransferFormFragment fragment;

    public AdapterClickListener4(TransferFormFragment transferFormFragment) {
        this.fragment = transferFormFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.notifyPresenter();
    }
}
