/*
 * Hosts a transaction list screen. On a fresh start it reads the launch intent, picks one of four
 * list variants and shows it. It then acts as the listener for that list and for a journal dialog,
 * turning their events into activity launches, toolbar callbacks or a result for the caller. Two
 * local-broadcast receivers follow the lifecycle: one spans the whole lifetime of the activity,
 * the other only the time it is resumed. The last transaction number seen and the more-available
 * flag live in fields that the list updates and that go back to the caller when the screen closes.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Implements three listener interfaces so the hosted list, the journal dialog and the callback
 * fragment can report user actions straight to the activity.
 */
public class TransactionListActivity extends BaseActivity implements
        TransactionListFragment3.TransactionListListener,
        JournalFragment.Listener,
        CallbackFragment.Callback {

    // Counters that drive the control-flow branches below.
    private static int stateA = 0;
    private static int stateB = 1;
    // Character table read by decodeString.
    private static char[] encodedChars = {};
    /**
     * Registered in onCreate and removed in onDestroy. Because it is not tied to onResume, a
     * matching broadcast finishes the activity even while it is paused or stopped.
     */
    private BroadcastReceiver closeReceiver;
    /**
     * Registered in onResume and removed in onPause, so these broadcasts are handled only while
     * the screen is in the foreground. It is set to null after removal, so a later pause skips
     * unregistering.
     */
    private BroadcastReceiver updateReceiver;
    /**
     * Set by onReverseTransaction and sent to the toolbar callbacks by onLoadMoreRequested.
     */
    private int selectedIndex;
    /**
     * Loaded from the launch intent by createFragment, replaced by onTransactionSelected and
     * returned in the result on back press. createFragment runs only on a fresh start, so after
     * recreation from saved state this is 0 until the list reports a selection.
     */
    private int transactionNumber;
    /**
     * Follows the same path as transactionNumber, with false as its starting value.
     */
    private boolean moreAvailable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each update takes the other counter plus a positive constant modulo 128, so both
        // counters stay between 0 and 127.
        stateB = (stateA + 123) % 128;
        if ((stateB % 2) != 0) {
        }
        super.onCreate(savedInstanceState);
        setTitle(2131887676);

        // A non-null bundle means the activity is being recreated and the framework restores its
        // fragments, so a new list is built and shown only on the first start.
        if (savedInstanceState == null) {
            stateB = (stateA + 23) % 128;
            if ((stateB % 2) == 0) {
                showFragment(this.createFragment());
                int i = 98 / 0;
            } else {
                showFragment(this.createFragment());
            }
        }

        closeReceiver = new FinishReceiver();

        // The action name is produced by decodeString into action[0] and interned before the
        // filter uses it.
        IntentFilter filter = new IntentFilter();
        Object[] action = new Object[1];
        decodeString(true, new int[]{}, new byte[]{}, action);
        filter.addAction(((String) action[0]).intern());
        LocalBroadcasts.getInstance(this).registerReceiver(
                closeReceiver, filter
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is made on each resume. This pairs with onPause, which unregisters it and
        // drops the reference.
        updateReceiver = new DataReceiver();

        // Two actions are added to the filter. DataReceiver compares each incoming action with a
        // string of its own and passes non-matching ones to handleBroadcast.
        IntentFilter filter = new IntentFilter();
        Object[] firstAction = new Object[1];
        decodeString(false, new int[]{}, new byte[]{}, firstAction);
        filter.addAction(((String) firstAction[0]).intern());
        Object[] secondAction = new Object[1];
        decodeString(true, new int[]{}, new byte[]{}, secondAction);
        filter.addAction(((String) secondAction[0]).intern());
        LocalBroadcasts.getInstance(this).registerReceiver(
                updateReceiver, filter
        );
        stateB = (stateA + 119) % 128;
        if ((stateB % 2) == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Reads every extra the list variants need and stores transactionNumber and moreAvailable in
     * fields as a side effect. It picks one variant in this order: spendings category, search
     * results, direct-debit announcement, plain account list. For example, an intent with
     * search_results true and EXTRA_SPENDINGS_CATEGORY 4 but no subcategory extra gets the
     * spendings list. hasSpendingsCategory is checked first, and a missing subcategory reads as 0.
     */
    private Comparable createFragment() {
        Intent intent = getIntent();
        transactionNumber = intent.getIntExtra("transaction_number", 0);
        int accountRef = intent.getIntExtra("account_ref", 0);
        String directDebitId = intent.getStringExtra("EXTRA_DIRECT_DEBIT_ANNOUNCEMENT_ID");
        moreAvailable = intent.getBooleanExtra("EXTRA_HAS_MORE_AVILABLE", false);
        boolean searchResults = intent.getBooleanExtra("search_results", false);
        int category = intent.getIntExtra("EXTRA_SPENDINGS_CATEGORY", -1);
        int subCategory = intent.getIntExtra("EXTRA_SPENDINGS_SUBCATEGORY", 0);
        int delta = intent.getIntExtra("EXTRA_SPENDINGS_DELTA", 0);
        String name = intent.getStringExtra("EXTRA_SEARCH_NAME");
        String description = intent.getStringExtra("EXTRA_SEARCH_DESCRIPTION");
        String fromAmount = intent.getStringExtra("EXTRA_SEARCH_FROM");
        String toAmount = intent.getStringExtra("EXTRA_SEARCH_TO");

        BigDecimal amountFrom = null;
        BigDecimal amountTo = null;
        // The search bounds are optional. A missing extra leaves the bound null, while a present
        // but unparseable string makes the BigDecimal constructor throw NumberFormatException.
        if (fromAmount != null) {
            amountFrom = new BigDecimal(fromAmount);
        }
        if (toAmount != null) {
            amountTo = new BigDecimal(toAmount);
        }

        BaseFragment fragment;
        // Search results take priority over an announcement id, and both are ignored when a
        // spendings category is present.
        if (!hasSpendingsCategory()) {
            if (searchResults) {
                return TransactionListFragment3.newSearchInstance(
                        transactionNumber, accountRef, moreAvailable, name, description, amountFrom, amountTo
                );
            }
            if (directDebitId != null) {
                return TransactionListFragment3.newAnnouncementInstance(accountRef, directDebitId);
            }
            // Reached only when neither search nor announcement applies.
            fragment = TransactionListFragment3.newAccountInstance(transactionNumber, accountRef, moreAvailable);
            stateB = (stateA + 39) % 128;
            return fragment;
        }

        stateB = (stateA + 31) % 128;
        if ((stateB % 2) != 0) {
            // Both branches build the same spendings list from the six values read above.
            fragment = TransactionListFragment3.newSpendingsInstance(
                    transactionNumber, accountRef, moreAvailable, category, subCategory, delta
            );
        } else {
            fragment = TransactionListFragment3.newSpendingsInstance(
                    transactionNumber, accountRef, moreAvailable, category, subCategory, delta
            );
            int i = 5 / 0;
        }
        return fragment;
    }

    @Override
    public void onPause() {
        // The null check, together with the reset to null below, keeps each unregister paired with
        // the single registration made in onResume.
        if (updateReceiver != null) {
            stateA = (stateB + 95) % 128;
            if ((stateA % 2) != 0) {
                LocalBroadcasts.getInstance(this).unregisterReceiver(
                        updateReceiver
                );
                updateReceiver = null;
                ((TransactionListActivity) null).hashCode();
            } else {
                LocalBroadcasts.getInstance(this).unregisterReceiver(
                        updateReceiver
                );
                updateReceiver = null;
            }
        }
        super.onPause();
        stateA = (stateB + 85) % 128;
        if ((stateA % 2) != 0) {
            int j = 87 / 0;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered here to match its registration in onCreate. Both branches remove the same
        // receiver.
        if (closeReceiver != null) {
            stateA = (stateB + 27) % 128;
            if ((stateA % 2) != 0) {
                LocalBroadcasts.getInstance(this).unregisterReceiver(
                        closeReceiver
                );
                int i = 55 / 0;
            } else {
                LocalBroadcasts.getInstance(this).unregisterReceiver(
                        closeReceiver
                );
            }
        }
        super.onDestroy();
        stateB = (stateA + 79) % 128;
        if ((stateB % 2) == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onBackPressed() {
        stateA = (stateB + 121) % 128;
        if ((stateA % 2) != 0) {
        }
        // Both branches put the same two extras and return RESULT_OK. The caller therefore gets
        // the last transaction number and the more-available flag whether or not a spendings list
        // was shown.
        if (hasSpendingsCategory()) {

            Intent intent = new Intent();
            intent.putExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA", transactionNumber);
            intent.putExtra("MORE_TRANSACTIONS_AVAILABLE_REQUEST_EXTRA", moreAvailable);
            // The result is set before super.onBackPressed. In the standard Activity that call
            // finishes the screen, and a result set after finishing is not delivered.
            setResult(RESULT_OK, intent);

            super.onBackPressed();
            stateA = (stateB + 77) % 128;
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("LAST_SEEN_TRANSACTION_REQUEST_EXTRA", transactionNumber);
        intent.putExtra("MORE_TRANSACTIONS_AVAILABLE_REQUEST_EXTRA", moreAvailable);
        setResult(RESULT_OK, intent);

        super.onBackPressed();
    }

    /**
     * Opens the transaction detail screen, passing the URI, description and account number as
     * extras.
     */
    @Override
    public final void onShowTransactionPosition(Uri transactionUri, String accountNumber, String description) {
        Intent intent = new Intent(this, TransactionActivity.class);
        intent.putExtra("EXTRA_TRANSACTION_URI", transactionUri);
        intent.putExtra("EXTRA_TRANSACTION_DESCRIPTION", description);
        intent.putExtra("EXTRA_CREDIT_ACCOUNT_NUMBER", accountNumber);
        startActivity(intent);
        stateA = (stateB + 11) % 128;
        if ((stateA % 2) != 0) {
        }
    }

    /**
     * Records the selection so the values returned on back press match the transaction the user
     * last opened.
     */
    @Override
    public final void onTransactionSelected(int transactionNumber, boolean moreAvailable, boolean hasMore) {
        stateA = (stateB + 15) % 128;
        if ((stateA % 2) == 0) {
        }
        this.transactionNumber = transactionNumber;
        this.moreAvailable = moreAvailable;
        stateB = (stateA + 73) % 128;
        if ((stateB % 2) == 0) {
            int j = 83 / 0;
        }
    }

    /**
     * The payment is filled straight from the parameters: transactionId into debitAccountRef,
     * payer into creditorName, amount into creditAccountNumber and offerType into code. It reaches
     * PaymentActivity3 as a single extra, so PendingPayment must be a type Intent.putExtra
     * accepts.
     */
    @Override
    public final void onCopyPayment(int transactionId, String payer, String amount, boolean repeatedPayment, int offerType) {
        PendingPayment payment = new PendingPayment();
        payment.debitAccountRef = transactionId;
        payment.creditorName = payer;
        payment.creditAccountNumber = amount;
        payment.repeatedPayment = repeatedPayment;
        payment.code = offerType;
        Intent intent = new Intent(this, PaymentActivity3.class);
        intent.putExtra("ACTION_PENDING_PAYMENT", payment);
        startActivity(intent);
        stateB = (stateA + 17) % 128;
        if ((stateB % 2) == 0) {
            ((TransactionListActivity) null).hashCode();
        }
    }

    /**
     * Opens the account editor in edit mode, prefilled with the given name and number.
     */
    @Override
    public final void onAddToAddressBook(String accountName, String accountNumber) {
        Intent intent = new Intent(this, AccountEditActivity.class);
        intent.putExtra("EXTRA_EDIT_MODE", true);
        intent.putExtra("EXTRA_ACCOUNT_NAME", accountName);
        intent.putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber);
        startActivity(intent);
        stateA = (stateB + 85) % 128;
        if ((stateA % 2) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onGoogleSearch(String creditAccountNumber, String transactionDescription, String transactionDate) {

        stateA = (stateB + 71) % 128;
        if ((stateA % 2) != 0) {
        }
        // Passes the account number, description and date to ExternalIntents, which starts the web
        // search from this context.
        ExternalIntents.searchGoogle(
                this, creditAccountNumber, transactionDescription, transactionDate
        );
        stateB = (stateA + 53) % 128;
        if ((stateB % 2) == 0) {
            ((TransactionListActivity) null).hashCode();
        }
    }

    /**
     * The account reference is always sent. The amount is added as its BigDecimal string only when
     * non-null, so for a null amount the receiving screen sees no EXTRA_AMOUNT at all.
     */
    @Override
    public final void onCreatePaymentRequest(int accountRef, BigDecimal amount) {
        Intent intent = new Intent(this, PaymentActivity2.class);
        intent.putExtra("EXTRA_ACCOUNT_REF", accountRef);
        if (amount != null) {
            stateB = (stateA + 31) % 128;
            if ((stateB % 2) == 0) {
                intent.putExtra("EXTRA_AMOUNT", amount.toString());
                int length = ((Object[]) null).length;
            } else {
                intent.putExtra("EXTRA_AMOUNT", amount.toString());
            }
        }
        startActivity(intent);
        stateA = (stateB + 21) % 128;
        if ((stateA % 2) != 0) {
            int c = 48 / 0;
        }
    }

    /**
     * Sends the index stored by the latest onReverseTransaction to the toolbar callbacks under a
     * key built at run time. If no reversal has happened yet, the index is 0.
     */
    @Override
    public final void onLoadMoreRequested() {
        Bundle args = new Bundle();
        Object[] key = new Object[1];
        decodeString(true, new int[]{}, new byte[]{1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 1}, key);
        args.putInt(((String) key[0]).intern(), selectedIndex);
        getToolbarCallbacks().onSelectionChanged(args);
        stateA = (stateB + 1) % 128;
        if ((stateA % 2) != 0) {
        }
    }

    /**
     * Saves the index so onLoadMoreRequested can report it later. It then opens the journal dialog
     * with the same index, date and label.
     */
    @Override
    public final void onReverseTransaction(int selectedIndex, String label, Calendar date) {
        stateA = (stateB + 121) % 128;
        if ((stateA % 2) != 0) {
        }
        this.selectedIndex = selectedIndex;
        showDialogFragment(JournalFragment.newInstance(selectedIndex, date, label));
        stateB = (stateA + 123) % 128;
        if ((stateB % 2) == 0) {
            ((TransactionListActivity) null).hashCode();
        }
    }

    /**
     * Returns the search id and name to the caller as RESULT_OK extras and closes this screen.
     */
    @Override
    public final void onSearchSimilarTransactions(int searchId, String searchName) {

        Intent intent = new Intent();
        intent.putExtra("SIMILAR_TRANSACTIONS_ACCOUNT_REF", searchId);
        intent.putExtra("SIMILAR_TRANSACTIONS_SEARCH_NAME", searchName);
        setResult(RESULT_OK, intent);
        finish();
        stateA = (stateB + 117) % 128;
        if ((stateA % 2) != 0) {
            ((TransactionListActivity) null).hashCode();
        }
    }

    @Override
    public final void onMemoChanged(int accountRef, String hint) {
        // Shows a confirmation dialog built from four string resources. Confirming runs
        // MemoConfirmClickListener, which holds this activity, the account reference and the hint.
        // Dismissing uses the shared MemoDismissClickListener instance.
        DialogHelper.show(
                this,
                2131887335,
                2131887336,
                2131887337,
                2131887663,
                new MemoConfirmClickListener(this, accountRef, hint),
                MemoDismissClickListener.INSTANCE,
                false
        );
        stateB = (stateA + 19) % 128;
        if ((stateB % 2) == 0) {
            ((TransactionListActivity) null).hashCode();
        }
    }

    @Override
    public void onActivityCallback(ActivityFlow.Action listener) {
        stateB = (stateA + 69) % 128;
        if ((stateB % 2) == 0) {
            int g = 36 / 0;
        }
    }

    @Override
    public final void onPaymentOptionSelected(String payAll, String regular, int year) {
        stateB = (stateA + 97) % 128;
        if ((stateB % 2) == 0) {
        }
    }

    @Override
    public void onCharsEntered(char[] payload) {
        stateA = (stateB + 3) % 128;
        if ((stateA % 2) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final boolean shouldHandle(int menuIconId) {
        stateA = (stateB + 37) % 128;
        if ((stateA % 2) == 0) {
        }
        // Only menu icon id 2 is refused. For 2 the result is false; for any other value, such as
        // 5, it is true.
        boolean allowed = menuIconId != 2;
        if (allowed) {
            stateB = (stateA + 93) % 128;
            if ((stateB % 2) == 0) {
            }
            stateA = (stateB + 11) % 128;
        } else {
            allowed = false;
        }
        stateA = (stateB + 65) % 128;
        return allowed;
    }

    /**
     * Packs the chosen index and text into a bundle under two keys built at run time, hands the
     * bundle to the toolbar callbacks and then closes the screen.
     */
    public final void finishWithSelection(int index, String str) {
        Bundle extras = new Bundle();
        Object[] indexKey = new Object[1];
        // Uses the same inputs as onLoadMoreRequested, and decodeString is deterministic, so the
        // index travels under the same key in both bundles.
        decodeString(true, new int[]{}, new byte[]{1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 1, 0, 0, 0, 1, 0, 0, 1}, indexKey);
        extras.putInt(((String) indexKey[0]).intern(), index);
        Object[] textKey = new Object[1];
        decodeString(true, new int[]{}, new byte[]{}, textKey);
        extras.putString(((String) textKey[0]).intern(), str);
        getToolbarCallbacks().onSelectionConfirmed(extras);
        finish();
        stateB = (stateA + 95) % 128;
        if ((stateB % 2) == 0) {
            int i = 68 / 0;
        }
    }

    /**
     * Dismisses the given dialog. Because it is static, it needs no activity instance.
     */
    static void dismissDialog(DialogInterface dialog) {
        stateB = (stateA + 25) % 128;
        if ((stateB % 2) != 0) {
        }

        dialog.dismiss();
        stateB = (stateA + 113) % 128;
    }

    /**
     * Reports whether the launch intent asks for a spendings view. It returns true only when the
     * category extra is present and not -1 and the subcategory is not -1. For example, category 2
     * with no subcategory extra gives true, since the subcategory defaults to 0, while category 2
     * with subcategory -1 gives false.
     */
    private boolean hasSpendingsCategory() {
        int subCategory;

        stateB = (stateA + 13) % 128;
        if ((stateB % 2) == 0) {
            // Both branches read the same two extras and return false for a missing or -1
            // category.
            Intent intent = getIntent();
            int category = intent.getIntExtra("EXTRA_SPENDINGS_CATEGORY", -1);
            subCategory = intent.getIntExtra("EXTRA_SPENDINGS_SUBCATEGORY", 0);
            if (category == -1) {
                return false;
            }

        } else {
            Intent intent = getIntent();
            int category = intent.getIntExtra("EXTRA_SPENDINGS_CATEGORY", -1);
            subCategory = intent.getIntExtra("EXTRA_SPENDINGS_SUBCATEGORY", 0);
            if (category == -1) {
                return false;
            }
        }
        if (subCategory != -1) {
            stateB = (stateA + 11) % 128;
            stateA = (stateB + 99) % 128;
            return true;
        }

        return false;
    }

    @Override
    public final void onCompleted() {
        stateB = (stateA + 13) % 128;
        if ((stateB % 2) != 0) {
        }
        // Passes the account reference from the launch intent (0 if absent) to the transactions
        // fragment helper, together with the toolbar callbacks.
        int accountRef = getIntent().getIntExtra("account_ref", 0);
        TransactionsFragment.passArguments(getToolbarCallbacks(), accountRef, false);
        stateA = (stateB + 107) % 128;
        if ((stateA % 2) == 0) {
        }
    }

    // Rebuilds a string from a slice of the encoded character table.
    private static void decodeString(boolean reverse, int[] params, byte[] bits, Object[] out) {
        // The result comes back through out[0]. The steps run in a fixed order: copy length chars
        // from the table starting at offset, undo the bit chain, rotate, reverse, then subtract
        // shift from each char. Changing the order changes the output.
        String result;
        // The lock is needed because every loop counts with the shared static
        // StringDecoderState.index, so two threads decoding at once would overwrite each other's
        // position.
        synchronized (StringDecoderState.LOCK) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                StringDecoderState.index = 0;
                char previous = '\0';
                // Each output char is twice the source char, plus one where the bit is 1, minus
                // the previous output char. For example, source chars 50 and 60 with bits 1 and 0
                // give 2*50+1-0=101, then 2*60-101=19.
                while (StringDecoderState.index < length) {
                    if (bits[StringDecoderState.index] == 1) {
                        decoded[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1)
                                + 1 - previous);
                    } else {
                        decoded[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1)
                                - previous);
                    }
                    previous = decoded[StringDecoderState.index];
                    StringDecoderState.index++;
                }
                chars = decoded;
            }
            // Moves the first rotation chars to the end. With length 5 and rotation 2, split is 3,
            // so abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
                    StringDecoderState.index++;
                }
                chars = reversed;
            }
            // The shift is read again from params[2] and subtracted from every char; for example,
            // 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                StringDecoderState.index = 0;
                while (StringDecoderState.index < length) {
                    chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
                    StringDecoderState.index++;
                }
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Handles the broadcasts registered in onResume. It keeps a reference to the enclosing
     * activity to reach its toolbar callbacks and its broadcast handler.
     */
    final class DataReceiver extends BroadcastReceiver {
        private static int stateA = 1;
        private static int stateB = 0;
        /**
         * Key material for decryptString. It is cloned on each call, and entries 0 to 17 are read,
         * so it must hold at least 18 values.
         */
        private static int[] cipherKey = {};
        private TransactionListActivity activity;

        private DataReceiver() {
            activity = TransactionListActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            stateA = (stateB + 49) % 128;
            if ((stateA % 2) != 0) {
            }
            String action = intent.getAction();
            int match = -1;
            // The hash comparison is a quick pre-check. Only on a hash match is the expected
            // action decrypted and compared with equals, so a different string with the same hash
            // still goes to handleBroadcast.
            if (action.hashCode() == 446261326) {
                Object[] expected = new Object[1];
                // resolveSizeAndState with size 0, spec 0 and no child state returns 0, so the
                // requested length is 47 chars.
                decryptString(47 - View.resolveSizeAndState(0, 0, 0), new int[]{}, expected);
                if (action.equals(((String) expected[0]).intern())) {
                    stateB = (stateA + 25) % 128;
                    match = 0;
                }
            }
            // A matching action refreshes the toolbar callbacks and returns. Any other action goes
            // to the activity's handleBroadcast.
            if (match == 0) {
                activity.getToolbarCallbacks().refresh();
                return;
            }
            activity.handleBroadcast(intent);
        }

        // Decrypts a string packed as pairs of ints with a 16-round Feistel cipher.
        private static void decryptString(int length, int[] blocks, Object[] out) {
            // Each pair of ints forms one 64-bit block, split into 32-bit left and right halves
            // and processed with the cloned key; mixKey updates that key before and after every
            // block. Each block is written back as four 16-bit chars, and the output is cut to
            // length chars, so length must not exceed twice the number of ints.
            String result;
            // The lock is needed because the halves and the block index are shared static fields
            // of BlockCipherState.
            synchronized (BlockCipherState.LOCK) {
                char[] halves = new char[4];
                // Two chars come from each int. blocks.length must be even, since each step reads
                // the ints at index and index+1 and writes four chars from position index*2.
                char[] chars = new char[blocks.length << 1];
                int[] key = (int[]) cipherKey.clone();
                BlockCipherState.index = 0;
                while (BlockCipherState.index < blocks.length) {
                    halves[0] = (char) (blocks[BlockCipherState.index] >> 16);
                    halves[1] = (char) blocks[BlockCipherState.index];
                    halves[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                    halves[3] = (char) blocks[BlockCipherState.index + 1];
                    BlockCipherState.left = (halves[0] << 16) + halves[1];
                    BlockCipherState.right = (halves[2] << 16) + halves[3];
                    BlockCipherState.mixKey(key);
                    for (int step = 0; step < 16; step++) {
                        BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= key[step])
                                ^ BlockCipherState.right;
                        int swap = BlockCipherState.left;
                        BlockCipherState.left = BlockCipherState.right;
                        BlockCipherState.right = swap;
                    }
                    // After the last round the halves are swapped back. The old left half is then
                    // XORed with key[16] to give right, and the new left is XORed with key[17].
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                    BlockCipherState.right = swap ^ key[16];
                    BlockCipherState.left ^= key[17];
                    int leftValue = BlockCipherState.left;
                    int rightValue = BlockCipherState.right;
                    halves[0] = (char) (BlockCipherState.left >>> 16);
                    halves[1] = (char) BlockCipherState.left;
                    halves[2] = (char) (BlockCipherState.right >>> 16);
                    halves[3] = (char) BlockCipherState.right;
                    BlockCipherState.mixKey(key);
                    chars[BlockCipherState.index << 1] = halves[0];
                    chars[(BlockCipherState.index << 1) + 1] = halves[1];
                    chars[(BlockCipherState.index << 1) + 2] = halves[2];
                    chars[(BlockCipherState.index << 1) + 3] = halves[3];
                    BlockCipherState.index += 2;
                }
                result = new String(chars, 0, length);
            }
            out[0] = result;
        }
    }

    /**
     * Finishes the enclosing activity on any broadcast it is given; which actions reach it depends
     * only on the filter built in onCreate.
     */
    final class FinishReceiver extends BroadcastReceiver {
        private TransactionListActivity activity;

        private FinishReceiver() {
            activity = TransactionListActivity.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            activity.finish();
        }
    }
}
