/*
 * Ends an authentication flow on a QR result screen and then routes the user onward: the first
 * result action opens the landing screen and the second opens the splash screen, and each one
 * finishes this activity.
 */
package app.model;

import android.content.Intent;

public class AsyncQrActivity extends AuthActivityBase implements PaymentResultFragment.ResultListener {

    @Override
    public final void onFirstAction() {
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    @Override
    public final void onSecondAction() {
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    @Override
    public final String getLabel() {
        return "async_qr";
    }

    @Override
    public void onBackPressed() {
        // While the QR result screen is showing, back closes the whole flow instead of returning
        // to an earlier step.
        if (getCurrentFragment() instanceof QrResultFragment) {
            closeFlow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected final void finishAuthentication() {
        // Completion and each numbered step both show the QR result fragment, passing the same
        // action type and flag.
        showFragment(QrResultFragment.create(this.actionType, true));
    }

    @Override
    protected final void handleResult(int i) {
        showFragment(QrResultFragment.createForStep(i, this.actionType, true));
    }
}
