package app.model;

import android.view.View;

/**
 * Forwards a click on the download row to openMobilePayments of the payment settings.
 */
public final class ClickOwnerBaselineHandler implements View.OnClickListener
{
    private MobilePaymentSettings fragment;

    @Override
    public void onClick(View v) {
        fragment.openMobilePayments();
    }

    public ClickOwnerBaselineHandler(MobilePaymentSettings fragment){
        this.fragment = fragment;
    }
}
