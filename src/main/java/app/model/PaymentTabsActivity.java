/*
 * Tabbed payments screen that hosts a tab fragment and answers the callbacks of the lists inside
 * it. Picking a pending payment opens the recurring-payment screen. Picking a sent payment opens a
 * dialog on tablets, or otherwise a separate screen started for result, whose returned position is
 * passed back to the tab fragment. Tablet layout is detected by the presence of a logo view, and
 * the dialog is dismissed on pause by the tag it was shown with.
 */
package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Calendar;
import nl.snsbank.snsbankieren.R;

public class PaymentTabsActivity extends BottomNavActivity implements TransactionListFragment.PaymentCallback, TransactionListFragment3.TransactionListListener, SentPaymentsDialog.Listener, PaymentListFragment.Listener, BaseTabFragment.TabsListener, DropdownPopup.SelectionListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131886633);
        if (savedInstanceState == null) {
            String selectedTab = getIntent().getStringExtra("EXTRA_SELECTED_TAB");
            // With no tab named in the intent, the sent tab is preselected only when the caller
            // said no pending payments exist; the extra defaults to true, so a missing extra
            // leaves the tab null for the fragment to decide.
            if (selectedTab == null && !getIntent().getBooleanExtra("EXTRA_PENDING_PAYMENTS_AVAILABLE", true)) {
                selectedTab = "SENT_TAB";
            }
            showFragment(TabFragment.newInstance(selectedTab));
        }
    }

    @Override
    public void onPause() {
        // Same tag as in openSentPayment, so the tablet dialog is closed before the activity
        // pauses.
        dismissDialog("TAG_DOMESTIC_PAYMENT_TRANSACTION_DIALOG");
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 is the one openSentPayment uses for the sent payments screen; the
        // position falls back to -1 when the extra is missing.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            int position = data.getIntExtra("EXTRA_POSITION", -1);
            data.getBooleanExtra("EXTRA_MORE_AVAILABLE", false);
            ((TabFragment) getCurrentFragment()).isSentTab(position);
        }
    }

    @Override
    public final void onTransactionSelected(int position, boolean first, boolean second) {
        ((TabFragment) getCurrentFragment()).isSentTab(position);
    }

    @Override
    public final void onPaymentSelected(SessionData payment) {
        // Picking a payment in a list leads to the same screen as openPayment.
        openPayment(payment);
    }

    @Override
    public final void openPayment(SessionData payment) {
        Intent intent = new Intent(this, RecurringPaymentActivity.class);
        intent.putExtra("EXTRA_PAYMENT", payment);
        startActivity(intent);
    }

    // A row of the sent tab's list.
    @Override
    public final void onItemSelected(int position, boolean moreAvailable) {
        openSentPayment(position, moreAvailable);
    }

    // On tablets the payment is shown in a dialog instead of a separate screen.
    @Override
    public final void openSentPayment(int position, boolean moreAvailable) {
        // The logo view exists only in the tablet layout, the same test isTablet uses.
        if (findViewById(R.id.tablet_logo) != null) {
            SentPaymentsDialog.newInstance(position, moreAvailable)
                    .showDialog(fragmentManager(), "TAG_DOMESTIC_PAYMENT_TRANSACTION_DIALOG");
            return;
        }
        Intent intent = new Intent(this, SentPaymentsActivity.class);
        intent.putExtra("EXTRA_SENT_PAYMENTS_POSITION", position);
        intent.putExtra("EXTRA_MORE_AVAILABLE", moreAvailable);
        // Started for result so the position the user ended on comes back through
        // onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public final boolean isTablet() {
        return findViewById(R.id.tablet_logo) != null;
    }

    // The remaining callbacks are not handled on this screen.
    @Override
    public final void onGoogleSearch(String first, String second, String third) {
    }

    @Override
    public final void onSearchSimilarTransactions(int position, String message) {
    }

    @Override
    public final void onCopyPayment(int position, String first, String second, boolean flag, int type) {
    }

    @Override
    public final void onReverseTransaction(int position, String message, Calendar date) {
    }

    @Override
    public final void onCreatePaymentRequest(int position, BigDecimal amount) {
    }

    @Override
    public final void onPaymentOptionSelected(String first, String message, int position) {
    }

    @Override
    public final void onLoadMoreRequested() {
    }

    @Override
    public final void onMemoChanged(int position, String message) {
    }

    @Override
    public final void onShowTransactionPosition(Uri uri, String first, String second) {
    }

    @Override
    public final void onAddToAddressBook(String first, String second) {
    }
}
