/*
 * Base fragment for payment screens that keeps a session data object, an amount field, a debit
 * account spinner and a next button in step. onCreateScreen reads the data object from the
 * arguments, setUpView binds the views and the click handler, onScreenStart attaches listeners and
 * sets the button state, and onScreenStop detaches them again. When a subclass makes
 * isRegistrationBlocked return true, onAccountsLoaded registers a PaymentReceiver for two actions
 * and starts the loader, and onScreenDestroy unregisters it. Pressing next copies the spinner's
 * selected account row into the data object and then hands control to the subclass through
 * onNextPressed. Nearly every method also advances the shared static counters.
 */
package app.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

/**
 * Base fragment for payment screens with an amount, a debit account and a next button.
 */
public abstract class BasePaymentScreen<E extends SessionData> extends BaseFragment implements AccountSpinner.Listener, TextInputView.Listener {
    /**
     * Shared static counters, written modulo 128 by almost every method of this class, including
     * the click lambda. The parity of each new sum picks a branch, so results depend on the call
     * history of all instances. Access is not synchronized.
     */
    private static int flowCounter = 1;
    private static int flowState = 0;
    /**
     * XORed into every character that decodeString produces; the cast to char keeps only its low
     * 16 bits.
     */
    private static long key = -8897171146118527674L;

    /**
     * TextView shown with the loading progress.
     */
    public TextView loadingProgressText;

    /**
     * The {@link ProgressBar} which shows the loading progress.
     */
    public ProgressBar loadingProgress;

    /**
     * The {@link AmountInputView} which is used to enter an amount to transfer.
     */
    public AmountInputView amountView;

    /**
     * The {@link Button} to continue.
     */
    public Button nextButton;

    /**
     * Receiver registered in {@link #onAccountsLoaded(CursorWrapper)}.
     */
    private PaymentReceiver receiver;

    /**
     * The {@link InfoRow} showing the amount.
     */
    public InfoRow amountRow;

    /**
     * The {@link InfoRow} showing the receiver.
     */
    public InfoRow receiverRow;

    /**
     * The {@link InfoRow} showing the description.
     */
    public InfoRow descriptionRow;

    /**
     * The {@link InfoRow} showing the date.
     */
    public InfoRow dateRow;

    /**
     * The {@link AccountSpinner} to pick the debit account.
     */
    private AccountSpinner debitAccount;

    /**
     * The {@link CheckBox} used to request adding the receiver to the address book.
     */
    protected CheckBox addressBookCheckbox;

    /**
     * The {@link SessionData} which holds all session data.
     */
    public E data;

    /**
     * Static bridge that lets PaymentReceiver pass any action other than the checkbox action to
     * handleBroadcast on its owning screen.
     */
    static void dispatchBroadcast(BasePaymentScreen screen, Intent intent) {
        int next = flowState + 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            screen.handleBroadcast(intent);
            int length = ((Object[]) null).length;
        } else {
            screen.handleBroadcast(intent);
        }
    }

    /**
     * Static bridge for PaymentReceiver that runs the address-book query in accountExists and
     * returns its result.
     */
    static boolean checkAccountExists(BasePaymentScreen screen) {
        int next = flowCounter + 111;
        flowState = next % 128;
        boolean odd = next % 2 != 0;
        boolean exists = screen.accountExists();
        if (odd) {
            ((BasePaymentScreen) null).superHashCode();
        }
        return exists;
    }

    // Creation

    @Override
    public void onCreateScreen(final Bundle savedInstanceState) {
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity = next % 2;
        super.onCreateScreen(savedInstanceState);

        // The session data object arrives through the arguments bundle, so it must be stored there
        // before the screen is created. The interned decoded string is the key it is read under.
        final Bundle args = getArgumentsBundle();

        Object[] decoded = new Object[1];
        decodeString(Color.argb(0, 0, 0, 0) + 11113, new char[] {}, decoded);
        data = (E) args.getParcelable(((String) decoded[0]).intern());
        int exit = flowState + 97;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public void setUpView(final View view, final Bundle savedInstanceState) {
        int next = flowState + 75;
        flowCounter = next % 128;
        int parity = next % 2;
        super.setUpView(view, savedInstanceState);

        // Set references to views.

        loadingProgress = view.findViewById(R.id.loading_progress);
        loadingProgressText = view.findViewById(R.id.loading_progress_text);
        amountView = view.findViewById(R.id.amount_view);
        amountRow = view.findViewById(R.id.amount_row);
        receiverRow = view.findViewById(R.id.receiver_row);
        descriptionRow = view.findViewById(R.id.description_row);
        dateRow = view.findViewById(R.id.date_row);
        debitAccount = view.findViewById(R.id.debit_account);
        addressBookCheckbox = view.findViewById(R.id.address_book_checkbox);
        nextButton = view.findViewById(R.id.next_button);

        // Subscribe to the button-click

        setupNextButton();
        int exit = flowState + 69;
        flowCounter = exit % 128;
        if (exit % 2 == 0) {
            ((BasePaymentScreen) null).superHashCode();
        }
    }

    /**
     * Sets up listener for next button.
     */
    private void setupNextButton() {
        // The button and the spinner are disabled first, so a second tap or a change of account
        // cannot slip in while the subclass handles the press. This screen never enables the
        // button again here; that happens only through a later call to updateNextButton.
        nextButton.setOnClickListener(view -> {
            view.setEnabled(false);
            debitAccount.setEnabled(false);

            // Parse account data from spinner cursor.
            final AccountSpinner spinner = debitAccount;
            // A new wrapper is built around the adapter's live cursor and moved to the spinner's
            // selected row. populateFromCursor then reads that row before onNextPressed runs. If
            // the order is swapped, the subclass sees stale account data.
            final CursorWrapper selected = new CursorWrapper(spinner.adapter.getCursor());
            final int position = spinner.getSelectedItemPosition();
            selected.cursor.moveToPosition(position);
            populateFromCursor(selected);
            onNextPressed();
            int next = flowState + 5;
            flowCounter = next % 128;
            int parity = next % 2;
        });
        int next = flowCounter + 59;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((BasePaymentScreen) null).superHashCode();
        }
    }

    /**
     * Returns whether or not the address book checkbox is visible and checked.
     *
     * @return {@code true} if address book checkbox is visible and checked
     *         {@code false} otherwise
     */
    protected final boolean isAddressBookChecked() {
        int next = flowState + 115;
        flowCounter = next % 128;
        int parity = next % 2;
        // The result is true only when the checkbox is VISIBLE and checked. A hidden checkbox
        // counts as not checked, whatever its checked state is.
        boolean checked = false;
        boolean isVisible = addressBookCheckbox.getVisibility() == View.VISIBLE;
        if (isVisible) {
            if (addressBookCheckbox.isChecked()) {
                int inner = flowCounter + 63;
                flowState = inner % 128;
                if (inner % 2 == 0) {
                    checked = true;
                }
            }
        }
        int exit = flowCounter + 29;
        flowState = exit % 128;
        int exitParity = exit % 2;
        return checked;
    }

    /**
     * Update the fields of {@link #data} from the extra data in the given {@link CursorWrapper}.
     *
     * @param c
     *         The {@link CursorWrapper}.
     */
    private void populateFromCursor(final CursorWrapper c) {
        int next = flowCounter + 37;
        flowState = next % 128;
        int parity = next % 2;
        // Three columns of the current cursor row are copied: accountRef as an int key, and
        // productName and accountNumber as strings. The caller must have moved the cursor to a
        // valid row beforehand.
        data.setAccountKey(c.cursor.getInt(c.cursor.getColumnIndex("accountRef")));
        data.setProductName(c.cursor.getString(c.cursor.getColumnIndex("productName")));
        data.setAccountNumber(c.cursor.getString(c.cursor.getColumnIndex("accountNumber")));
        int exit = flowCounter + 47;
        flowState = exit % 128;
        if (exit % 2 != 0) {
            ((BasePaymentScreen) null).superHashCode();
        }
    }

    @Override
    public void onScreenStart() {
        int next = flowState + 87;
        flowCounter = next % 128;
        int parity = next % 2;
        super.onScreenStart();

        // The subclass supplies the title resource, and it is applied on every start, not only on
        // the first creation.
        setTitleResId(getTitleResId());

        // Adjust (transaction) UI
        amountView.setValueChangedListener(this);
        debitAccount.setListener(this);

        // Run on every start so the button matches the amount already stored in data, for example
        // after returning from a later screen.
        updateNextButton();
        int exit = flowCounter + 105;
        flowState = exit % 128;
        if (exit % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the resource id passed to {@link #setTitleResId(int)} when the screen starts.
     *
     * @return The resource id.
     */
    protected abstract int getTitleResId();

    /**
     * Called after the selected debit account has been stored in {@link #data}.
     */
    protected abstract void onNextPressed();

    @Override
    public void onScreenStop() {
        int next = flowState + 101;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            super.onScreenStop();
            // Undoes the listener setup done in onScreenStart.
            amountView.setValueChangedListener(null);
            debitAccount.setListener(null);
        } else {
            super.onScreenStop();
            amountView.setValueChangedListener(null);
            debitAccount.setListener(null);
            int trap = 41 / 0;
        }
    }

    @Override
    public void onScreenDestroy() {
        int next = flowState + 5;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            // Removes the receiver created in onAccountsLoaded. The receiver field is assigned
            // only when that method got past its early return.
            LocalBroadcasts.getInstance(getHostContext())
                    .unregisterReceiver(receiver);
            super.onScreenDestroy();
        } else {
            LocalBroadcasts.getInstance(getHostContext())
                    .unregisterReceiver(receiver);
            super.onScreenDestroy();
            int trap = 56 / 0;
        }
        int exit = flowCounter + 89;
        flowState = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public void onAccountsLoaded(CursorWrapper accounts) {
        int next = flowCounter + 23;
        flowState = next % 128;
        if (next % 2 == 0) {
            // With the default isRegistrationBlocked, which returns false, the method returns
            // here. In that case no receiver is registered and getLoader().start() is never
            // reached.
            if (!isRegistrationBlocked()) {
                int skip = flowState + 31;
                flowCounter = skip % 128;
                int skipParity = skip % 2;
                return;
            }
        } else {
            boolean register = isRegistrationBlocked();
            int length = ((Object[]) null).length;
            if (!register) {
                int skip = flowState + 31;
                flowCounter = skip % 128;
                int skipParity = skip % 2;
                return;
            }
        }
        // The filter is built from two decoded action strings. The first is passed to the
        // constructor and the second is added with addAction.
        Object[] decoded = new Object[1];
        decodeString(KeyEvent.normalizeMetaState(0) + 57221, new char[] {}, decoded);
        final IntentFilter filter = new IntentFilter(((String) decoded[0]).intern());
        Object[] decodedAction = new Object[1];
        decodeString(59021 - View.resolveSize(0, 0), new char[] {}, decodedAction);
        filter.addAction(((String) decodedAction[0]).intern());

        // A new receiver is created on each pass that reaches this point, and it is registered
        // with the local broadcast helper for the host context. Only after that is the loader
        // started.
        receiver = new PaymentReceiver();
        LocalBroadcasts.getInstance(getHostContext())
                .registerReceiver(receiver, filter);
        getLoader().start();
        int exit = flowState + 31;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * A {@link BroadcastReceiver} which updates the address book checkbox or forwards other actions.
     */
    final class PaymentReceiver extends BroadcastReceiver {
        private static char cipherKey1 = '\u954c';
        private static char cipherKey2 = '\ua7a2';
        private static int receiverFlowState = 0;
        private static char cipherKey3 = '\u555c';
        private static int receiverFlowCounter = 1;
        private static char cipherKey4 = '\u8a99';
        /**
         * Set in the constructor to the enclosing screen. The receiver reaches the checkbox and
         * the static bridges through this field.
         */
        private BasePaymentScreen owner;

        private PaymentReceiver() {
            owner = BasePaymentScreen.this;
        }

        // Handling

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            int next = receiverFlowCounter + 103;
            receiverFlowState = next % 128;
            // Starts at 0, which is View.VISIBLE. If no matching address-book entry exists, the
            // checkbox is shown.
            int visibility = 0;

            if (next % 2 != 0) {
                int length = 92 >>> (ViewConfiguration.getMaximumDrawingCacheSize() >>> 27);
                Object[] decoded = new Object[1];
                decipher(length, new char[] {}, decoded);
                // Any intent whose action differs from the decoded action goes to the owner's
                // handleBroadcast through dispatchBroadcast. Only the matching action updates the
                // checkbox.
                if (!((String) decoded[0]).intern().equals(intent.getAction())) {
                    BasePaymentScreen.dispatchBroadcast(owner, intent);
                    return;
                }
            } else {
                int length = 38 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                Object[] decoded = new Object[1];
                decipher(length, new char[] {}, decoded);
                if (!((String) decoded[0]).intern().equals(intent.getAction())) {
                    BasePaymentScreen.dispatchBroadcast(owner, intent);
                    return;
                }
            }
            final View checkbox = owner.addressBookCheckbox;
            // When the receiver account is already in the address book, the checkbox visibility is
            // recomputed. With receiverFlowState 0, for example, inner is 115, which is odd, so
            // the ternary yields 2, and 2 differs from 23, which gives 8. That is View.GONE, so
            // the checkbox is hidden.
            if (BasePaymentScreen.checkAccountExists(owner)) {
                int inner = receiverFlowState + 115;
                receiverFlowCounter = inner % 128;
                visibility = (inner % 2 == 0 ? 23 : 2) != 23 ? 8 : 9;
            }
            checkbox.setVisibility(visibility);
        }

        /**
         * Works through the input two characters at a time, applying 16 rounds of a TEA-style
         * inverse Feistel step to each pair. Each round mixes in the four static key chars and a
         * running sum. The first length characters of the result become the string. The shared
         * index is guarded by the decoder lock, which keeps concurrent calls from interleaving.
         */
        private static void decipher(int length, char[] value, Object[] objArray) {
            String string;
            synchronized (CharPairDecoder.lock) {
                char[] decoded = new char[value.length];
                CharPairDecoder.index = 0;
                char[] pair = new char[2];
                while (CharPairDecoder.index < value.length) {
                    pair[0] = value[CharPairDecoder.index];
                    pair[1] = value[CharPairDecoder.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        pair[1] -= pair[0] + sum ^ (pair[0] << 4) + cipherKey3
                                ^ (pair[0] >>> 5) + cipherKey2;
                        pair[0] -= pair[1] + sum ^ (pair[1] << 4) + cipherKey1 ^ (pair[1] >>> 5) + cipherKey4;
                        // The running sum starts at 58224 and drops by 40503 each round. Because
                        // pair elements are chars, all arithmetic wraps at 16 bits when it is
                        // stored.
                        sum -= 40503;
                    }
                    decoded[CharPairDecoder.index] = pair[0];
                    decoded[CharPairDecoder.index + 1] = pair[1];
                    CharPairDecoder.index += 2;
                }
                string = new String(decoded, 0, length);
            }
            objArray[0] = string;
        }
    }

    /**
     * Returning {@code true} makes {@link #onAccountsLoaded(CursorWrapper)} register the broadcast receiver.
     *
     * @return {@code false} by default.
     */
    protected boolean isRegistrationBlocked() {
        int next = flowCounter + 123;
        flowState = next % 128;
        int parity = next % 2;
        return false;
    }

    // Helpers

    /**
     * Updates the enabled state of the debit account spinner and the next button.
     */
    public final void updateNextButton() {
        int next = flowState + 43;
        flowCounter = next % 128;
        // The button stays enabled only if data already holds an amount, or if the amount view
        // reports a value. When data has no amount and the amount view is empty, the button is
        // disabled.
        boolean enabled = true;
        boolean hasAmount;
        if (next % 2 != 0) {
            debitAccount.setEnabled(true);
            final BigDecimal amount = data.getAmount();
            hasAmount = amount != null;
        } else {
            debitAccount.setEnabled(false);
            hasAmount = data.getAmount() != null;
        }
        if (!hasAmount) {
            int inner = flowState + 87;
            flowCounter = inner % 128;
            int innerParity = inner % 2;
            if (amountView.hasValue()) {
                int check = flowState + 99;
                flowCounter = check % 128;
                if (check % 2 == 0) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        }
        nextButton.setEnabled(enabled);
        int exit = flowState + 97;
        flowCounter = exit % 128;
        if (exit % 2 == 0) {
            int trap = 68 / 0;
        }
    }

    /**
     * Queries the provider for the receiver account number of {@link #data}.
     *
     * @return {@code true} if the query returned at least one row, {@code false} otherwise.
     */
    private boolean accountExists() {
        int next = flowState + 9;
        flowCounter = next % 128;
        int parity = next % 2;

        final Uri dataUri = ProviderContract2.AddressBook.getContentUri();
        final String[] allInfoProject = ProviderContract2.AddressBook.projection;

        // The receiver account number from data is split into four parts. The selection arguments
        // list part 3 first, followed by parts 0, 1 and 2.
        final String[] par = DutchTextFormatter.splitAccountNumber(data.getToAccountNumber());
        final String[] addressArgs = new String[] {
                par[3],
                par[0],
                par[1],
                par[2]
        };

        boolean exists = false;
        // The content resolver runs the query with the literal selection "accountNumber" and the
        // four arguments, and no sort order.
        final Cursor cur = getHostContext().getContentResolver()
                .query(dataUri, allInfoProject, "accountNumber", addressArgs, null);

        // A null cursor leaves exists false. Otherwise the answer is whether the cursor has a
        // first row, and the cursor is closed before returning in both branches.
        if (cur != null) {
            int inner = flowState + 93;
            flowCounter = inner % 128;
            if (inner % 2 == 0) {
                exists = cur.moveToFirst();
                cur.close();
                ((BasePaymentScreen) null).superHashCode();
            } else {
                exists = cur.moveToFirst();
                cur.close();
            }
            int exit = flowCounter + 3;
            flowState = exit % 128;
            int exitParity = exit % 2;
            return exists;
        }
        return exists;
    }

    /**
     * The seed is set from count. Each output char is the input char XORed with index times seed
     * and with key, and the result is truncated to 16 bits. The static index and seed are shared,
     * so the whole loop runs under the decoder lock.
     */
    private static void decodeString(int count, char[] value, Object[] objArray) {
        String string;
        synchronized (StringDecoder.lock) {
            StringDecoder.seed = count;
            char[] decoded = new char[value.length];
            StringDecoder.index = 0;
            while (StringDecoder.index < value.length) {
                decoded[StringDecoder.index] = (char) (int) (value[StringDecoder.index] ^ StringDecoder.index * StringDecoder.seed ^ key);
                StringDecoder.index++;
            }
            string = new String(decoded);
        }
        objArray[0] = string;
    }

    @Override
    public final int getInitialPosition(CursorWrapper cursorWrapper) {
        int next = flowCounter + 67;
        flowState = next % 128;
        int parity = next % 2;
        int exit = flowCounter + 7;
        flowState = exit % 128;
        int exitParity = exit % 2;
        return 0;
    }

    @Override
    public final int getLayoutResId() {
        int next = flowCounter + 87;
        flowState = next % 128;
        int parity = next % 2;
        int exit = flowState + 17;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        return 2131558467;
    }

    @Override
    public void onValueChanged(int value) {
        int next = flowCounter + 59;
        flowState = next % 128;
        int parity = next % 2;
    }

    /**
     * Calls Object-level hashCode through super and bypasses any override in this class hierarchy.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
