/*
 * Starts a bottom-navigation host and attaches a PSD2 transaction pages fragment built from an
 * IBAN, a transaction number and a flag. The test expects showing the fragment and flushing
 * pending transactions to end in an ArrayIndexOutOfBoundsException. It then checks that the
 * fragment is still added and keeps its transaction number among its arguments.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import java.math.BigDecimal;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The transaction pages of a PSD2 account open on their screen; setting up the page's broadcast actions
 * meets the hidden strings and stops there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransactionListTest {

    /**
     * The empty bodies let the host satisfy TransactionListListener; this test checks none of
     * these callbacks.
     */
    public static class Host extends BottomNavActivity implements TransactionListFragment3.TransactionListListener {
        public void onTransactionSelected(int position, boolean moreAvailable, boolean loadingMore) { }
        public void onGoogleSearch(String counterName, String counterAccount, String currency) { }
        public void onSearchSimilarTransactions(int accountNumber, String counterName) { }
        public void onCopyPayment(int accountNumber, String description, String counterAccountNumber,
                boolean isGiropayReversal, int paymentType) { }
        public void onReverseTransaction(int accountNumber, String description, Calendar transactionDate) { }
        public void onCreatePaymentRequest(int accountNumber, BigDecimal amount) { }
        public void onPaymentOptionSelected(String first, String second, int option) { }
        public void onLoadMoreRequested() { }
        public void onMemoChanged(int accountNumber, String memo) { }
        public void onShowTransactionPosition(Uri transactionPositionUri, String toAccountNumber, String toAccountName) { }
        public void onAddToAddressBook(String counterName, String counterAccount) { }
    }

    @Test
    public void psd2PagesStopAtTheHiddenActions() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BaseFragment pages = TransactionListFragment3.newPsd2Instance("NL91ABNA0417164300", 2, true);
        // The pages' action filter is decoded from an empty table.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> {
            host.showFragment(pages);
            host.getSupportFragmentManager().executePendingTransactions();
        });
        // The fragment counts as added even though setup threw. The argument check then confirms
        // that newPsd2Instance stored the number 2 under EXTRA_TRANSACTION_NUMBER.
        assertTrue(pages.isAdded());
        assertEquals(2, pages.getArguments().getInt("EXTRA_TRANSACTION_NUMBER"));
    }
}
