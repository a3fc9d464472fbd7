/*
 * Hosts a fragment that DeviceLogSession.read builds from the pending payment.
 * EXTRA_PAYMENT_REQUEST_BEFORE_LOGIN, read once in onCreate, makes the title optional and makes
 * Back open MainActivity and finish instead of the default back handling.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

public class PaymentRequestLoginActivity extends PaymentActivity3 implements DeviceLogSession.Listener {
    private boolean beforeLogin;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Defaults to false when the extra is missing, which keeps normal Back and a required
        // title.
        this.beforeLogin = getIntent().getBooleanExtra("EXTRA_PAYMENT_REQUEST_BEFORE_LOGIN", false);
    }

    @Override
    public final BaseFragment createFragment(PendingPayment pendingPayment) {
        return DeviceLogSession.read(pendingPayment);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.beforeLogin;
    }

    @Override
    public void onBackPressed() {
        if (!this.beforeLogin) {
            super.onBackPressed();
            return;
        }
        // Without finish, this screen would stay on the back stack under MainActivity.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final int getTitleRes() {
        return 2131886612;
    }

    @Override
    public final boolean isEmbedded() {
        return true;
    }

    @Override
    public final NavSection getCurrentTabId() {
        return null;
    }
}
