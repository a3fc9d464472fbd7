/*
 * Runs a payment transfer screen. It hosts a transfer form fragment, feeds it accounts chosen in
 * an address-book dialog or an account-edit activity, and sends payment data to the session. While
 * the screen is resumed, an inner receiver is registered for local broadcasts. The receiver maps
 * each broadcast action to a case: it shows a toast, hands the intent to the activity's error
 * handling, asks for confirmation, or launches the transfer activity. The pendingPayment and
 * recurringPayment fields are shared state: the update callbacks set them, the transfer launch
 * reads them, and resetState clears them on create and after a launch.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;

import nl.snsbank.snsbankieren.R;

public class PaymentActivity3 extends BottomNavActivity implements TransferFormFragment.Host, AccountPickerFragment.Listener, EditAddressBookItemFragment.Callback, BaseTabFragment.TabsListener {
    /**
     * One tag is shared by the picker dialog's show call, its lookup and its dismissal on
     * recreation, so all three refer to the same fragment.
     */
    private static final String TAG_ADDRESSBOOK_DIALOG = "TAG_ADDRESSBOOK_DIALOG";
    /**
     * decodeXor XORs this into every char. The long result is cast down to a char, so only its low
     * 16 bits affect the output.
     */
    private static long xorKey = -6027532627939430849L;
    /**
     * Passed to SeedCipherState.expand and multiplied by each position in decode. Only the low 16
     * bits of each product survive the char cast.
     */
    private static long seedKey = -5977754577140580002L;
    /**
     * Set by onRecurringPaymentLoaded. The account-ref getters and startTransfer read it, and
     * resetState clears it.
     */
    private RecurringPayment recurringPayment;
    /**
     * Set by onPaymentUpdated. It takes precedence over recurringPayment when the account refs are
     * read.
     */
    private PendingPayment pendingPayment;
    /**
     * Non-null only between onResume and onPause; onPause nulls it after unregistering.
     */
    private BroadcastReceiver receiver;

    /**
     * The receiver keeps the per-request details that handleAction reads (sequence number, route,
     * date, action), so startTransfer can put them into the launch intent later. onResume creates
     * a fresh instance each time, so these fields start empty after every resume.
     */
    public final class ActionReceiver extends BroadcastReceiver {
        private static char maskChar;
        /**
         * maskInt, maskChar and maskLong are XORed into every output char of decodeMixed, after
         * the keystream value.
         */
        private static int maskInt = -1850840141;
        private static long maskLong;
        /**
         * Round keys for decodeBlocks: the two High keys are used when updating block[1], the two
         * Low keys when updating block[0].
         */
        private static char leftKeyHigh = '\ua504';
        private static char rightKeyHigh = '\u2010';
        private static char leftKeyLow = '\ubd61';
        private static char rightKeyLow = '\u848f';
        private String sequenceNumber;
        private String lastAction;
        private Account2 paymentRoute;
        private Calendar executionDate;
        /**
         * Held so the helper listeners and the transfer code can reach the enclosing activity's
         * session, fragment and state through this receiver.
         */
        private PaymentActivity3 activity;

        public ActionReceiver() {
            this.activity = PaymentActivity3.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            int actionType;
            // Dispatch is by hash code first, then confirmed with equals against the decoded
            // string, because different strings can share a hash. A hash match whose string
            // differs gives -1 and falls to the default branch.
            switch (action.hashCode()) {
                case -1936520718: {
                    char salt = (char) (Process.myTid() >> 22);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime is positive once the device has booted, so the sign term is
                    // 1 and the offset works out to 32508035.
                    int offset = 32508036 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 4 : -1;
                    break;
                }
                case -1640066524: {
                    int length = Process.getGidForName("") + 63;
                    Object[] decoded = new Object[1];
                    decodeBlocks(length, new char[]{}, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 5 : -1;
                    break;
                }
                case 492570962: {
                    char salt = (char) TextUtils.indexOf("", "", 0);
                    int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
                    Object[] decoded = new Object[1];
                    decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 0 : -1;
                    break;
                }
                case 1574225034: {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // getScrollFriction returns a positive friction, so the sign term is 1 and the
                    // length is 47.
                    int length = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 46;
                    Object[] decoded = new Object[1];
                    decodeBlocks(length, new char[]{}, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 2 : -1;
                    break;
                }
                case 1589441474: {
                    char salt = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                    Object[] decoded = new Object[1];
                    decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 3 : -1;
                    break;
                }
                case 1807887098: {
                    char salt = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 51557);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int offset = -864833071 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    Object[] decoded = new Object[1];
                    decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, decoded);
                    actionType = action.equals(((String) decoded[0]).intern()) ? 1 : -1;
                    break;
                }
                default:
                    actionType = -1;
                    break;
            }
            // Types 0 and 1 share the confirm-or-transfer path. Types 2 and 3 only show a toast
            // and leave any progress dialog as it is. Type 4 launches directly with an action id.
            // Type 5 goes through the activity's intent handling with a retry listener. Any
            // unmatched action goes to handleBroadcast.
            switch (actionType) {
                case 0:
                case 1:
                    DialogHelper.dismissProgress(this.activity, false);
                    handleAction(intent);
                    return;
                case 2:
                    AppUtils.showToast(context, context.getString(2131886395), 0);
                    return;
                case 3:
                    AppUtils.showToast(context, context.getString(2131886397), 0);
                    return;
                case 4: {
                    DialogHelper.dismissProgress(this.activity, false);
                    // Color.red(0) is 0, so 24 chars are decoded for the action id key.
                    int length = Color.red(0) + 24;
                    Object[] actionIdKey = new Object[1];
                    decodeBlocks(length, new char[]{}, actionIdKey);
                    String actionId = intent.getStringExtra(((String) actionIdKey[0]).intern());
                    char salt = (char) Color.argb(0, 0, 0, 0);
                    // Packed position 0 is a group position, so getPackedPositionChild gives -1
                    // and the offset is -1683156341. With salt 0 this matches the request key
                    // inputs in handleAction, so both paths read the same extra.
                    int offset = ExpandableListView.getPackedPositionChild(0L) - 1683156340;
                    Object[] requestKey = new Object[1];
                    decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, requestKey);
                    startTransfer((ParcelableWrapper) intent.getParcelableExtra(((String) requestKey[0]).intern()), actionId);
                    return;
                }
                case 5:
                    DialogHelper.dismissProgress(this.activity, false);
                    // The retry listener is built around this receiver, so a retry click comes
                    // back into it.
                    this.activity.handleIntent(intent, new RetryClickListener(this));
                    return;
                default:
                    DialogHelper.dismissProgress(this.activity, false);
                    this.activity.handleBroadcast(intent);
                    return;
            }
        }

        public final void refresh() {
            this.activity.getPendingPaymentFragment().refreshSubmit();
        }

        /**
         * Stores the action and the request details from the intent. It then either refreshes the
         * form, asks for confirmation, or starts the transfer. The stored fields are read later by
         * startTransfer and matchesLastAction.
         */
        private void handleAction(Intent intent) {
            this.lastAction = intent.getAction();
            // An empty string has trimmed length 0, so the salt is 0. makeMeasureSpec(0, 0) is 0,
            // so the offset is -1683156341.
            char requestSalt = (char) TextUtils.getTrimmedLength("");
            int requestOffset = -1683156341 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] requestKey = new Object[1];
            decodeMixed(new char[]{}, new char[]{}, requestSalt, new char[]{}, requestOffset, requestKey);
            ParcelableWrapper parcelableWrapper = (ParcelableWrapper) intent.getParcelableExtra(((String) requestKey[0]).intern());
            int sequenceLength = MotionEvent.axisFromString("") + 31;
            Object[] sequenceKey = new Object[1];
            decodeBlocks(sequenceLength, new char[]{}, sequenceKey);
            this.sequenceNumber = intent.getStringExtra(((String) sequenceKey[0]).intern());
            float complexToFloat = TypedValue.complexToFloat(0);
            int keyCode = KeyEvent.keyCodeFromString("");
            Object[] routeKey = new Object[1];
            decodeMixed(new char[]{}, new char[]{}, (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 56741), new char[]{}, keyCode, routeKey);
            this.paymentRoute = (Account2) intent.getParcelableExtra(((String) routeKey[0]).intern());
            // The tap timeout is far below 65536, so the shift gives 0 and the length is 37.
            int dateLength = (ViewConfiguration.getTapTimeout() >> 16) + 37;
            Object[] dateKey = new Object[1];
            decodeBlocks(dateLength, new char[]{}, dateKey);
            this.executionDate = AppUtils.getCalendar(intent.getExtras(), ((String) dateKey[0]).intern());
            long uptimeMillis = SystemClock.uptimeMillis();
            // Uptime is positive, so the salt is 16514. The touch slop is below 256, so the offset
            // is 0.
            char confirmSalt = (char) (16515 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int confirmOffset = ViewConfiguration.getTouchSlop() >> 8;
            Object[] confirmKey = new Object[1];
            decodeMixed(new char[]{}, new char[]{}, confirmSalt, new char[]{}, confirmOffset, confirmKey);
            boolean needsConfirmation = intent.getBooleanExtra(((String) confirmKey[0]).intern(), false);
            // Broadcasts for another request only reload the fragment
            if (!this.activity.isEmbedded() && !IntentUtils.handleIntent(intent, this.activity.getPendingPaymentFragment().getHtmlMessage().callback)) {
                this.activity.getPendingPaymentFragment().refreshSubmit();
                return;
            }
            // Confirmation delays the launch. The confirm listener gets this receiver and the
            // wrapper, and the dismiss listener gets this receiver; they lead to onConfirmed and
            // onDismissed.
            if (needsConfirmation) {
                showConfirmation(parcelableWrapper);
                return;
            }
            startTransfer(parcelableWrapper);
        }

        private void showConfirmation(ParcelableWrapper<Route> parcelableWrapper) {
            ItemClickListener2 confirmListener = new ItemClickListener2(this, parcelableWrapper);
            DismissClickListener3 dismissListener = new DismissClickListener3(this);
            // The integer arguments are resource ids for the dialog's texts. The final false is
            // passed through to DialogHelper.show.
            DialogHelper.show(this.activity, 2131887419, 2131887417, 2131887418, 2131887663, confirmListener, dismissListener, false);
        }

        public final void onConfirmed(ParcelableWrapper parcelableWrapper) {
            startTransfer(parcelableWrapper);
        }

        /**
         * The sequence number is sent to the session before anything else. An embedded screen then
         * ends its device log session; a plain screen only refreshes the form.
         */
        public final void onDismissed() {
            putSequenceNumber();
            if (this.activity.isEmbedded()) {
                this.activity.getDeviceLogSession().finishSession();
                return;
            }
            this.activity.getPendingPaymentFragment().refreshSubmit();
        }

        private void startTransfer(ParcelableWrapper<Route> parcelableWrapper) {
            startTransfer(parcelableWrapper, null);
        }

        /**
         * The account refs are read from the stored payment before any reset, so the intent keeps
         * them even after resetState runs below. actionId stays null on the one-argument path.
         */
        private void startTransfer(ParcelableWrapper<Route> parcelableWrapper, String actionId) {
            Intent intent = new Intent(this.activity, TransferActivity.class);
            intent.putExtra("EXTRA_DEBIT_ACCOUNT_REF", this.activity.getDebitAccountRef());
            intent.putExtra("EXTRA_CREDIT_ACCOUNT_REF", this.activity.getAccountOffset());
            intent.putExtra("EXTRA_PAYMENT_ROUTE", (Parcelable) this.paymentRoute);
            intent.putExtra("EXTRA_PAYMENT_EXECUTION_DATE", this.executionDate);
            intent.putExtra("EXTRA_AUTHENTICATION_REQUEST", parcelableWrapper);
            intent.putExtra("EXTRA_ACTION_ID", actionId);
            // When the last action matches, the intent carries the sequence number, the pending
            // payment and the embedded flag. Otherwise it carries the recurring payment.
            if (matchesLastAction()) {
                intent.putExtra("EXTRA_SEQUENCE_NUMBER", this.sequenceNumber);
                intent.putExtra("EXTRA_PAYMENT_SUMMARY", this.activity.pendingPayment);
                intent.putExtra("EXTRA_PAYMENT_REQUEST", this.activity.isEmbedded());
            } else {
                intent.putExtra("EXTRA_RECURRING_PAYMENT", this.activity.recurringPayment);
            }
            boolean embedded = this.activity.isEmbedded();
            boolean started;
            // There are three outcomes. Embedded with optional title and an auth request starts a
            // transfer for result code 6. A matching action with no auth request starts a sequence
            // request in the session. Every other case launches the transfer activity directly.
            if (embedded && this.activity.isTitleOptional() && parcelableWrapper != null) {
                intent.putExtra("EXTRA_PAYMENT_REQUEST_BEFORE_LOGIN", true);
                this.activity.startActivityForResult(intent, 6);
                started = true;
            } else if (matchesLastAction() && parcelableWrapper == null) {
                PaymentActivity3 paymentActivity = this.activity;
                DialogHelper.showProgress(paymentActivity, paymentActivity.getString(2131887708), paymentActivity.getString(2131887730));
                this.activity.getSession().startSequenceRequest(this.sequenceNumber);
                // No activity is launched here, so the payment state is kept for the session's
                // reply.
                started = false;
            } else {
                this.activity.startActivity(intent);
                started = true;
            }
            // Payments are cleared only after a transfer activity has been launched.
            if (started) {
                this.activity.resetState();
            }
        }

        private void putSequenceNumber() {
            Bundle bundle = new Bundle();
            // Color.blue(0) is 0, so 30 chars are decoded for the bundle key.
            int length = 30 - Color.blue(0);
            Object[] decoded = new Object[1];
            decodeBlocks(length, new char[]{}, decoded);
            bundle.putString(((String) decoded[0]).intern(), this.sequenceNumber);
            this.activity.getSession().sendArguments(bundle);
        }

        private boolean matchesLastAction() {
            // getBitsPerPixel returns -1 for format 0, so the salt is 0. The edge slop shifted
            // right by 16 gives an offset of 0.
            char salt = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int offset = ViewConfiguration.getEdgeSlop() >> 16;
            Object[] decoded = new Object[1];
            decodeMixed(new char[]{}, new char[]{}, salt, new char[]{}, offset, decoded);
            // equals is called on the decoded string, so a null lastAction (no handleAction call
            // yet) gives false instead of throwing.
            return ((String) decoded[0]).intern().equals(this.lastAction);
        }

        // Decodes an obfuscated string in two-char blocks into result[0]
        private static void decodeBlocks(int length, char[] data, Object[] result) {
            // Each two-char block gets 16 Feistel-style rounds. sum starts at 58224 and drops by
            // 40503 per round, and all char arithmetic wraps modulo 65536. data must have an even
            // length, because each step reads index + 1.
            String decoded;
            // The loop index is a static field shared by every caller, so the lock keeps
            // concurrent decodes from stepping on each other's position.
            synchronized (BlockCipherState.lock) {
                char[] output = new char[data.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < data.length) {
                    block[0] = data[BlockCipherState.index];
                    block[1] = data[BlockCipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        block[1] -= block[0] + sum ^ (block[0] << 4) + leftKeyHigh ^ (block[0] >>> 5) + rightKeyHigh;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + leftKeyLow ^ (block[1] >>> 5) + rightKeyLow;
                        sum -= 40503;
                    }
                    output[BlockCipherState.index] = block[0];
                    output[BlockCipherState.index + 1] = block[1];
                    BlockCipherState.index += 2;
                }
                // Only the first length chars are kept, which trims any padding in the last block.
                // length must not exceed data.length.
                decoded = new String(output, 0, length);
            }
            result[0] = decoded;
        }

        // Decodes an obfuscated string with a mixing keystream into result[0]
        private static void decodeMixed(char[] seed, char[] data, char salt, char[] state, int offset, Object[] result) {
            // state and seed are cloned, so the caller's arrays are left as they are. Both need at
            // least four entries, since indices reach 3. The keystream is a multiply-with-carry
            // generator with multiplier 32718 and modulus 65535.
            String decoded;
            synchronized (MixCipherState.lock) {
                char[] mixed = (char[]) state.clone();
                char[] carry = (char[]) seed.clone();
                // The salt changes only the first state word, and the offset is added to the third
                // carry word with char wraparound.
                mixed[0] = (char) (salt ^ mixed[0]);
                carry[2] += (char) offset;
                int length = data.length;
                char[] output = new char[length];
                MixCipherState.index = 0;
                while (MixCipherState.index < length) {
                    // At index 0 the carry comes from slot 2 and the result goes to slot 3. The
                    // slots then rotate by one each step.
                    int carryIndex = (MixCipherState.index + 2) % 4;
                    int mixIndex = (MixCipherState.index + 3) % 4;
                    MixCipherState.value = (char) ((mixed[MixCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                    // The new carry is worked out from mixed[mixIndex] before that slot is
                    // overwritten on the next line. Swapping the two lines would change every
                    // later char.
                    carry[mixIndex] = (char) ((mixed[mixIndex] * 32718 + carry[carryIndex]) / 65535);
                    mixed[mixIndex] = MixCipherState.value;
                    int position = MixCipherState.index;
                    char encrypted = data[MixCipherState.index];
                    // The output char is the freshly stored generator value XOR the data char XOR
                    // the three masks. All are cast down to 16 bits.
                    output[position] = (char) (int) (mixed[mixIndex] ^ encrypted ^ maskLong ^ maskInt ^ maskChar);
                    MixCipherState.index++;
                }
                decoded = new String(output);
            }
            result[0] = decoded;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(getTitleRes());
        // Both payments are cleared before anything else, so a recreated activity never carries an
        // old payment into a transfer launch.
        resetState();
        if (bundle != null) {
            // On recreation any leftover picker dialog is removed and no new form is created. The
            // restored fragment is kept as the current one.
            dismissDialog(TAG_ADDRESSBOOK_DIALOG);
            return;
        }
        PendingPayment pendingPaymentExtra = (PendingPayment) getIntent().getParcelableExtra("ACTION_PENDING_PAYMENT");
        // A missing extra gives an empty PendingPayment, so the form always gets a non-null
        // payment.
        showFragment(createFragment(pendingPaymentExtra == null ? new PendingPayment() : pendingPaymentExtra));
    }

    @Override
    public NavSection getCurrentTabId() {
        return NavSection.TRANSFER;
    }

    @Override
    public final void onSelectionChanged(boolean outboxAvailable) {
        Intent intent = new Intent(this, PaymentTabsActivity.class);
        intent.putExtra("EXTRA_PENDING_PAYMENTS_AVAILABLE", outboxAvailable);
        startActivity(intent);
    }

    @Override
    public final void onAccountClicked(int debitAccountRef, String accountNumber) {
        // Orientation 2 is landscape. Landscape opens the picker dialog in place; portrait opens
        // the edit activity under request code 5, whose result onActivityResult handles.
        if (getResources().getConfiguration().orientation == 2) {
            openAccountPicker(accountNumber, debitAccountRef);
            return;
        }
        Intent intent = new Intent(this, AccountEditActivity.class);
        intent.putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber);
        intent.putExtra("EXTRA_DEBIT_ACCOUNT_REF", debitAccountRef);
        startActivityForResult(intent, 5);
    }

    @Override
    public final void onPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        this.pendingPayment = pendingPayment;
        Bundle bundle = new Bundle();
        Object[] decoded = new Object[1];
        decodeXor(22669 - KeyEvent.getDeadChar(0, 0), new char[]{}, decoded);
        bundle.putParcelable(((String) decoded[0]).intern(), pendingPayment);
        decoded = new Object[1];
        decodeXor(getPackageName().codePointAt(9) + 39612, new char[]{}, decoded);
        bundle.putBoolean(((String) decoded[0]).intern(), beneficiaryChanged);
        decoded = new Object[1];
        decodeXor(getPackageName().codePointAt(3) + 44674, new char[]{}, decoded);
        bundle.putInt(((String) decoded[0]).intern(), beneficiaryId);
        decoded = new Object[1];
        decode(TextUtils.indexOf("", '0', 0, 0) + 1, new char[]{}, decoded);
        bundle.putBoolean(((String) decoded[0]).intern(), saveBeneficiary);
        getSession().startRequest(bundle);
    }

    @Override
    public final void onRecurringPaymentLoaded(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        this.recurringPayment = recurringPayment;
        Bundle bundle = new Bundle();
        Object[] decoded = new Object[1];
        decodeXor(24509 - View.resolveSize(0, 0), new char[]{}, decoded);
        bundle.putParcelable(((String) decoded[0]).intern(), recurringPayment);
        decoded = new Object[1];
        decodeXor(getResources().getString(2131886282).substring(12, 13).length() + 39718, new char[]{}, decoded);
        bundle.putBoolean(((String) decoded[0]).intern(), beneficiaryChanged);
        decoded = new Object[1];
        decodeXor(Color.rgb(0, 0, 0) + 16822005, new char[]{}, decoded);
        bundle.putInt(((String) decoded[0]).intern(), beneficiaryId);
        decoded = new Object[1];
        decode(getPackageName().length() - 23, new char[]{}, decoded);
        bundle.putBoolean(((String) decoded[0]).intern(), saveBeneficiary);
        getSession().open(recurringPayment, beneficiaryChanged, beneficiaryId, saveBeneficiary);
    }

    private void openAccountPicker(String accountNumber, int debitAccountRef) {
        // setChecked() serves as the fragment manager here, the same one used for the dialog
        // lookups below.
        DebitAccountDialog.newInstance(accountNumber, debitAccountRef).showDialog(setChecked(), TAG_ADDRESSBOOK_DIALOG);
    }

    @Override
    public final void onDone() {
        if (getDebitAccountDialog() != null) {
            getDebitAccountDialog().resetState();
            return;
        }
        if (getTransactionDialog() != null) {
            getTransactionDialog().resetState();
        }
    }

    @Override
    public final void onInternalItemSelected(int accountRef) {
        // Each selection callback first removes the picker dialog, so choosing an account closes
        // it before the form is updated.
        updateOverlay();
        getPendingPaymentFragment().loadAccountRef(accountRef);
    }

    @Override
    public final void onInternalAccountSelected(String name, String number) {
        updateOverlay();
        getPendingPaymentFragment().write(name, number);
    }

    @Override
    public final void onExternalAccountSelected(String accountName, String accountNumber, Calendar calendar) {
        updateOverlay();
        getPendingPaymentFragment().onAccountSelected(accountName, accountNumber, calendar);
    }

    @Override
    public final void onContactSelected(String fullName, String accountNumber, String accountNickName, int sequence, Calendar calendar) {
        getDebitAccountDialog().showItemEditor(fullName, accountNumber, accountNickName, sequence, calendar);
    }

    @Override
    public final void onAddContactClicked() {
        getDebitAccountDialog().setAdapter();
    }

    /**
     * When no picker dialog is showing, nothing is removed and no transaction is begun.
     */
    private void updateOverlay() {
        DebitAccountDialog debitAccountDialog = getDebitAccountDialog();
        if (debitAccountDialog == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction transaction = setChecked().beginTransaction();
        transaction.remove(debitAccountDialog);
        transaction.commit();
    }

    private DebitAccountDialog getDebitAccountDialog() {
        return (DebitAccountDialog) setChecked().findFragmentByTag(TAG_ADDRESSBOOK_DIALOG);
    }

    private SearchRequest getTransactionDialog() {
        return (SearchRequest) setChecked().findFragmentByTag("transactionDialog");
    }

    private TransferFormFragment getPendingPaymentFragment() {
        // Casts the current fragment. This holds as long as the current fragment is the one
        // createFragment made.
        return (TransferFormFragment) getCurrentFragment();
    }

    private DeviceLogSession getDeviceLogSession() {
        // Casts the same current fragment to a different type. The receiver only calls this when
        // isEmbedded is true.
        return (DeviceLogSession) getCurrentFragment();
    }

    @Override
    public void handleIntent(Intent intent, DialogInterface.OnClickListener onClickListener) {
        float minVolume = AudioTrack.getMinVolume();
        Object[] decoded = new Object[1];
        // AudioTrack.getMinVolume returns 0.0, so the key is 0.
        decode(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, new char[]{}, decoded);
        // Only error code 23029 gets its own dialog; a missing extra (-1) and every other code go
        // to the parent handler. The dialog text comes from help-store entry 712, whose first two
        // strings are passed to the builder.
        if (intent.getIntExtra(((String) decoded[0]).intern(), -1) != 23029) {
            super.handleIntent(intent, onClickListener);
            return;
        }
        String[] messages = getSession().getHelpStore().getErrorMessages(712);
        DialogHelper.DialogBuilder dialogHolder = DialogHelper.create(this, messages[0], messages[1], false);
        AlertDialog.Builder builder = dialogHolder.builder;
        // The holder exposes either a builder or a fallback builder, and the positive button goes
        // on whichever one is present.
        if (builder == null) {
            dialogHolder.fallbackBuilder.setPositiveButton(2131887726, null);
        } else {
            builder.setPositiveButton(2131887726, null);
        }
        // The progress dialog is dismissed before the error dialog is shown, so the two never
        // appear together.
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, dialogHolder);
    }

    public ScreenType getScreenType() {
        return ScreenType.TRANSFER;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.receiver = new ActionReceiver();
        IntentFilter intentFilter = new IntentFilter();
        Object[] decoded = new Object[1];
        decode(getPackageName().codePointAt(12) - 110, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(getResources().getString(2131887329).substring(15, 16).length() - 1, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        // A group packed position gives child -1, so the key is 0.
        decode(ExpandableListView.getPackedPositionChild(0L) + 1, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        decoded = new Object[1];
        // Uptime is positive, so the key is 36629.
        decodeXor(36630 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decodeXor(getResources().getString(2131886451).substring(0, 13).codePointAt(0) + 57698, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decodeXor(getApplicationInfo().targetSdkVersion + 57848, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        // TextUtils.indexOf on an empty string gives -1, so the key is 0. The same zero key comes
        // from makeMeasureSpec(0, 0) below and from the positive elapsedRealtime sign minus 1.
        decode(-1 - TextUtils.indexOf("", '0', 0, 0), new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        decoded = new Object[1];
        decode(getResources().getString(2131886655).substring(0, 12).length() - 12, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        decoded = new Object[1];
        decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, new char[]{}, decoded);
        intentFilter.addAction(((String) decoded[0]).intern());
        LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public void onPause() {
        if (this.receiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
        super.onPause();
    }

    /**
     * Clears both payments. Called from onCreate and from the receiver after it launches a
     * transfer activity.
     */
    private void resetState() {
        this.pendingPayment = null;
        this.recurringPayment = null;
    }

    private int getDebitAccountRef() {
        // The pending payment takes precedence over the recurring one, and -1 means neither is
        // set. getAccountOffset uses the same order but returns the credit ref.
        PendingPayment pendingPayment = this.pendingPayment;
        if (pendingPayment != null) {
            return pendingPayment.debitAccountRef;
        }
        RecurringPayment recurringPayment = this.recurringPayment;
        if (recurringPayment != null) {
            return recurringPayment.debitAccountRef;
        }
        return -1;
    }

    private int getAccountOffset() {
        PendingPayment pendingPayment = this.pendingPayment;
        if (pendingPayment != null) {
            return pendingPayment.creditAccountRef;
        }
        RecurringPayment recurringPayment = this.recurringPayment;
        if (recurringPayment != null) {
            return recurringPayment.creditAccountRef;
        }
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 5) {
            if (resultCode == -1) {
                String name = intent.getStringExtra("RESULT_NAME");
                String accountNumber = intent.getStringExtra("RESULT_ACCOUNT_NUMBER");
                Calendar calendar = AppUtils.getCalendar(intent.getExtras(), "RESULT_LAST_USED_DATE");
                int accountRef = intent.getIntExtra("RESULT_ACCOUNT_REF", -1);
                if (intent.getBooleanExtra("RESULT_INTERNAL_ACCOUNT", false)) {
                    // An internal account with no name returned only a ref, so the form loads it
                    // by ref instead of by name and number.
                    if (name == null) {
                        onInternalItemSelected(accountRef);
                        return;
                    }
                    onInternalAccountSelected(name, accountNumber);
                    return;
                }
                onExternalAccountSelected(name, accountNumber, calendar);
            }
        } else if (requestCode == 0) {
            if (resultCode == -1) {
                // A successful scan with no draft attached is ignored, and the form is left
                // unchanged.
                SubmissionDraft submissionDraft = (SubmissionDraft) intent.getParcelableExtra("EXTRA_ACCEPTGIRO_SCAN_RESULT");
                if (submissionDraft == null) {
                    return;
                }
                getPendingPaymentFragment().applySubmissionDraft(submissionDraft);
            }
        } else if (requestCode == 6) {
            if (resultCode == -1) {
                // After a successful transfer before login, the user goes to the main screen and
                // this screen finishes.
                openMain();
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP brings an existing main activity to the front and closes the activities above
        // it in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public final void openAcceptgiroScan() {
        startActivityForResult(new Intent(this, AcceptgiroScanActivity.class), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and an empty array counts as a denial.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            openAcceptgiroScan();
            return;
        }
        // On denial the user gets a dialog whose action is a ReloadAction tied to this activity.
        DialogHelper.show(this, 2131887720, 2131887721, 2131887688, 2131887663, new ReloadAction(this), DialogStyle.INSTANCE, false);
    }

    /**
     * Subclasses can return a different form fragment. onCreate passes in the extra or an empty
     * payment.
     */
    protected BaseFragment createFragment(PendingPayment pendingPayment) {
        return TransferFormFragment.newInstance(pendingPayment);
    }

    // Decodes an obfuscated string with a seeded keystream into result[0]
    private static void decode(int key, char[] data, Object[] result) {
        // expand returns a buffer whose first four chars are the key prefix. Every later char is
        // XORed with prefix char index % 4 and with (index - 4) * seedKey. The prefix itself never
        // changes, and the returned string leaves it out.
        String decoded;
        synchronized (SeedCipherState.lock) {
            char[] chars = SeedCipherState.expand(seedKey, data, key);
            SeedCipherState.index = 4;
            while (SeedCipherState.index < chars.length) {
                SeedCipherState.offset = SeedCipherState.index - 4;
                chars[SeedCipherState.index] = (char) (int) (chars[SeedCipherState.index] ^ chars[SeedCipherState.index % 4]
                        ^ SeedCipherState.offset * seedKey);
                SeedCipherState.index++;
            }
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    // Decodes an obfuscated string with a position-dependent XOR into result[0]
    private static void decodeXor(int key, char[] data, Object[] result) {
        // output[i] is data[i] XOR i * key XOR xorKey. At i = 0 only xorKey applies. i * key can
        // overflow int, but only its low 16 bits reach the output.
        String decoded;
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            char[] output = new char[data.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < data.length) {
                output[XorCipherState.index] = (char) (int) (data[XorCipherState.index]
                        ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                XorCipherState.index++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    @Override
    public final void onPendingPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
    }

    @Override
    public final void onLoadingFinished(boolean loading) {
    }

    @Override
    public final void onRecurringPaymentUpdated(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
    }

    @Override
    public final void onDialogDismissed() {
    }

    // The address book opens in a dialog here, which has no add menu to show or hide.
    @Override
    public final void onAddContactAvailable(boolean available) {
    }

    // New payments only: the form shows no delete button here.
    @Override
    public final void onLoadingChanged() {
    }

    /**
     * Read once in onCreate. Subclasses can give their own title resource.
     */
    protected int getTitleRes() {
        return 2131887598;
    }

    protected boolean isEmbedded() {
        // Always false here, so the receiver's embedded branches run only in subclasses that
        // return true.
        return false;
    }

    protected boolean isTitleOptional() {
        // Only checked by startTransfer, and only when isEmbedded is true and an auth request is
        // present.
        return false;
    }

    @Override
    public final void onRecurringPaymentChanged(RecurringPayment recurringPayment) {
    }
}
