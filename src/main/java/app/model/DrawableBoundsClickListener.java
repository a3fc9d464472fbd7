/*
 * Click listener that calls TransferFormFragment.resetFields on every click; the clicked view
 * itself is never inspected.
 */
package app.model;

import android.view.View;

public final class DrawableBoundsClickListener implements View.OnClickListener {
    private TransferFormFragment fragment;

    public DrawableBoundsClickListener(TransferFormFragment transferFormFragment) {
        this.fragment = transferFormFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.resetFields();
    }
}
