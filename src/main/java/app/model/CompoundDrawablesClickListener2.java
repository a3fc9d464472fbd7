/*
 * Click listener that calls TransferFormFragment.startCameraScan on every click; the clicked view
 * itself is never inspected.
 */
package app.model;

import android.view.View;

public final class CompoundDrawablesClickListener2 implements View.OnClickListener {
    private TransferFormFragment fragment;

    public CompoundDrawablesClickListener2(TransferFormFragment transferFormFragment) {
        this.fragment = transferFormFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startCameraScan();
    }
}
