package app.model;

import android.view.View;

/**
 * Forwards a click to onOwnerSecondaryClicked of the payment settings.
 */
public final class ClickOwnerBaselineHandler implements View.OnClickListener
{
    private MobilePaymentSettings fragment;

    @Override
    public void onClick(View v) {
        fragment.onOwnerSecondaryClicked();
    }

    public ClickOwnerBaselineHandler(MobilePaymentSettings fragment){
        this.fragment = fragment;
    }
}
