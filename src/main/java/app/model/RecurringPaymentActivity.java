/*
 * Edits a recurring payment through a TransferFormFragment and reacts to the results the session
 * object reports back. onCreate takes SessionData from the launch intent, or from saved state, and
 * places the form. The form and the address book dialog call back through the listener and host
 * interfaces, and those callbacks show progress and hand updated payments to getSession().
 * onResume registers two local broadcast receivers for action names that the static decode helpers
 * build at run time, and onPause unregisters them, so broadcasts arrive only while the screen is
 * resumed. PaymentReceiver finishes the screen, records route and date, or starts
 * TransferActivity; AccountReceiver shows a toast for matched actions; both pass any other action
 * to handleBroadcast.
 */
package app.model;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Calendar;

public class RecurringPaymentActivity extends BottomNavActivity implements DatePickerDialog.OnDateSetListener,
        AccountPickerFragment.Listener, EditAddressBookItemFragment.Callback, TransferFormFragment.Host {
    // Key material for the string decoders below.
    private static char signal = '\u6214';
    /**
     * XORed, together with packet and signal, into every char that decryptKeyed emits.
     */
    private static long surplus;
    private static int packet;
    // Counters whose parity only picks between equivalent branches.
    private static int pulse;
    private static int echo = 1;
    /**
     * Source table for decryptTable, which copies params[1] chars from it starting at index
     * params[0].
     */
    private static char[] vector = {};
    /**
     * Set by onRecurringPaymentUpdated and onRecurringPaymentChanged, then sent to
     * TransferActivity as EXTRA_RECURRING_PAYMENT.
     */
    private RecurringPayment recurringPayment;
    /**
     * Both receivers are non-null only between onResume and onPause; onPause checks for null and
     * clears them, so a second pause does not unregister twice.
     */
    private PaymentReceiver paymentReceiver;
    private AccountReceiver accountReceiver;
    /**
     * Saved and restored under EXTRA_DELETE_RECURRING_PAYMENT so the flag survives the activity
     * being recreated.
     */
    private boolean deleteRecurring;
    /**
     * Comes from EXTRA_PAYMENT in the intent or the saved bundle; onPendingPaymentUpdated replaces
     * it with the updated pending payment.
     */
    private SessionData sessionData;

    /**
     * Receives the account actions registered in onResume and shows a toast for the matched ones;
     * every other action is forwarded to the activity's handleBroadcast.
     */
    final class AccountReceiver extends BroadcastReceiver {
        /**
         * nova, cosmic, photon and solar are the four round keys that decryptBlocks adds in each
         * round.
         */
        private static char nova = '\u77d0';
        private static int quantum;
        private static char cosmic = '\uce51';
        private static char photon = '\u6e6b';
        private static int lunar = 1;
        private static char solar = '\uc9ff';
        private RecurringPaymentActivity activity;

        /**
         * Binds to the enclosing activity so that onReceive can reach handleBroadcast.
         */
        private AccountReceiver() {
            this.activity = RecurringPaymentActivity.this;
        }

        /**
         * onResume builds the receiver through this constructor; the byte argument is not used and
         * only selects this overload.
         */
        AccountReceiver(byte b) {
            this();
        }

        /**
         * Either branch of the parity test compares the action with a decoded name and shows the
         * toast for resource 2131886395. A match with the name decoded at the third call shows
         * resource 2131886397 instead. Only an action that matches none of them reaches
         * handleBroadcast.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = lunar + 63;
            quantum = i % 128;
            String action;
            Object[] result = new Object[1];
            if (i % 2 == 0) {
                action = intent.getAction();
                decryptBlocks(47 - Gravity.getAbsoluteGravity(0, 0), new char[]{}, result);
                if (((String) result[0]).intern().equals(action)) {
                    AppUtils.showToast(context, context.getString(2131886395), 0);
                    return;
                }
            } else {
                action = intent.getAction();
                decryptBlocks(114 % Gravity.getAbsoluteGravity(1, 1), new char[]{}, result);
                if (((String) result[0]).intern().equals(action)) {
                    AppUtils.showToast(context, context.getString(2131886395), 0);
                    return;
                }
            }
            // The fade duration shifted right by 16 is 0 for any duration under 65536 ms, which
            // gives a length of 50.
            decryptBlocks(50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, result);
            if (((String) result[0]).intern().equals(action)) {
                AppUtils.showToast(context, context.getString(2131886397), 0);
                int i2 = lunar + 23;
                quantum = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            this.activity.handleBroadcast(intent);
        }

        // Decodes a block-enciphered string of the given length into result[0].
        private static void decryptBlocks(int length, char[] data, Object[] result) {
            String s;
            // The index is a shared static, so the lock keeps concurrent decodes from moving each
            // other's position.
            synchronized (BlockCipherState.lock) {
                char[] out = new char[data.length];
                BlockCipherState.index = 0;
                char[] block = new char[2];
                while (BlockCipherState.index < data.length) {
                    block[0] = data[BlockCipherState.index];
                    // Chars are read in pairs, so data must have an even length, or data[index +
                    // 1] runs past the end.
                    block[1] = data[BlockCipherState.index + 1];
                    // The sum is an int and is not wrapped: after one round it is 58224 - 40503 =
                    // 17721, and after two it is -22782.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Addition binds tighter than XOR, so this subtracts (b0 + sum) ^ ((b0 <<
                        // 4) + cosmic) ^ ((b0 >>> 5) + nova); the compound assignment then narrows
                        // the result back to a char, modulo 65536.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + cosmic ^ (block[0] >>> 5) + nova;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + photon ^ (block[1] >>> 5) + solar;
                        sum -= 40503;
                    }
                    out[BlockCipherState.index] = block[0];
                    out[BlockCipherState.index + 1] = block[1];
                    BlockCipherState.index += 2;
                }
                // Only the first length chars are kept, and length must not exceed data.length.
                s = new String(out, 0, length);
            }
            result[0] = s;
        }
    }

    /**
     * Handles the payment actions registered in onResume: it closes the screen, applies a route
     * change and opens TransferActivity, or forwards unknown actions to the activity.
     */
    final class PaymentReceiver extends BroadcastReceiver {
        private static int river;
        private static int sunrise = 1;
        /**
         * Subtracted from every char in decryptShifted, on top of each call's offset.
         */
        private static int meadow = 17;
        private RecurringPaymentActivity activity;
        /**
         * paymentDate and paymentRoute are filled by handleAction and read by startPaymentScreen.
         * When action index 3 calls startPaymentScreen directly, they hold whatever an earlier
         * handleAction stored, or null if none has run.
         */
        private Calendar paymentDate;
        private PaymentRoute paymentRoute;

        PaymentReceiver() {
            this.activity = RecurringPaymentActivity.this;
        }

        /**
         * Any progress dialog is closed first, whatever the action. The switch then narrows by
         * hashCode and confirms with equals, because two strings can share a hash. Index 0
         * finishes the screen, 1 and 2 go to handleAction with flag false or true, 3 goes to
         * startPaymentScreen, and -1 goes to handleBroadcast.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            int i = river + 123;
            sunrise = i % 128;
            int i1 = i % 2;
            String action = intent.getAction();
            DialogHelper.dismissProgress(this.activity, false);
            int actionIndex;
            Object[] result = new Object[1];
            switch (action.hashCode()) {
                case -1936520718: {
                    // combineMeasuredStates(0, 0) is 0, so the length is 63. complexToFraction of
                    // 0 is 0.0, so the offset is 94, and the rotation is 47.
                    int length = View.combineMeasuredStates(0, 0) + 63;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 94;
                    int rotation = View.combineMeasuredStates(0, 0) + 47;
                    decryptShifted(true, new char[]{}, length, offset, rotation, result);
                    if (action.equals(((String) result[0]).intern())) {
                        actionIndex = 3;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
                case -1195121117: {
                    // indexOf on an empty string returns -1, so the length is 72 + 1 = 73. Uptime
                    // is positive, giving an offset of 94, and lastIndexOf returns -1, giving a
                    // rotation of 10.
                    int length = 72 - TextUtils.indexOf("", '0', 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int offset = 95 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                    int rotation = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                    decryptShifted(false, new char[]{}, length, offset, rotation, result);
                    if (action.equals(((String) result[0]).intern())) {
                        actionIndex = 2;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
                case 962929092: {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0.0, so the length is 48; a positive key timeout gives
                    // a rotation of 23.
                    int length = 48 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int offset = ImageFormat.getBitsPerPixel(0) + 94;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int rotation = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 22;
                    decryptShifted(false, new char[]{}, length, offset, rotation, result);
                    if (action.equals(((String) result[0]).intern())) {
                        int i6 = river + 67;
                        sunrise = i6 % 128;
                        int i7 = i6 % 2;
                        actionIndex = 0;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
                case 2146765666: {
                    // getSize(0) is 0, so the length is 48. A double-tap timeout under 65536 ms
                    // gives an offset of 93, and a positive elapsed time gives a rotation of 41.
                    int length = View.MeasureSpec.getSize(0) + 48;
                    int offset = 93 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int rotation = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 40;
                    decryptShifted(true, new char[]{}, length, offset, rotation, result);
                    if (action.equals(((String) result[0]).intern())) {
                        actionIndex = 1;
                        break;
                    }
                    actionIndex = -1;
                    break;
                }
                default:
                    actionIndex = -1;
                    break;
            }
            // The nested tests dispatch on actionIndex from the highest check down. Only index 0
            // reaches finish() at the bottom.
            if (actionIndex != 0) {
                if (actionIndex != 1) {
                    int i3 = sunrise + 73;
                    river = i3 % 128;
                    int i4 = i3 % 2;
                    if (actionIndex != 2) {
                        int i5 = river + 123;
                        sunrise = i5 % 128;
                        int i6 = i5 % 2;
                        if (actionIndex != 3) {
                            int i7 = sunrise + 57;
                            river = i7 % 128;
                            int i8 = i7 % 2;
                            this.activity.handleBroadcast(intent);
                            return;
                        }
                        startPaymentScreen(intent);
                        return;
                    }
                    handleAction(intent, true);
                    return;
                }
                handleAction(intent, false);
                return;
            }
            this.activity.finish();
        }

        /**
         * Sets the form's callback flag from z, which is true for action index 2 and false for
         * index 1, and lets IntentUtils.handleIntent process the intent. If that returns false,
         * the form only refreshes its submit state. Otherwise the route and execution date are
         * read from the intent and the payment screen opens.
         */
        private void handleAction(Intent intent, boolean z) {
            int i = sunrise + 33;
            river = i % 128;
            if (i % 2 == 0) {
                IntentUtils.Callbacks routeRequest = transferFormOf(this.activity).getHtmlMessage().callback;
                routeRequest.setFlag(z);
                if (!IntentUtils.handleIntent(intent, routeRequest)) {
                    transferFormOf(this.activity).refreshSubmit();
                    return;
                }
            } else {
                IntentUtils.Callbacks routeRequest = transferFormOf(this.activity).getHtmlMessage().callback;
                routeRequest.setFlag(z);
                boolean found = IntentUtils.handleIntent(intent, routeRequest);
                int i2 = 95 / 0;
                if (!found) {
                    transferFormOf(this.activity).refreshSubmit();
                    return;
                }
            }
            int i1 = sunrise + 81;
            river = i1 % 128;
            int i2 = i1 % 2;
            Object[] result = new Object[1];
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom timeout gives a length of 28, the offset is 96, and a scroll bar
            // size under 256 gives a rotation of 3.
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 27;
            int offset = 96 - View.combineMeasuredStates(0, 0);
            int rotation = 3 - (ViewConfiguration.getScrollBarSize() >> 8);
            decryptShifted(true, new char[]{}, length, offset, rotation, result);
            // The same result array is reused, so each decoded key is consumed before the next
            // decode overwrites result[0].
            this.paymentRoute = (PaymentRoute) intent.getParcelableExtra(((String) result[0]).intern());
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            // The zoom timeout is positive, so the length is 37; getDefaultSize(0, 0) is 0, giving
            // an offset of 95, and positive friction gives a rotation of 37.
            int length1 = 38 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
            int offset1 = 95 - View.getDefaultSize(0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int rotation1 = 38 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            decryptShifted(true, new char[]{}, length1, offset1, rotation1, result);
            this.paymentDate = AppUtils.getCalendar(intent.getExtras(), ((String) result[0]).intern());
            startPaymentScreen(intent);
            int i9 = river + 109;
            sunrise = i9 % 128;
            int i10 = i9 % 2;
        }

        /**
         * A ParcelableWrapper extra means authentication is still needed, so TransferActivity
         * opens with the route, the date, the wrapper and the action id. Without it, the code
         * shows progress and tells the session that the route changed for this sequence number.
         */
        private void startPaymentScreen(Intent intent) {
            int i = sunrise + 3;
            river = i % 128;
            int i1 = i % 2;
            Object[] result = new Object[1];
            // argb(0, 0, 0, 0) is 0 and lastIndexOf on an empty string is -1, so this gives a
            // length of 37 and an offset of 95.
            int length = 37 - Color.argb(0, 0, 0, 0);
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 96;
            int rotation = 23 - (ViewConfiguration.getTouchSlop() >> 8);
            decryptShifted(true, new char[]{}, length, offset, rotation, result);
            ParcelableWrapper parcelableWrapper = (ParcelableWrapper) intent.getParcelableExtra(((String) result[0]).intern());
            // getCapsMode on an empty string is 0 and blue(0) is 0, giving a length of 24 and a
            // rotation of 18.
            int length1 = TextUtils.getCapsMode("", 0, 0) + 24;
            int offset1 = 95 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int rotation1 = 18 - Color.blue(0);
            decryptShifted(true, new char[]{}, length1, offset1, rotation1, result);
            String stringExtra = intent.getStringExtra(((String) result[0]).intern());
            if (parcelableWrapper != null) {
                Intent intent2 = new Intent(this.activity, TransferActivity.class);
                // The sequence number and account refs come from the activity's current
                // SessionData at launch time, not from the broadcast.
                intent2.putExtra("EXTRA_SEQUENCE_NUMBER", sessionDataOf(this.activity).getSequenceNumber());
                intent2.putExtra("EXTRA_RECURRING_PAYMENT", recurringPaymentOf(this.activity));
                intent2.putExtra("EXTRA_PAYMENT_SUMMARY", sessionDataOf(this.activity));
                intent2.putExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", true);
                intent2.putExtra("EXTRA_PREVIOUS_ACTIVITY_IS_PENDING", true);
                intent2.putExtra("EXTRA_DEBIT_ACCOUNT_REF", sessionDataOf(this.activity).getDebitAccountRef());
                intent2.putExtra("EXTRA_CREDIT_ACCOUNT_REF", sessionDataOf(this.activity).getCreditAccountRef());
                intent2.putExtra("EXTRA_PAYMENT_ROUTE", (Parcelable) this.paymentRoute);
                intent2.putExtra("EXTRA_PAYMENT_EXECUTION_DATE", this.paymentDate);
                intent2.putExtra("EXTRA_AUTHENTICATION_REQUEST", parcelableWrapper);
                intent2.putExtra("EXTRA_ACTION_ID", stringExtra);
                this.activity.startActivity(intent2);
                return;
            }
            RecurringPaymentActivity activity = this.activity;
            DialogHelper.showProgress(activity, activity.getString(2131887708), activity.getString(2131887730));
            this.activity.getSession().onRouteChanged(sessionDataOf(this.activity).getSequenceNumber());
            int i8 = sunrise + 55;
            river = i8 % 128;
            int i9 = i8 % 2;
        }

        // Decodes a shifted, rotated and optionally reversed string into result[0].
        private static void decryptShifted(boolean reverse, char[] data, int length, int offset, int rotation,
                Object[] result) {
            String s;
            // The index is a shared static, so the lock serialises concurrent decodes.
            synchronized (ShiftCipherState.lock) {
                char[] out = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    ShiftCipherState.current = data[ShiftCipherState.index];
                    // Each char gains offset minus meadow, wrapping modulo 65536 as char
                    // arithmetic does; data must hold at least length chars.
                    out[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
                    out[ShiftCipherState.index] -= meadow;
                    ShiftCipherState.index++;
                }
                // This rotates left by rotation, and rotation must not exceed length. With length
                // 5 and rotation 2, "abcde" becomes "cdeab", and reversal then gives "baedc".
                if (rotation > 0) {
                    ShiftCipherState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(out, 0, copy, 0, length);
                    System.arraycopy(copy, 0, out, length - ShiftCipherState.shift, ShiftCipherState.shift);
                    System.arraycopy(copy, ShiftCipherState.shift, out, 0, length - ShiftCipherState.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = out[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    out = reversed;
                }
                s = new String(out);
            }
            result[0] = s;
        }
    }

    /**
     * deleteRecurring starts false; onCreate overwrites it from saved state when the activity is
     * recreated.
     */
    public RecurringPaymentActivity() {
        try {
            this.deleteRecurring = false;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * sessionDataOf, transferFormOf and recurringPaymentOf give the nested receivers access to the
     * activity's private state.
     */
    static SessionData sessionDataOf(RecurringPaymentActivity activity) {
        int i = echo + 9;
        pulse = i % 128;
        int i1 = i % 2;
        SessionData sessionData = activity.sessionData;
        int i2 = echo + 43;
        pulse = i2 % 128;
        int i3 = i2 % 2;
        return sessionData;
    }

    static TransferFormFragment transferFormOf(RecurringPaymentActivity activity) {
        int i = pulse + 3;
        echo = i % 128;
        TransferFormFragment transferForm;
        if (i % 2 != 0) {
            transferForm = activity.getTransferForm();
        } else {
            transferForm = activity.getTransferForm();
            int length = ((Object[]) null).length;
        }
        int i1 = pulse + 97;
        echo = i1 % 128;
        if (i1 % 2 == 0) {
            int length = ((Object[]) null).length;
            return transferForm;
        }
        return transferForm;
    }

    static RecurringPayment recurringPaymentOf(RecurringPaymentActivity activity) {
        int i = echo + 125;
        pulse = i % 128;
        if (i % 2 == 0) {
            return activity.recurringPayment;
        }
        RecurringPayment recurringPayment = activity.recurringPayment;
        int i1 = 50 / 0;
        return recurringPayment;
    }

    /**
     * With saved state, only the fields are restored, because the fragment manager brings the
     * existing form fragment back itself. On a fresh start, EXTRA_PAYMENT must be present, since
     * getSequenceNumber is called on it at once.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(2131887598);
        if (bundle != null) {
            this.sessionData = (SessionData) bundle.getParcelable("EXTRA_PAYMENT");
            this.deleteRecurring = bundle.getBoolean("EXTRA_DELETE_RECURRING_PAYMENT", false);
            int i = echo + 21;
            pulse = i % 128;
            int i1 = i % 2;
            return;
        }
        int i = pulse + 5;
        echo = i % 128;
        int i1 = i % 2;
        this.sessionData = (SessionData) getIntent().getParcelableExtra("EXTRA_PAYMENT");
        setFragment(TransferFormFragment.newInstance(this.sessionData), this.sessionData.getSequenceNumber());
        int i2 = echo + 33;
        pulse = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Both dialogs are found by their fragment tags, and only those still attached are dismissed.
     */
    @Override
    public void dismissDialogs() {
        int i = echo + 41;
        pulse = i % 128;
        int i1 = i % 2;
        super.dismissDialogs();
        DialogFragment datePickerDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_DATE_PICKER_DIALOG");
        if (datePickerDialog != null) {
            int i2 = pulse + 59;
            echo = i2 % 128;
            if (i2 % 2 == 0) {
                datePickerDialog.dismiss();
                int i3 = 24 / 0;
            } else {
                datePickerDialog.dismiss();
            }
        }
        DialogFragment addressBookDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("TAG_ADDRESSBOOK_DIALOG");
        if (addressBookDialog != null) {
            addressBookDialog.dismiss();
            int i2 = pulse + 11;
            echo = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Each action name is rebuilt by a decode call whose keys come partly from resource strings,
     * the package name length and targetSdkVersion, so changing those changes the registered
     * names. PaymentReceiver gets eight actions and AccountReceiver four. Each decoded string is
     * added before result[0] is reused.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.paymentReceiver = new PaymentReceiver();
        Object[] result = new Object[1];
        decryptKeyed(new char[]{}, new char[]{}, (char) KeyEvent.keyCodeFromString(""), new char[]{},
                getResources().getString(2131886890).substring(6, 14).codePointAt(1) - 116, result);
        IntentFilter intentFilter = new IntentFilter(((String) result[0]).intern());
        decryptTable(false, new int[]{}, new byte[]{}, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptKeyed(new char[]{}, new char[]{}, (char) (getApplicationInfo().targetSdkVersion - 33), new char[]{},
                (ViewConfiguration.getEdgeSlop() >> 16) + 1746432696, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptTable(true, new int[]{}, new byte[]{}, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptTable(true, new int[]{}, new byte[]{}, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptKeyed(new char[]{}, new char[]{},
                (char) (getResources().getString(2131886459).substring(6, 64).codePointAt(47) + 2487), new char[]{},
                getApplicationInfo().targetSdkVersion + 572132655, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptKeyed(new char[]{}, new char[]{}, (char) (getPackageName().length() - 23), new char[]{},
                getApplicationInfo().targetSdkVersion - 465330451, result);
        intentFilter.addAction(((String) result[0]).intern());
        decryptTable(true, new int[]{}, new byte[]{}, result);
        intentFilter.addAction(((String) result[0]).intern());
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.paymentReceiver, intentFilter);
        this.accountReceiver = new AccountReceiver((byte) 0);
        decryptTable(true, new int[]{}, new byte[]{}, result);
        IntentFilter intentFilter2 = new IntentFilter(((String) result[0]).intern());
        decryptKeyed(new char[]{}, new char[]{},
                (char) (getResources().getString(2131886644).substring(0, 18).codePointAt(2) - 101), new char[]{},
                8088847 - (ViewConfiguration.getWindowTouchSlop() >> 8), result);
        intentFilter2.addAction(((String) result[0]).intern());
        decryptTable(false, new int[]{}, new byte[]{}, result);
        intentFilter2.addAction(((String) result[0]).intern());
        decryptTable(true, new int[]{}, new byte[]{}, result);
        intentFilter2.addAction(((String) result[0]).intern());
        LocalBroadcastManager.getInstance(this).registerReceiver(this.accountReceiver, intentFilter2);
        int i = echo + 101;
        pulse = i % 128;
        if (i % 2 != 0) {
            int i1 = 8 / 0;
        }
    }

    /**
     * Unregistering here pairs with the registration in onResume, so receivers never outlive the
     * resumed state.
     */
    @Override
    public void onPause() {
        int i = echo + 105;
        pulse = i % 128;
        int i1 = i % 2;
        if (this.paymentReceiver != null) {
            int i2 = pulse + 21;
            echo = i2 % 128;
            int i3 = i2 % 2;
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.paymentReceiver);
            this.paymentReceiver = null;
        }
        if (this.accountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.accountReceiver);
            this.accountReceiver = null;
        }
        super.onPause();
    }

    /**
     * Writes the same two keys that onCreate reads back from the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int i = echo + 27;
        pulse = i % 128;
        if (i % 2 != 0) {
            super.onSaveInstanceState(bundle);
            bundle.putParcelable("EXTRA_PAYMENT", this.sessionData);
            bundle.putBoolean("EXTRA_DELETE_RECURRING_PAYMENT", this.deleteRecurring);
            int i1 = 29 / 0;
        } else {
            super.onSaveInstanceState(bundle);
            bundle.putParcelable("EXTRA_PAYMENT", this.sessionData);
            bundle.putBoolean("EXTRA_DELETE_RECURRING_PAYMENT", this.deleteRecurring);
        }
    }

    /**
     * Shows a confirm dialog from two string resources, with a PaddingClickListener bound to this
     * activity; onLoadingChanged triggers it.
     */
    private void showDeleteConfirmation() {
        DialogHelper.showConfirmDialog(this, 2131886374, 2131886373, new PaddingClickListener(this), null, true);
        int i = echo + 67;
        pulse = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Shows progress and submits the current sequence number under a decoded bundle key. The
     * progress dialog is closed later, when PaymentReceiver gets any broadcast.
     */
    public final void submitRequest() {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();
        Object[] result = new Object[1];
        decryptKeyed(new char[]{}, new char[]{},
                (char) (getResources().getString(2131887947).substring(0, 11).codePointAt(4) + 53261), new char[]{},
                getPackageName().length() - 23, result);
        bundle.putString(((String) result[0]).intern(), this.sessionData.getSequenceNumber());
        getSession().submit(bundle);
        int i = pulse + 113;
        echo = i % 128;
        int i1 = i % 2;
    }

    /**
     * The address book dialog is removed before the form takes the chosen account, so the form is
     * not left behind an open dialog.
     */
    @Override
    public final void onExternalAccountSelected(String name, String accountNumber, Calendar calendar) {
        int i = pulse + 107;
        echo = i % 128;
        int i1 = i % 2;
        removeAddressBookDialog();
        getTransferForm().onAccountSelected(name, accountNumber, calendar);
        int i2 = pulse + 95;
        echo = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Used when only an internal account ref is known, for example a result with no name from
     * AccountEditActivity.
     */
    @Override
    public final void onInternalItemSelected(int accountRef) {
        int i1 = pulse + 125;
        echo = i1 % 128;
        int i2 = i1 % 2;
        removeAddressBookDialog();
        getTransferForm().loadAccountRef(accountRef);
        int i3 = pulse + 5;
        echo = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * A credit ref of -1 marks no credit account. Only then does the form display the selected
     * account instead of writing name and number into it.
     */
    @Override
    public final void onInternalAccountSelected(String name, String accountNumber) {
        int i = echo + 57;
        pulse = i % 128;
        if (i % 2 != 0) {
            removeAddressBookDialog();
            int creditAccountRef = this.sessionData.getCreditAccountRef();
            ((Object) null).hashCode();
            if (creditAccountRef != -1) {
                getTransferForm().write(name, accountNumber);
                return;
            }
        } else {
            removeAddressBookDialog();
            if (this.sessionData.getCreditAccountRef() != -1) {
                getTransferForm().write(name, accountNumber);
                return;
            }
        }
        int i1 = echo + 31;
        pulse = i1 % 128;
        int i2 = i1 % 2;
        getTransferForm().showSelectedAccount(name, accountNumber);
        int i3 = echo + 81;
        pulse = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Looks up the dialog by the shared TAG_ADDRESSBOOK_DIALOG tag and does nothing if it is
     * absent. commit() schedules the removal, so it has not happened yet when this returns.
     */
    private void removeAddressBookDialog() {
        int i = pulse + 47;
        echo = i % 128;
        Fragment findFragmentByTag;
        if (i % 2 != 0) {
            findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAG_ADDRESSBOOK_DIALOG");
            if (findFragmentByTag == null) {
                return;
            }
        } else {
            findFragmentByTag = getSupportFragmentManager().findFragmentByTag("TAG_ADDRESSBOOK_DIALOG");
            ((Object) null).hashCode();
            if (findFragmentByTag == null) {
                return;
            }
        }
        int i1 = pulse + 1;
        echo = i1 % 128;
        if (i1 % 2 != 0) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.remove(findFragmentByTag);
            beginTransaction.commit();
        } else {
            FragmentTransaction beginTransaction2 = getSupportFragmentManager().beginTransaction();
            beginTransaction2.remove(findFragmentByTag);
            beginTransaction2.commit();
            ((Object) null).hashCode();
        }
    }

    /**
     * The debit and credit keys are written into the current sessionData, and the pending payment
     * then replaces it, which compiles only because PendingPayment is assignable to SessionData.
     * Four decoded keys carry the payment and the beneficiary values into setFormArgs.
     */
    @Override
    public final void onPendingPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        this.sessionData.setAccountKey(pendingPayment.debitKey);
        this.sessionData.setCreditAccountRef(pendingPayment.creditKey);
        this.sessionData = pendingPayment;
        Bundle bundle = new Bundle();
        Object[] result = new Object[1];
        decryptTable(false, new int[]{}, new byte[]{}, result);
        bundle.putParcelable(((String) result[0]).intern(), pendingPayment);
        decryptTable(true, new int[]{}, new byte[]{}, result);
        bundle.putBoolean(((String) result[0]).intern(), beneficiaryChanged);
        decryptTable(true, new int[]{}, new byte[]{}, result);
        bundle.putInt(((String) result[0]).intern(), beneficiaryId);
        decryptTable(true, new int[]{}, new byte[]{}, result);
        bundle.putBoolean(((String) result[0]).intern(), saveBeneficiary);
        getSession().setFormArgs(bundle);
        int i1 = echo + 13;
        pulse = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Stores the payment for later launches and opens it in the session with the beneficiary
     * details, after copying its debit and credit keys into sessionData.
     */
    @Override
    public final void onRecurringPaymentUpdated(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        int i1 = pulse + 83;
        echo = i1 % 128;
        int i2 = i1 % 2;
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        this.sessionData.setAccountKey(recurringPayment.debitKey);
        this.sessionData.setCreditAccountRef(recurringPayment.creditKey);
        this.recurringPayment = recurringPayment;
        getSession().open(recurringPayment, beneficiaryChanged, beneficiaryId, saveBeneficiary);
        int i3 = echo + 95;
        pulse = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * The cast throws ClassCastException if the current fragment is not a TransferFormFragment.
     */
    private TransferFormFragment getTransferForm() {
        int i = pulse + 41;
        echo = i % 128;
        int i1 = i % 2;
        TransferFormFragment transferFormFragment = (TransferFormFragment) getCurrentFragment();
        int i2 = echo + 109;
        pulse = i2 % 128;
        int i3 = i2 % 2;
        return transferFormFragment;
    }

    /**
     * Every loading change from the form opens the delete confirmation.
     */
    @Override
    public final void onLoadingChanged() {
        int i = echo + 17;
        pulse = i % 128;
        int i1 = i % 2;
        showDeleteConfirmation();
        if (i1 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * The stored payment is read by openRecurringPaymentScreen, so it must be assigned before that
     * call.
     */
    @Override
    public final void onRecurringPaymentChanged(RecurringPayment recurringPayment) {
        int i = pulse + 1;
        echo = i % 128;
        if (i % 2 == 0) {
            this.recurringPayment = recurringPayment;
            openRecurringPaymentScreen();
            int length = ((Object[]) null).length;
            return;
        }
        this.recurringPayment = recurringPayment;
        openRecurringPaymentScreen();
    }

    /**
     * Opens TransferActivity for the stored recurring payment with EXTRA_RECURRING_PAYMENT_DELETE
     * set, and skips the confirmation step on back.
     */
    private void openRecurringPaymentScreen() {
        Intent intent = new Intent(this, TransferActivity.class);
        intent.putExtra("EXTRA_RECURRING_PAYMENT", this.recurringPayment);
        intent.putExtra("EXTRA_RECURRING_PAYMENT_DELETE", true);
        intent.putExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", true);
        intent.putExtra("EXTRA_PREVIOUS_ACTIVITY_IS_PENDING", true);
        intent.putExtra("EXTRA_DEBIT_ACCOUNT_REF", this.sessionData.getDebitAccountRef());
        startActivity(intent);
        int i = echo + 85;
        pulse = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Acts only on RESULT_OK (-1) for request code 1, the code onAccountClicked uses. An internal
     * result without a name goes by account ref, an internal result with a name goes by name and
     * number, and any other result is treated as external, together with its last-used date.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        int i3 = pulse + 7;
        echo = i3 % 128;
        int i4 = i3 % 2;
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1 && requestCode == 1) {
            String stringExtra = intent.getStringExtra("RESULT_NAME");
            String stringExtra2 = intent.getStringExtra("RESULT_ACCOUNT_NUMBER");
            Calendar dateExtra = AppUtils.getCalendar(intent.getExtras(), "RESULT_LAST_USED_DATE");
            int intExtra = intent.getIntExtra("RESULT_ACCOUNT_REF", -1);
            boolean booleanExtra = intent.getBooleanExtra("RESULT_INTERNAL_ACCOUNT", false);
            if (booleanExtra) {
                if (stringExtra == null) {
                    onInternalItemSelected(intExtra);
                    return;
                }
                onInternalAccountSelected(stringExtra, stringExtra2);
                return;
            }
            onExternalAccountSelected(stringExtra, stringExtra2, dateExtra);
            int i5 = pulse + 7;
            echo = i5 % 128;
            int i6 = i5 % 2;
        }
        int i5 = pulse + 105;
        echo = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Decodes an extra key from a resource string and the uptime. When that int extra equals
     * 23029, it shows help message 712 with a single positive button instead of the default
     * handling.
     */
    @Override
    public void onAccountError(Intent intent, DialogInterface.OnClickListener onClickListener) {
        int i = echo + 125;
        pulse = i % 128;
        int i1 = i % 2;
        String string = getResources().getString(2131886152);
        char key = (char) (string.substring(0, 39).codePointAt(20) - 105);
        long uptimeMillis = SystemClock.uptimeMillis();
        int shift = 1601753817 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptKeyed(new char[]{}, new char[]{}, key, new char[]{}, shift, result);
        if (intent.getIntExtra(((String) result[0]).intern(), -1) == 23029) {
            int i2 = echo + 83;
            pulse = i2 % 128;
            DialogHelper.DialogBuilder createDialog;
            AlertDialog.Builder builder;
            if (i2 % 2 == 0) {
                String[] values = getSession().getHelpStore().getErrorMessages(712);
                createDialog = DialogHelper.create(this, values[0], values[1], false);
                builder = createDialog.builder;
                // DialogHelper fills one of its two builders, so the button is added to whichever
                // one is non-null.
                if (builder == null) {
                    createDialog.compatBuilder.setPositiveButton(2131887726, null);
                } else {
                    builder.setPositiveButton(2131887726, null);
                }
            } else {
                String[] values = getSession().getHelpStore().getErrorMessages(712);
                createDialog = DialogHelper.create(this, values[0], values[1], false);
                builder = createDialog.builder;
                if (builder == null) {
                    createDialog.compatBuilder.setPositiveButton(2131887726, null);
                } else {
                    builder.setPositiveButton(2131887726, null);
                }
            }
            // Progress is dismissed before the error dialog opens, so the two never show at the
            // same time.
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, createDialog);
            int i3 = echo + 63;
            pulse = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        super.onAccountError(intent, onClickListener);
    }

    /**
     * onContactSelected, onDone and onAddContactClicked forward to the address book dialog. They
     * assume it is showing, because getDebitAccountDialog returns null when the tag is not found.
     */
    @Override
    public final void onContactSelected(String fullName, String accountNumber, String accountNickName, int sequence, Calendar lastUsedDate) {
        int i1 = echo + 117;
        pulse = i1 % 128;
        if (i1 % 2 == 0) {
            getDebitAccountDialog().showItemEditor(fullName, accountNumber, accountNickName, sequence, lastUsedDate);
        } else {
            getDebitAccountDialog().showItemEditor(fullName, accountNumber, accountNickName, sequence, lastUsedDate);
            int i2 = 77 / 0;
        }
    }

    @Override
    public final void onDone() {
        int i = pulse + 13;
        echo = i % 128;
        int i1 = i % 2;
        getDebitAccountDialog().resetState();
        int i2 = pulse + 33;
        echo = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void onAddContactClicked() {
        int i = echo + 19;
        pulse = i % 128;
        int i1 = i % 2;
        getDebitAccountDialog().setAdapter();
        int i2 = pulse + 109;
        echo = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * DebitAccountDialog is the fragment that showAddressBookDialog adds under
     * TAG_ADDRESSBOOK_DIALOG.
     */
    private DebitAccountDialog getDebitAccountDialog() {
        int i = pulse + 59;
        echo = i % 128;
        int i1 = i % 2;
        DebitAccountDialog debitAccountDialog = (DebitAccountDialog) getSupportFragmentManager().findFragmentByTag("TAG_ADDRESSBOOK_DIALOG");
        int i2 = echo + 105;
        pulse = i2 % 128;
        int i3 = i2 % 2;
        return debitAccountDialog;
    }

    /**
     * Orientation 1 is portrait, where the account editor opens as a full activity with request
     * code 1, and its result returns through onActivityResult. In other orientations the same
     * choice appears as the address book dialog.
     */
    @Override
    public final void onAccountClicked(int debitAccountRef, String accountNumber) {
        int i1 = echo + 83;
        pulse = i1 % 128;
        boolean openPicker = false;
        if (i1 % 2 != 0) {
            if (getResources().getConfiguration().orientation == 1) {
                openPicker = true;
                int i2 = pulse + 115;
                echo = i2 % 128;
                int i3 = i2 % 2;
            }
        } else {
            if (getResources().getConfiguration().orientation == 1) {
                openPicker = true;
            } else {
                int i2 = pulse + 115;
                echo = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        if (openPicker) {
            Intent intent = new Intent(this, AccountEditActivity.class);
            intent.putExtra("EXTRA_ACCOUNT_NUMBER", accountNumber);
            intent.putExtra("EXTRA_DEBIT_ACCOUNT_REF", debitAccountRef);
            startActivityForResult(intent, 1);
            return;
        }
        showAddressBookDialog(accountNumber, debitAccountRef);
    }

    /**
     * Shows the dialog under the same tag that dismissDialogs, removeAddressBookDialog and
     * getDebitAccountDialog look up.
     */
    private void showAddressBookDialog(String accountNumber, int debitAccountRef) {
        int i1 = pulse + 35;
        echo = i1 % 128;
        if (i1 % 2 == 0) {
            DebitAccountDialog.newInstance(accountNumber, debitAccountRef).show(getSupportFragmentManager(), "TAG_ADDRESSBOOK_DIALOG");
            int i2 = 20 / 0;
        } else {
            DebitAccountDialog.newInstance(accountNumber, debitAccountRef).show(getSupportFragmentManager(), "TAG_ADDRESSBOOK_DIALOG");
        }
        int i2 = pulse + 9;
        echo = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes a keyed-stream enciphered string into result[0].
    private static void decryptKeyed(char[] seed, char[] data, char key, char[] state, int shift, Object[] result) {
        String s;
        // Shared static index and value fields make the lock necessary; seed and state are cloned,
        // so the caller's arrays stay unchanged.
        synchronized (KeyedCipherState.lock) {
            char[] stateCopy = state.clone();
            char[] seedCopy = seed.clone();
            // The key is XORed into state[0]. The shift is cast to char before it is added, so
            // only its low 16 bits affect seed[2].
            stateCopy[0] = (char) (key ^ stateCopy[0]);
            seedCopy[2] += (char) shift;
            int length = data.length;
            char[] out = new char[length];
            KeyedCipherState.index = 0;
            while (KeyedCipherState.index < length) {
                // Both seed and state need at least four chars. At index 0 the loop reads state[0]
                // and seed[2] and writes seed[3] and state[3]; at index 1 it reads state[1] and
                // seed[3] and writes seed[0] and state[0].
                int i1 = (KeyedCipherState.index + 2) % 4;
                int i2 = (KeyedCipherState.index + 3) % 4;
                // The value keeps the product plus seed modulo 65535. The next line keeps the
                // quotient of the same kind of sum as the next seed, which carries state from one
                // char to the following one.
                KeyedCipherState.value = (char) ((stateCopy[KeyedCipherState.index % 4] * 32718 + seedCopy[i1]) % 65535);
                seedCopy[i2] = (char) ((stateCopy[i2] * 32718 + seedCopy[i1]) / 65535);
                stateCopy[i2] = KeyedCipherState.value;
                int position = KeyedCipherState.index;
                char c = data[KeyedCipherState.index];
                // The fresh state value is XORed with the data char and the three static keys to
                // form the output char.
                out[position] = (char) (int) (stateCopy[i2] ^ c ^ surplus ^ packet ^ signal);
                KeyedCipherState.index++;
            }
            s = new String(out);
        }
        result[0] = s;
    }

    // Decodes a string taken from the character table into result[0].
    private static void decryptTable(boolean reverse, int[] params, byte[] bits, Object[] result) {
        String s;
        // params holds start, length, offset and rotation in that order, and vector must hold
        // start + length chars.
        synchronized (TableCipherState.lock) {
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] table = vector;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                TableCipherState.index = 0;
                char previous = '\0';
                while (TableCipherState.index < length) {
                    if (bits[TableCipherState.index] == 1) {
                        // Each char becomes twice the table char, plus one when its bit is set,
                        // minus the previous output. For table chars {3, 5} with bits {1, 0}, the
                        // first output is 7 - 0 = 7 and the second is 10 - 7 = 3.
                        decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) + 1 - previous);
                    } else {
                        decoded[TableCipherState.index] = (char) ((chars[TableCipherState.index] << 1) - previous);
                    }
                    previous = decoded[TableCipherState.index];
                    TableCipherState.index++;
                }
                chars = decoded;
            }
            // The rotation is left by rotation places, as in decryptShifted. The offset is
            // subtracted last, but since it applies equally to every char, the order of these
            // steps does not change the result.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                TableCipherState.index = 0;
                while (TableCipherState.index < length) {
                    reversed[TableCipherState.index] = chars[length - TableCipherState.index - 1];
                    TableCipherState.index++;
                }
                chars = reversed;
            }
            if (offset > 0) {
                TableCipherState.index = 0;
                while (TableCipherState.index < length) {
                    chars[TableCipherState.index] = (char) (chars[TableCipherState.index] - params[2]);
                    TableCipherState.index++;
                }
            }
            s = new String(chars);
        }
        result[0] = s;
    }

    /**
     * Recurring payment state enters this activity through onRecurringPaymentUpdated and
     * onRecurringPaymentChanged, which store it for the TransferActivity launch.
     */
    @Override
    public final void onRecurringPaymentLoaded(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        int i1 = pulse + 79;
        echo = i1 % 128;
        if (i1 % 2 != 0) {
            return;
        }
        int i2 = 81 / 0;
    }

    @Override
    public final void onLoadingFinished(boolean loading) {
        int i = echo + 7;
        pulse = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((Object) null).hashCode();
    }

    @Override
    public final void onSelectionChanged(boolean outboxAvailable) {
        int i = pulse + 17;
        echo = i % 128;
        int i1 = i % 2;
    }

    // The address book opens in a dialog here, which has no add menu to show or hide.
    @Override
    public final void onAddContactAvailable(boolean available) {
    }

    // A recurring payment is changed, not scanned: the form shows no scan button here.
    @Override
    public final void openAcceptgiroScan() {
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int i3 = echo + 91;
        pulse = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void onDialogDismissed() {
        int i = pulse + 7;
        echo = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i1 = 41 / 0;
    }

    /**
     * Pending payments are stored and forwarded to the session by onPendingPaymentUpdated, which
     * shows progress and sets the form arguments.
     */
    @Override
    public final void onPaymentUpdated(PendingPayment pendingPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary) {
        int i1 = echo + 81;
        pulse = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 71 / 0;
        }
    }
}
