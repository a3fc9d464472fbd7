package app.model;

import android.view.View;

// The download row of the mobile payment settings: opens the payments app's store listing.
public final class DownloadPaymentsAppClickListener implements View.OnClickListener {
    private final MobilePaymentSettings settings;

    public DownloadPaymentsAppClickListener(MobilePaymentSettings settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        settings.openMobilePayments();
    }
}
