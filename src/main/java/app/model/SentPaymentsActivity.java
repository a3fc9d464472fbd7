/*
 * Hosts a transaction list and returns the user's last list position to the caller. onCreate picks
 * either a plain list opened at a position or a direct-debit list for an account reference, set
 * number and sequence number. The list fragment reports selections, which update position and
 * moreAvailable, and payment-option picks, which start TransferActivity with the chosen details.
 * On Back those two values are sent back as the activity result. Most other list callbacks do
 * nothing here.
 */
package app.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import java.math.BigDecimal;
import java.util.Calendar;

public class SentPaymentsActivity extends BottomNavActivity implements TransactionListFragment3.TransactionListListener {

    private boolean moreAvailable;
    private int position;
    private String sequenceNumber;
    private String setNumber;
    private int debitAccountRef;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(2131887676);
        this.position = getIntent().getIntExtra("EXTRA_SENT_PAYMENTS_POSITION", 0);
        // -1 means no account reference; it is also the value when the extra is absent, which
        // selects the plain list.
        int accountRef = getIntent().getIntExtra("EXTRA_ACCOUNT_REFERENCE", -1);
        String setNumber2 = getIntent().getStringExtra("EXTRA_SET_NUMBER");
        String sequenceNumber2 = getIntent().getStringExtra("EXTRA_SEQUENCE_NUMBER");
        boolean moreAvailableBool = this.moreAvailable = getIntent().getBooleanExtra("EXTRA_MORE_AVAILABLE", false);
        // A fragment is added only on first creation; on recreation the restored one is kept,
        // while the fields are still read from the intent rather than from saved state.
        if (savedInstanceState == null) {
            if (accountRef == -1) {
                showFragment(TransactionListFragment3.newInstance(this.position, moreAvailableBool));
                return;
            }
            showFragment(TransactionListFragment3.newDirectDebitInstance(accountRef, setNumber2, sequenceNumber2));
        }
    }

    @Override
    public void onBackPressed() {
        // setResult must precede super.onBackPressed, which finishes the activity; the result
        // carries the last selected position and moreAvailable.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_POSITION", this.position);
        intent.putExtra("EXTRA_MORE_AVAILABLE", this.moreAvailable);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public final void onTransactionSelected(int position, boolean moreAvailable, boolean loadingMore) {
        // Only records the values; they leave the activity through the result built in
        // onBackPressed.
        this.position = position;
        this.moreAvailable = moreAvailable;
    }

    @Override
    public final void onPaymentOptionSelected(String setNumber, String sequenceNumber, int debitAccountRef) {
        this.setNumber = setNumber;
        this.sequenceNumber = sequenceNumber;
        this.debitAccountRef = debitAccountRef;
        // Starts TransferActivity with the chosen set number, sequence number and debit account
        // ref, plus EXTRA_SKIP_CONFIRMATION_ON_BACK set to true.
        Intent intent = new Intent(this, TransferActivity.class);
        intent.putExtra("EXTRA_SET_NUMBER", this.setNumber);
        intent.putExtra("EXTRA_SEQUENCE_NUMBER", this.sequenceNumber);
        intent.putExtra("EXTRA_DEBIT_ACCOUNT_REF", this.debitAccountRef);
        intent.putExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", true);
        startActivity(intent);
    }

    @Override
    public final void onGoogleSearch(String counterName, String counterAccount, String currency) {

    }

    @Override
    public final void onSearchSimilarTransactions(int accountNumber, String counterName) {

    }

    @Override
    public final void onCopyPayment(int accountNumber, String description, String counterAccountNumber, boolean isReversal, int paymentType) {
    }

    @Override
    public final void onReverseTransaction(int accountNumber, String description, Calendar transactionDate) {

    }

    @Override
    public final void onCreatePaymentRequest(int accountNumber, BigDecimal amount) {

    }

    @Override
    public final void onLoadMoreRequested() {

    }

    @Override
    public final void onMemoChanged(int accountNumber, String memo) {

    }

    @Override
    public final void onShowTransactionPosition(Uri transactionPositionUri, String toAccountNumber, String toAccountName) {
    }

    @Override
    public final void onAddToAddressBook(String counterName, String counterAccount) {
    }

    @Override
    public final boolean shouldHandle(int type) {
        // Only type 1 is handled; every other type returns false.
        return type == 1;
    }
}
