/*
 * Runs a payment-request flow inside a bottom-navigation activity. It shows a request form, opens
 * a calculator for the amount, and submits the finished request through the session with a
 * progress dialog up. A PaymentReceiver registered between onResume and onPause answers the result
 * broadcast: it either pushes a share screen or hands the intent to handleBroadcast. The account
 * number from the submitted request is kept on the instance and survives recreation through the
 * saved bundle, and the share screen later reads it. Leaving the share screen, by back or by done,
 * returns to PaymentRequestListActivity. The static counters are shared by every instance and by
 * the nested receiver.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.math.BigDecimal;

public class PaymentActivity2 extends BottomNavActivity implements PaymentRequestFragment2.Activity, PaymentRequestCalculatorFragment.Listener, PaymentRequestShareFragment.Listener, ActivityCallbacks.Host {
    // Counters that drive the opaque branch checks in this class.
    private static int stateIndex = 1;
    private static int stateCursor;
    /**
     * Mixed by XOR into every character that decodeString produces.
     */
    private static long stringKey = -4518229491926027915L;
    /**
     * Non-null only between onResume and onPause, so each resume registers exactly one fresh
     * receiver.
     */
    private BroadcastReceiver receiver;

    /**
     * Set by onRequestSubmitted and saved under EXTRA_ACCOUNT_NUMBER. The receiver reads it when
     * it builds the share screen, so it must be set before the result broadcast arrives.
     */
    private String accountNumber;

    /**
     * A fresh start builds the form from the launching intent. On recreation no new form is shown;
     * only the account number is restored, and updateCalculator handles any calculator left over
     * under its tag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        stateCursor = (stateIndex + 59) % 128;
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.accountNumber = savedInstanceState.getString("EXTRA_ACCOUNT_NUMBER");
            updateCalculator();
        } else {
            stateCursor = (stateIndex + 15) % 128;
            showFragment(createPaymentRequest());
            stateCursor = (stateIndex + 73) % 128;
        }
    }

    /**
     * The prefilled form needs both extras. For example, EXTRA_ACCOUNT_REF 3 with EXTRA_AMOUNT
     * "12.50" gives newInstance(3, 12.50). A missing ref (read as the default -1) or a missing
     * amount falls back to the empty newInstance().
     */
    private PaymentRequestFragment2 createPaymentRequest() {
        PaymentRequestFragment2 paymentRequest;
        Intent intent = getIntent();
        int intExtra = intent.getIntExtra("EXTRA_ACCOUNT_REF", -1);
        String stringExtra = intent.getStringExtra("EXTRA_AMOUNT");
        // A non-numeric amount string makes the BigDecimal constructor throw
        // NumberFormatException; an absent string leaves the amount null.
        BigDecimal bigDecimal = stringExtra != null ? new BigDecimal(stringExtra) : null;
        if (intExtra != -1 && bigDecimal != null) {
            int step = stateIndex + 121;
            stateCursor = step % 128;
            paymentRequest = PaymentRequestFragment2.newInstance(intExtra, bigDecimal);
            if (step % 2 != 0) {
                ((PaymentActivity2) null).superHashCode();
            }
        } else {
            paymentRequest = PaymentRequestFragment2.newInstance();
        }
        int next = stateIndex + 17;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            ((PaymentActivity2) null).superHashCode();
        }

        return paymentRequest;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.receiver = new PaymentReceiver();
        // The seed comes from the character at index 40 of a string resource, so that resource
        // must be at least 41 characters long or substring throws.
        int codePointAt = getResources().getString(R.string.flutter_prefix).substring(40, 41).codePointAt(0);
        Object[] firstAction = new Object[1];
        decodeString(codePointAt + 29928, new char[]{}, firstAction);
        IntentFilter filter = new IntentFilter(((String) firstAction[0]).intern());
        // The nested ternary reduces the packed position to its sign, -1, 0 or 1, which then
        // shifts the seed of the second action.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] secondAction = new Object[1];
        decodeString(5980 - (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)), new char[]{}, secondAction);
        filter.addAction(((String) secondAction[0]).intern());
        // Both actions go into one filter, so a single receiver handles the share result and every
        // other result.
        LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, filter);
        stateIndex = (stateCursor + 31) % 128;
    }

    @Override
    public void onPause() {
        int next = stateIndex + 43;
        stateCursor = next % 128;
        super.onPause();
        if (next % 2 != 0) {
            int zero = 13 / 0;
        }
        // The null check makes a pause without a matching resume skip unregistering. Clearing the
        // field afterwards keeps a second pause from unregistering twice.
        if (this.receiver != null) {
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
            this.receiver = null;
            stateIndex = (stateCursor + 7) % 128;

        }
        // Hides the soft keyboard if a view still holds focus, so it does not stay open over the
        // next screen.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputHelper.hideKeyboard(this, currentFocus);
        }
    }

    /**
     * On the share screen, back behaves like done and leaves for the list instead of returning to
     * the submitted form. On any other screen, the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        int next = stateCursor + 91;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            boolean isShareScreen = getCurrentFragment() instanceof PaymentRequestShareFragment;
            int length = ((Object[]) null).length;
            if (!isShareScreen) {
                super.onBackPressed();
                return;
            }
        } else {
            if (!(getCurrentFragment() instanceof PaymentRequestShareFragment)) {
                super.onBackPressed();
                return;
            }
        }
        stateIndex = (stateCursor + 85) % 128;
        onDoneSelected();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int next = stateCursor + 107;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            // Uses the same key that onCreate reads back when the activity is recreated.
            bundle.putString("EXTRA_ACCOUNT_NUMBER", this.accountNumber);
            super.onSaveInstanceState(bundle);
        } else {
            bundle.putString("EXTRA_ACCOUNT_NUMBER", this.accountNumber);
            super.onSaveInstanceState(bundle);
            int zero = 54 / 0;
        }
        stateIndex = (stateCursor + 39) % 128;
    }

    /**
     * Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE: there the calculator opens as a
     * dialog, and in portrait it is shown as a tagged fragment. Both paths use
     * TAG_CALCULATOR_DIALOG, so findCalculatorDialog finds it either way.
     */
    @Override
    public final void onAmountChanged(BigDecimal bigDecimal) {
        BaseDialogFragment calculatorDialog = CalculatorDialog.newInstance(bigDecimal);
        if (getResources().getConfiguration().orientation == 2) {
            stateIndex = (stateCursor + 57) % 128;
            int next = stateCursor + 25;
            stateIndex = next % 128;
            if (next % 2 != 0) {
                calculatorDialog.show(fragmentManager(), "TAG_CALCULATOR_DIALOG");
            } else {
                calculatorDialog.show(fragmentManager(), "TAG_CALCULATOR_DIALOG");
                int zero = 44 / 0;
            }
        } else {
            showTaggedFragment(calculatorDialog, "TAG_CALCULATOR_DIALOG");
        }
    }

    /**
     * The calculator is removed first, so the form is on top again before the value is written.
     * The amount is applied only if the current fragment is the request form, and focus then moves
     * to the description field.
     */
    @Override
    public final void onAmountCalculated(BigDecimal bigDecimal) {
        updateCalculator();
        ScreenFragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof PaymentRequestFragment2) {
            int next = stateIndex + 21;
            stateCursor = next % 128;
            if (next % 2 != 0) {
                PaymentRequestFragment2 paymentRequest = (PaymentRequestFragment2) currentFragment;
                paymentRequest.amountInput.setValue(bigDecimal);
                paymentRequest.descriptionInput.setFocus();
                int length = ((Object[]) null).length;
            } else {
                PaymentRequestFragment2 paymentRequest = (PaymentRequestFragment2) currentFragment;
                paymentRequest.amountInput.setValue(bigDecimal);
                paymentRequest.descriptionInput.setFocus();
            }
        }
        stateCursor = (stateIndex + 15) % 128;
    }

    /**
     * Delegates the requested screen to handleResult.
     */
    @Override
    public final void navigateTo(ActivityCallbacks.Screen page) {
        int next = stateIndex + 3;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            handleResult(page);
            ((PaymentActivity2) null).superHashCode();
        } else {
            handleResult(page);
        }
    }

    @Override
    public final void onDoneSelected() {
        // CLEAR_TOP brings an existing list activity forward and removes the activities stacked
        // above it. The extra asks the list to scroll to its payment requests, and finish() closes
        // this activity even if it is not above the list.
        Intent intent = new Intent(this, PaymentRequestListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_SCROLL_TO_PAYMENT_REQUESTS", true);
        startActivity(intent);
        finish();
        stateCursor = (stateIndex + 61) % 128;
    }

    /**
     * Does nothing if no fragment has the calculator tag. If the calculator exists but is not
     * showing as a dialog, back handling removes it instead; that runs the default back behaviour
     * unless the share screen is current. A showing dialog is removed with a fragment transaction.
     */
    private void updateCalculator() {
        CalculatorDialog findCalculatorDialog;
        int next = stateIndex + 81;
        stateCursor = next % 128;
        if (next % 2 == 0) {
            findCalculatorDialog = findCalculatorDialog();
            if (findCalculatorDialog == null)
                return;
        } else {
            findCalculatorDialog = findCalculatorDialog();
            int length = ((Object[]) null).length;
            if (findCalculatorDialog == null)
                return;
        }
        if (!findCalculatorDialog.isShowing()) {
            onBackPressed();
            return;
        }
        int step = stateIndex + 19;
        stateCursor = step % 128;
        if (step % 2 != 0) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager().beginTransaction();
            transaction.remove(findCalculatorDialog);
            transaction.commit();
            ((PaymentActivity2) null).superHashCode();
        } else {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager().beginTransaction();
            transaction.remove(findCalculatorDialog);
            transaction.commit();
        }

    }

    /**
     * The lookup is by tag only. It returns null when nothing carries the tag, and a fragment of
     * another type under that tag fails the cast with ClassCastException.
     */
    private CalculatorDialog findCalculatorDialog() {
        stateCursor = (stateIndex + 17) % 128;
        CalculatorDialog calculatorDialog = (CalculatorDialog) fragmentManager().findFragmentByTag("TAG_CALCULATOR_DIALOG");
        int next = stateCursor + 17;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int zero = 15 / 0;
        }
        return calculatorDialog;

    }

    /**
     * Shows a progress dialog that stays up until the receiver or handleError dismisses it. The
     * account number is stored here so the share screen can use it after the broadcast arrives.
     */
    @Override
    public final void onRequestSubmitted(int accountRef, String accountNumber, BigDecimal bigDecimal, String description) {
        DialogHelper.showProgress(this, getString(R.string.prompt_dialog_title), getString(R.string.prompt_dialog_waiting_message));
        this.accountNumber = accountNumber;
        Bundle bundle = new Bundle();
        // Each bundle key is decoded from a seed. Two seeds come from string resources and one
        // from the package name length; the substring bounds throw if a resource is shorter than
        // they need.
        int refKeySeed = getResources().getString(2131887658).substring(7, 8).codePointAt(0) + 21220;
        Object[] refKey = new Object[1];
        decodeString(refKeySeed, new char[]{}, refKey);
        bundle.putInt(((String) refKey[0]).intern(), accountRef);
        int textKeySeed = getResources().getString(2131886883).substring(0, 37).length() + 622;
        Object[] textKey = new Object[1];
        decodeString(textKeySeed, new char[]{}, textKey);
        bundle.putString(((String) textKey[0]).intern(), description);
        int amountKeySeed = getPackageName().length() + 21464;
        Object[] amountKey = new Object[1];
        decodeString(amountKeySeed, new char[]{}, amountKey);
        String amountKeyName = ((String) amountKey[0]).intern();
        // The amount is stored as its decimal string and left out of the bundle when null, so the
        // receiving side must handle a missing amount.
        if (bigDecimal != null) {
            int next = stateCursor + 79;
            stateIndex = next % 128;
            if (next % 2 == 0) {
                bundle.putString(amountKeyName, bigDecimal.toString());
                ((PaymentActivity2) null).superHashCode();
            } else {
                bundle.putString(amountKeyName, bigDecimal.toString());
            }
        }
        // Submission is asynchronous; its outcome returns as a broadcast to PaymentReceiver or
        // through handleError.
        getSession().submit(bundle);
        stateCursor = (stateIndex + 71) % 128;
    }

    @Override
    public void handleError(Intent intent, DialogInterface.OnClickListener onClickListener) {
        stateIndex = (stateCursor + 125) % 128;
        Object[] codeKey = new Object[1];
        decodeString(1999 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, codeKey);
        // The error code falls back to -1 when the extra is absent, and -1 takes the generic
        // super.handleError path.
        int errorCode = intent.getIntExtra(((String) codeKey[0]).intern(), -1);
        DynamicHelpStore shortcut = getSession().getHelpStore();
        // Only codes 524, 1010 and 1011 get a payment-request-specific dialog; every other code
        // goes to super.handleError.
        if (errorCode != 524 && errorCode != 1010) {
            stateIndex = (stateCursor + 117) % 128;
            if (errorCode != 1011) {
                stateIndex = (stateCursor + 103) % 128;
                super.handleError(intent, onClickListener);
                return;
            }
        }
        // Index 0 of the help store result is used as the dialog title and index 1 as the message.
        String[] titleAndMessage = shortcut.getErrorMessages(errorCode, "payment_request");
        DialogHelper.DialogBuilder dialogBuilder = DialogHelper.create(this, titleAndMessage[0], titleAndMessage[1], false);
        AlertDialog.Builder builder = dialogBuilder.builder;
        // The helper fills either the platform builder or the compat builder, so the OK button
        // goes on whichever one is present. A null listener means OK only closes the dialog.
        if (builder != null) {
            builder.setPositiveButton(R.string.OK, null);
        } else {
            dialogBuilder.compatBuilder.setPositiveButton(R.string.OK, null);
        }
        // The submit progress dialog is dismissed before the error dialog is shown, so the two
        // never stack.
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, dialogBuilder);
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        String decoded;
        // The seed and index live in shared static state, so the lock stops concurrent calls from
        // mixing each other's values. Character i becomes encoded[i] XOR (i * seed) XOR stringKey,
        // truncated to 16 bits, so the output is as long as the input.
        synchronized (StringDecoderState.lock) {
            StringDecoderState.seed = seed;
            char[] chars = new char[encoded.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < encoded.length) {
                chars[StringDecoderState.index] = (char) (int) (encoded[StringDecoderState.index]
                        ^ StringDecoderState.index * StringDecoderState.seed ^ stringKey);
                StringDecoderState.index++;
            }
            decoded = new String(chars);
        }
        result[0] = decoded;
    }

    /**
     * Only advances the shared counters; the status and flag are not read.
     */
    @Override
    public void onFragmentEvent(String status, boolean enabled) {
        stateIndex = (stateCursor + 105) % 128;
    }

    @Override
    public void onPadding() {
        int next = stateCursor + 113;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            ((PaymentActivity2) null).superHashCode();
        }
    }

    /**
     * Forwards submit results back to the enclosing activity, which it captures when it is
     * constructed. Every broadcast first dismisses the progress dialog, so no outcome leaves it on
     * screen.
     */
    public final class PaymentReceiver extends BroadcastReceiver {
        /**
         * The source characters for decodeTableString; the offset and length in params select a
         * slice of this table.
         */
        private static char[] receiverTable;
        private static int receiverCursor;
        private static int receiverIndex;
        private PaymentActivity2 activity;

        static {
            receiverTable = new char[]{};
            receiverIndex = 1;
            receiverCursor = 0;
        }

        public PaymentReceiver() {
            this.activity = PaymentActivity2.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            DialogHelper.dismissProgress(this.activity, false);
            String action = intent.getAction();
            int match = -1;
            // Comparing hashCode first is a cheap filter, so the decode and equals run only for an
            // action whose hash matches.
            if (action.hashCode() == -548979251) {
                Object[] shareAction = new Object[1];
                decodeTableString(true, new int[]{}, new byte[]{}, shareAction);
                if (action.equals(((String) shareAction[0]).intern())) {
                    receiverIndex = (receiverCursor + 43) % 128;
                    match = 0;
                }
            }
            // The share action pushes a share screen built from the parcelable record and the
            // stored account number. It returns early so handleBroadcast does not also process
            // this intent.
            if (match == 0) {
                Object[] recordKey = new Object[1];
                decodeTableString(false, new int[]{}, new byte[]{}, recordKey);
                OrderRecord orderRecord = (OrderRecord) intent.getParcelableExtra(((String) recordKey[0]).intern());
                PaymentActivity2 paymentActivity = this.activity;
                paymentActivity.pushFragment(PaymentRequestShareFragment.newInstance(orderRecord, paymentActivity.accountNumber));
                return;
            }
            int next = receiverCursor + 53;
            receiverIndex = next % 128;
            if (next % 2 == 0) {
                this.activity.handleBroadcast(intent);
                int zero = 27 / 0;
                return;
            }
            // Any other action goes to the activity's general broadcast handling.
            this.activity.handleBroadcast(intent);
        }

        // Decodes an obfuscated string from the receiver's character table into result[0].
        private static void decodeTableString(boolean reverse, int[] params, byte[] flags, Object[] result) {
            // params is read as offset, length, shift and rotation, and the steps run in a fixed
            // order: slice, unpack, rotate, reverse, then shift. All steps share one index in
            // CharTableDecoderState, which the lock guards.
            String decoded;
            synchronized (CharTableDecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = receiverTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Unpacking doubles each character, adds 1 when its flag is 1, and subtracts the
                // previous unpacked output. For example, 3 with flag 1 after 0 gives 7, and then 5
                // with flag 0 gives 10 minus 7, which is 3.
                if (flags != null) {
                    char[] unpacked = new char[length];
                    CharTableDecoderState.index = 0;
                    char previous = '\0';
                    while (CharTableDecoderState.index < length) {
                        if (flags[CharTableDecoderState.index] == 1) {
                            unpacked[CharTableDecoderState.index] = (char) ((chars[CharTableDecoderState.index]
                                    << 1) + 1 - previous);
                        } else {
                            unpacked[CharTableDecoderState.index] = (char) ((chars[CharTableDecoderState.index]
                                    << 1) - previous);
                        }
                        previous = unpacked[CharTableDecoderState.index];
                        CharTableDecoderState.index++;
                    }
                    chars = unpacked;
                }
                // Rotates left by the rotation count: "ABCDE" with rotation 2 becomes "CDEAB",
                // because the first two characters move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharTableDecoderState.index = 0;
                    while (CharTableDecoderState.index < length) {
                        reversed[CharTableDecoderState.index] = chars[length - CharTableDecoderState.index - 1];
                        CharTableDecoderState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts the same shift from every character, wrapping within the 16-bit char
                // range.
                if (shift > 0) {
                    CharTableDecoderState.index = 0;
                    while (CharTableDecoderState.index < length) {
                        chars[CharTableDecoderState.index] = (char) (chars[CharTableDecoderState.index] - params[2]);
                        CharTableDecoderState.index++;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }
    }

    /**
     * Returns the inherited hashCode from the superclass, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
