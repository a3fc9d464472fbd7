package app.model;

import android.content.Intent;

public class AsyncQrActivity extends AuthActivityBase implements PaymentResultFragment.Host {

    @Override
    public final void openLanding() {
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    @Override
    public final void openSplash() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public final String getFlowName() {
        return "async_qr";
    }

    @Override
    public void onBackPressed() {
        if (getCurrentFragment() instanceof QrResultFragment) {
            closeFlow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected final void showStart() {
        showFragment(QrResultFragment.create(this.flowData, true));
    }

    @Override
    protected final void showStep(int i) {
        showFragment(QrResultFragment.createForStep(i, this.flowData, true));
    }
}
