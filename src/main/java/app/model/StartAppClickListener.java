package app.model;

import android.view.View;

// The start row of the mobile payment settings: opens the installed payments app.
public final class StartAppClickListener implements View.OnClickListener {
    private final MobilePaymentSettings settings;

    public StartAppClickListener(MobilePaymentSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.launchMobilePayments();
    }
}
