package app.model;

import android.view.View;

/**
 * Forwards a click to onOwnerClicked of the payment settings.
 */
public final class ClickOwnerHandler implements View.OnClickListener
{
    private MobilePaymentSettings fragment;

    @Override
    public void onClick(View v) {
        fragment.onOwnerClicked();
    }

    public ClickOwnerHandler(MobilePaymentSettings fragment){
        this.fragment = fragment;
    }
}
