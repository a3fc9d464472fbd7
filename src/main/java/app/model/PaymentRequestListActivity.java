/*
 * Lists payment requests by showing the overview fragment and acting as its host: a chosen request
 * id opens the detail screen, and pressing add opens the new-payment screen.
 */
package app.model;

import android.content.Intent;
import android.os.Bundle;

public class PaymentRequestListActivity extends BottomNavActivity implements PaymentRequestOverviewFragment.Host {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131886608);
        // Only on a fresh start, so the overview is not added a second time when the activity is
        // recreated with saved state.
        if (savedInstanceState == null) {
            showFragment(PaymentRequestOverviewFragment.newInstance());
        }
    }

    @Override
    public final void setRequestId(String requestId) {
        Intent intent = new Intent(this, PaymentRequestActivity.class);
        intent.putExtra("EXTRA_PAYMENT_REQUEST_ID", requestId);
        startActivity(intent);
    }

    @Override
    public final void onAddClicked() {
        startActivity(new Intent(this, PaymentActivity2.class));
    }

    @Override
    public final boolean shouldHandle(int option) {
        // Every option except 2 is handled here.
        return 2 != option;
    }
}
