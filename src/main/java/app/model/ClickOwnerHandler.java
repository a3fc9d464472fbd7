package app.model;

import android.view.View;

/**
 * Forwards a click on the start row to launchMobilePayments of the payment settings.
 */
public final class ClickOwnerHandler implements View.OnClickListener
{
    private MobilePaymentSettings fragment;

    @Override
    public void onClick(View v) {
        fragment.launchMobilePayments();
    }

    public ClickOwnerHandler(MobilePaymentSettings fragment){
        this.fragment = fragment;
    }
}
