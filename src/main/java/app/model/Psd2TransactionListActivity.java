/*
 * Shows a PSD2 account's transaction list in a fragment and tracks two values the fragment
 * reports: the last seen position and whether more transactions exist. Both start from intent
 * extras and survive recreation through the saved state. On back press they go back to the caller
 * as the activity result. Of the fragment callbacks, only onTransactionSelected and shouldHandle
 * do any work here.
 */
package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Calendar;

public class Psd2TransactionListActivity extends BottomNavActivity implements TransactionListFragment3.TransactionListListener {

    /**
     * Both are updated by onTransactionSelected; when the extras are missing they default to 0 and
     * false.
     */
    private int lastSeenPosition;
    private boolean moreAvailable;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131887676);

        // The fragment is created only on first launch; on recreation only these two fields are
        // read back from the saved bundle.
        if (savedInstanceState == null) {
            Intent intent = getIntent();

            String accountNumber = intent.getStringExtra("EXTRA_PSD2_ACCOUNT_NUMBER");
            lastSeenPosition = intent.getIntExtra("EXTRA_PSD2_POSITION", 0);
            moreAvailable = intent.getBooleanExtra("EXTRA_PSD2_MORE_AVAILABLE", false);

            showFragment(TransactionListFragment3.newPsd2Instance(accountNumber, lastSeenPosition, moreAvailable));
        } else {
            lastSeenPosition = savedInstanceState.getInt("EXTRA_PSD2_POSITION");
            moreAvailable = savedInstanceState.getBoolean("EXTRA_PSD2_MORE_AVAILABLE");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("EXTRA_PSD2_POSITION", lastSeenPosition);
        outState.putBoolean("EXTRA_PSD2_MORE_AVAILABLE", moreAvailable);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, and its keys differ
        // from the input extras' keys.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_LAST_SEEN_PSD2_TRANSACTION_REQUEST", lastSeenPosition);
        intent.putExtra("EXTRA_MORE_PSD2_TRANSACTIONS_AVAILABLE_REQUEST", moreAvailable);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    /**
     * Returns false only for period index 2; for example, 0 or 1 give true.
     */
    @Override
    public final boolean shouldHandle(final int periodIndex) {
        return 2 != periodIndex;
    }

    /**
     * Keeps the reported position and flag for the back-press result; needsLoad is ignored.
     */
    @Override
    public final void onTransactionSelected(final int positionLastSeen, final boolean morePresent, final boolean needsLoad) {
        this.lastSeenPosition = positionLastSeen;
        this.moreAvailable = morePresent;
    }

    @Override
    public final void onReverseTransaction(final int position, final String filterTitle, final Calendar selectedDate) {
        // Not used.
    }

    @Override
    public final void onCreatePaymentRequest(final int position, final BigDecimal amount) {
        // Not used.
    }

    @Override
    public final void onMemoChanged(final int position, final String transactionId) {
        // Not used.
    }

    @Override
    public final void onCopyPayment(final int transactionPosition, final String accountNumber, final String transactionNumber, final boolean pinned, final int type) {
        // Not used.
    }

    @Override
    public final void onLoadMoreRequested() {
        // Not used.
    }

    @Override
    public final void onPaymentOptionSelected(final String accountId, final String transactionCode, final int type) {
        // Not used.
    }

    @Override
    public final void onShowTransactionPosition(final Uri uri, final String accountNumber, final String documentType) {
        // Not used.
    }

    @Override
    public final void onAddToAddressBook(final String accountNumber, final String order) {
        // Not used.
    }

    @Override
    public final void onSearchSimilarTransactions(final int position, final String transactionNumber) {
        // Not used.
    }

    @Override
    public final void onGoogleSearch(final String code, final String description, final String additionalInfo) {
        // Not used.
    }
}
