/*
 * Runs the transfer flow screen. onCreate copies the launch intent's extras into fields, chooses a
 * first fragment from them on a fresh start, and registers an ActionReceiver for local broadcasts
 * whose action names are rebuilt at runtime by decodeShift and decodeGrid. Callbacks from the
 * hosted fragments and dialogs either send bundles to the session, with keys decoded the same way,
 * or leave for the pending tab, the scheduled tab, the payment screen or the main screen. The
 * receiver closes the screen, reloads state from a broadcast's extras, or hands the intent to the
 * base class. onDestroy unregisters the receiver that onCreate registered.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Calendar;
import nl.snsbank.snsbankieren.R;

/**
 * Implements the callback interfaces of the fragments and dialogs it shows, so each of them can
 * report confirm, cancel, dismiss, reset or completion back to this activity.
 */
public class TransferActivity extends BottomNavActivity implements TransferStateFragment.HostCallbacks, PaymentFragment2.PaymentListener, PaymentDialog.Application, DropdownState.StateListener, ArgBundleFragment.TaskDescription, RecurringPaymentFragment.DismissCallback {
    /**
     * Side length of the square grid that decodeGrid reads gridTable as. With 5, character code c
     * sits at row c / 5 and column c % 5, so gridTable needs at least 25 entries.
     */
    private static char gridSize = 5;
    /**
     * Created in onCreate and set back to null in onDestroy after it is unregistered, so the null
     * check there skips it once it is gone.
     */
    private ActionReceiver actionReceiver;
    /**
     * Both account refs are -1 when the launch intent lacks the matching extra.
     */
    private int creditAccountRef;
    private int debitAccountRef;
    private Calendar executionDate;
    private boolean paymentRequest;
    private String setNumber;
    private String sequenceNumber;
    /**
     * When true, a back press leaves without the confirmation dialog; restoreState sets it to
     * true.
     */
    private boolean skipConfirmation;
    /**
     * Chooses the route after completion: the pending or scheduled tab when true, otherwise the
     * payment-request or payment screens.
     */
    private boolean previousActivityPending;
    private RecurringPayment recurringPayment;
    private boolean recurringPaymentDelete;
    private PaymentRoute paymentRoute;
    private boolean paymentRequestBeforeLogin;
    // Counters that drive the opaque branches below.
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] gridTable = {};
    /**
     * Subtracted from each character in decodeShift after the caller's offset is added, so the net
     * shift is offset minus 168.
     */
    private static int cipherOffset = 168;

    /**
     * Static so the inner ActionReceiver can pass a broadcast's extras to restoreState on its
     * owner activity.
     */
    static void applyExtras(TransferActivity activity, Bundle extras) {
        int counter = counterB + 107;
        counterA = counter % 128;
        boolean odd = counter % 2 != 0;
        activity.restoreState(extras);
        if (odd) {
            int unused = 27 / 0;
        }
        counter = counterB + 93;
        counterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 15 / 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int counter = counterA + 1;
        counterB = counter % 128;
        super.onCreate(bundle);
        setTitle(2131887742);
        Intent intent = getIntent();
        this.debitAccountRef = intent.getIntExtra("EXTRA_DEBIT_ACCOUNT_REF", -1);
        this.creditAccountRef = intent.getIntExtra("EXTRA_CREDIT_ACCOUNT_REF", -1);
        this.setNumber = intent.getStringExtra("EXTRA_SET_NUMBER");
        this.sequenceNumber = intent.getStringExtra("EXTRA_SEQUENCE_NUMBER");
        this.recurringPayment = (RecurringPayment) intent.getParcelableExtra("EXTRA_RECURRING_PAYMENT");
        this.previousActivityPending = intent.getBooleanExtra("EXTRA_PREVIOUS_ACTIVITY_IS_PENDING", false);
        this.skipConfirmation = intent.getBooleanExtra("EXTRA_SKIP_CONFIRMATION_ON_BACK", false);
        this.recurringPaymentDelete = intent.getBooleanExtra("EXTRA_RECURRING_PAYMENT_DELETE", false);
        this.paymentRequest = intent.getBooleanExtra("EXTRA_PAYMENT_REQUEST", false);
        // Reads from getIntent() again, which is the same intent held in the local variable.
        this.paymentRequestBeforeLogin = getIntent().getBooleanExtra("EXTRA_PAYMENT_REQUEST_BEFORE_LOGIN", false);
        this.paymentRoute = (PaymentRoute) intent.getParcelableExtra("EXTRA_PAYMENT_ROUTE");
        this.executionDate = (Calendar) intent.getSerializableExtra("EXTRA_PAYMENT_EXECUTION_DATE");
        // A null saved bundle means a first start. After recreation the bundle is non-null and no
        // fragment is replaced here.
        boolean firstStart = bundle == null;
        if (firstStart) {
            counter = counterB + 1;
            counterA = counter % 128;
            ParcelableWrapper<Route> request = intent.getParcelableExtra("EXTRA_AUTHENTICATION_REQUEST");
            replaceFragment(createFragment(request, intent.getStringExtra("EXTRA_ACTION_ID")), true);
        }
        this.actionReceiver = new ActionReceiver();

        // The filter's first action name comes from decodeShift with reversal on. Length, offset
        // and rotation are computed from platform calls and resource strings, so the decoded name
        // depends on those values being as expected.
        char[] encoded = {};
        int length = 48 - KeyEvent.getDeadChar(0, 0);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 244;
        int rotation = getResources().getString(2131887646).substring(7, 8).codePointAt(0) - 93;
        Object[] out = new Object[1];
        decodeShift(true, encoded, length, offset, rotation, out);
        // The decoded name is interned and used as the filter's initial action. The next three
        // blocks add one more action each.
        IntentFilter intentFilter = new IntentFilter(((String) out[0]).intern());

        char[] encoded2 = {};
        int length2 = Color.rgb(0, 0, 0) + 16777261;
        int offset2 = getApplicationInfo().targetSdkVersion + 211;
        int rotation2 = getResources().getString(2131886947).substring(0, 53).codePointAt(2) - 92;
        Object[] out2 = new Object[1];
        decodeShift(true, encoded2, length2, offset2, rotation2, out2);
        intentFilter.addAction(((String) out2[0]).intern());

        // decodeGrid takes a single byte key, which it subtracts from unpaired and repeated
        // characters.
        byte key3 = (byte) (117 - TextUtils.indexOf("", "", 0, 0));
        char[] encoded3 = {};
        int length3 = getPackageName().codePointAt(3) - 67;
        Object[] out3 = new Object[1];
        decodeGrid(key3, encoded3, length3, out3);
        intentFilter.addAction(((String) out3[0]).intern());

        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        byte key4 = (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 55);
        char[] encoded4 = {};
        int length4 = getPackageName().length() + 22;
        Object[] out4 = new Object[1];
        decodeGrid(key4, encoded4, length4, out4);
        intentFilter.addAction(((String) out4[0]).intern());

        // Registered on the in-process broadcast instance. This must stay paired with the
        // unregister call in onDestroy.
        LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, intentFilter);
    }

    /**
     * Without an authentication request, it returns PaymentDialog when both sequenceNumber and
     * setNumber are present, otherwise RecurringPaymentFragment. With a request, it returns
     * PaymentFragment2 if a payment route exists, then DropdownState when the recurring payment's
     * typeCode is -1, and otherwise ArgBundleFragment.
     */
    private Comparable createFragment(ParcelableWrapper<Route> request, String actionId) {
        if (request == null) {
            int counter = counterB + 73;
            counterA = counter % 128;
            if (counter % 2 != 0) {
                int unused = 33 / 0;
            }
            if (this.sequenceNumber == null) {
                return RecurringPaymentFragment.newInstance(this.recurringPayment);
            }
            counter = counterB + 123;
            counterA = counter % 128;
            if (this.setNumber == null) {
                return RecurringPaymentFragment.newInstance(this.recurringPayment);
            }
            Comparable fragment = PaymentDialog.newInstance(this.debitAccountRef, this.setNumber, this.sequenceNumber);
            counter = counterA + 11;
            counterB = counter % 128;
            return fragment;
        }
        if (this.paymentRoute != null) {
            return PaymentFragment2.newInstance(request, actionId, this.creditAccountRef, this.paymentRoute, this.executionDate);
        }
        // This branch dereferences recurringPayment, so a request without a route needs the
        // recurring payment extra.
        if (this.recurringPayment.typeCode == -1) {
            int counter = counterB + 15;
            counterA = counter % 128;
            return DropdownState.newInstance(request, this.recurringPayment);
        }
        return ArgBundleFragment.newInstance(request, this.recurringPayment);
    }

    /**
     * Returns true only when no recurring payment came with the launch intent; onCancel uses it to
     * choose between finishing and sending a sequence request.
     */
    private boolean isRecurringPaymentNull() {
        int counter = counterA + 103;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            ((TransferActivity) null).baseHashCode();
        }
        if (this.recurringPayment == null) {
            return true;
        }
        counter = counterA + 57;
        counterB = counter % 128;
        return false;
    }

    /**
     * Puts sequenceNumber under a decoded key and hands the bundle to the session's sequence
     * request.
     */
    private void sendSequenceNumber() {
        Bundle bundle = new Bundle();
        byte key = (byte) (Gravity.getAbsoluteGravity(0, 0) + 20);
        char[] encoded = {};
        int length = getPackageName().length() + 7;
        Object[] out = new Object[1];
        decodeGrid(key, encoded, length, out);
        bundle.putString(((String) out[0]).intern(), this.sequenceNumber);
        getSession().sendSequenceRequest(bundle);
        int counter = counterA + 25;
        counterB = counter % 128;
    }

    /**
     * CLEAR_TOP brings an existing payment tabs activity forward and removes the activities above
     * it. This method does not finish the current activity itself.
     */
    private void openPendingTab() {
        Intent intent = new Intent(this, PaymentTabsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_SELECTED_TAB", "PENDING_TAB");
        startActivity(intent);
        int counter = counterB + 65;
        counterA = counter % 128;
        if (counter % 2 != 0) {
            ((TransferActivity) null).baseHashCode();
        }
    }

    /**
     * Opens the main activity on its scheduled tab for the debit account. The product group is
     * looked up first by loadAccountFeature, then the activity finishes and slides out to the
     * right.
     */
    private void openScheduledTab() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA_PRODUCT_GROUP", (Parcelable) loadAccountFeature());
        intent.putExtra("EXTRA_SELECTED_TAB", "SCHEDULED_TAB");
        intent.putExtra("EXTRA_ACCOUNT_REF", this.debitAccountRef);
        // NEW_TASK together with CLEAR_TOP starts or reuses the main activity's task and clears
        // whatever is above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // Called after startActivity and finish so the slide animation replaces the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        int counter = counterA + 23;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 67 / 0;
        }
    }

    /**
     * Asks the content resolver for the debit account's productGroup and maps that integer to an
     * AccountFeature by ordinal. For example, a stored 2 gives AccountFeature.values()[2]. The
     * result stays UNKNOWN when the cursor is null or has no row.
     */
    private AccountFeature loadAccountFeature() {
        String[] projection = {"productGroup"};
        Uri uri = UriFactory.Accounts.accountUri(this.debitAccountRef);
        Cursor query = getContentResolver().query(uri, projection, "accountRef=" + this.debitAccountRef, null, null);
        AccountFeature accountFeature = AccountFeature.UNKNOWN;
        if (query != null) {
            int counter = counterB + 107;
            counterA = counter % 128;
            boolean odd = counter % 2 != 0;
            boolean moveToFirst = query.moveToFirst();
            if (odd) {
                int unused = ((Object[]) null).length;
            }
            if (moveToFirst) {
                CursorWrapper wrapper = new CursorWrapper(query);
                // The stored integer is used as an array index, so it must lie within the range of
                // AccountFeature.values().
                accountFeature = AccountFeature.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("productGroup"))];
            }
            // The cursor is closed whether or not a row was found.
            query.close();
            counter = counterB + 99;
            counterA = counter % 128;
        }
        return accountFeature;
    }

    /**
     * CLEAR_TOP reuses an existing payment screen instance. The current activity is not finished
     * here.
     */
    private void openPaymentActivity() {
        Intent intent = new Intent(this, PaymentActivity3.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        int counter = counterB + 9;
        counterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
    }

    @Override
    public final void onShowNotice() {
        int counter = counterB + 79;
        counterA = counter % 128;
        // Shows the same toast as dismiss and then moves to the scheduled tab.
        showNotice();
        if (counter % 2 != 0) {
            int unused = ((Object[]) null).length;
        }
    }

    @Override
    public final void dismiss2() {
        // An empty bundle holds neither key, so restoreState shows a fresh TransferStateFragment
        // with no arguments.
        restoreState(new Bundle());
        int counter = counterB + 103;
        counterA = counter % 128;
        if (counter % 2 != 0) {
            int unused = 14 / 0;
        }
    }

    @Override
    public final void resetState() {
        // Does the same as dismiss2: it shows a fresh TransferStateFragment from an empty bundle.
        restoreState(new Bundle());
        int counter = counterB + 11;
        counterA = counter % 128;
        if (counter % 2 != 0) {
            ((TransferActivity) null).baseHashCode();
        }
    }

    @Override
    public final void dismiss() {
        int counter = counterA + 59;
        counterB = counter % 128;
        Context applicationContext = getApplicationContext();
        // A duration argument of 0 is passed to the toast helper before the user is taken to the
        // scheduled transfers.
        ToastHelper.show(applicationContext, applicationContext.getString(2131886825), 0);
        openScheduledTab();
    }

    /**
     * Reads a sequence number and a set number from the bundle under decoded keys. A
     * TransferStateFragment is built with both when both exist, otherwise with no arguments.
     * Either way skipConfirmation ends up true.
     */
    private void restoreState(Bundle bundle) {
        Comparable fragment;
        int counter = counterA + 89;
        counterB = counter % 128;
        byte key = (byte) (getResources().getString(2131887420).substring(25, 98).length() - 53);
        char[] encoded = {};
        int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30;
        Object[] out = new Object[1];
        decodeGrid(key, encoded, length, out);
        // A missing key yields null, which sends the method to the no-argument fragment below.
        this.sequenceNumber = bundle.getString(((String) out[0]).intern());
        char[] encoded2 = {};
        int length2 = 25 - View.MeasureSpec.getSize(0);
        int offset2 = getPackageName().length() + 224;
        int rotation2 = getResources().getString(2131886794).substring(22, 23).codePointAt(0) - 96;
        Object[] out2 = new Object[1];
        decodeShift(true, encoded2, length2, offset2, rotation2, out2);
        this.setNumber = bundle.getString(((String) out2[0]).intern());
        if (this.sequenceNumber != null) {
            counter = counterB + 81;
            counterA = counter % 128;
            if (counter % 2 != 0) {
                int unused = ((Object[]) null).length;
            }
            if (this.setNumber != null) {
                // Both numbers must be present for this path; a sequence number without a set
                // number also falls through to the no-argument fragment.
                fragment = TransferStateFragment.newInstance(this.sequenceNumber, this.setNumber);
                showFragment(fragment);
                this.skipConfirmation = true;
                return;
            }
        }
        fragment = TransferStateFragment.newInstance();
        counter = counterA + 51;
        counterB = counter % 128;
        showFragment(fragment);
        this.skipConfirmation = true;
    }

    private void showNotice() {
        int counter = counterB + 61;
        counterA = counter % 128;
        Context applicationContext = getApplicationContext();
        String text = applicationContext.getString(2131886825);
        // The duration argument is 1 or 0 depending on the parity of the counter read above.
        ToastHelper.show(applicationContext, text, counter % 2 != 0 ? 1 : 0);
        openScheduledTab();
    }

    /**
     * When TransferStateFragment is on screen, back counts as completion and routes onward.
     * Otherwise back leaves directly if skipConfirmation is set, or first asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        int counter = counterA + 57;
        counterB = counter % 128;
        boolean isStateFragment = getCurrentFragment() instanceof TransferStateFragment;
        if (counter % 2 == 0) {
            int unused = ((Object[]) null).length;
        }
        if (isStateFragment) {
            previousActivityCompleted();
            return;
        }
        counter = counterA + 115;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 16 / 0;
        }
        if (this.skipConfirmation) {
            super.onBackPressed();
        } else {
            // The positive-button listener receives this activity. Passing null as the next
            // argument leaves the other button without a listener.
            DialogHelper.showConfirmDialog(this, 2131886374, 2131886373, new PaddingClickListener2(this), null, true);
        }
    }

    /**
     * With a recurring payment the screen just closes. Without one it sends the sequence request
     * and stays open.
     */
    public final void onCancel() {
        int counter = counterB + 95;
        counterA = counter % 128;
        boolean recurringPaymentNull = isRecurringPaymentNull();
        if (counter % 2 != 0) {
            int unused = 47 / 0;
        }
        if (!recurringPaymentNull) {
            finish();
            return;
        }
        counter = counterB + 37;
        counterA = counter % 128;
        sendSequenceNumber();
        if (counter % 2 != 0) {
            ((TransferActivity) null).baseHashCode();
        }
    }

    /**
     * Route after completion: when the previous activity is pending, go to the scheduled tab if
     * there is a recurring payment, else the pending tab. A payment request started before login
     * returns RESULT_OK to its caller and finishes; any other payment request opens the main
     * screen; everything else opens the payment screen.
     */
    @Override
    public final void previousActivityCompleted() {
        if (this.previousActivityPending) {
            if (this.recurringPayment != null) {
                openScheduledTab();
                int counter = counterB + 41;
                counterA = counter % 128;
                if (counter % 2 != 0) {
                    int unused = 50 / 0;
                }
                return;
            }
            openPendingTab();
            return;
        }
        if (this.paymentRequest) {
            if (this.paymentRequestBeforeLogin) {
                int counter = counterB + 45;
                counterA = counter % 128;
                setResult(RESULT_OK);
                finish();
                if (counter % 2 != 0) {
                    int unused = 51 / 0;
                }
                return;
            }
            openMainScreen();
            return;
        }
        openPaymentActivity();
    }

    /**
     * CLEAR_TOP returns to an existing main activity instance with the slide-right animation.
     */
    private void openMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        int counter = counterB + 75;
        counterA = counter % 128;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset keep the unregister to the one receiver registered in onCreate.
        if (this.actionReceiver != null) {
            int counter = counterB + 55;
            counterA = counter % 128;
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
            this.actionReceiver = null;
            if (counter % 2 != 0) {
                ((TransferActivity) null).baseHashCode();
            }
        }
        int counter = counterA + 33;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 89 / 0;
        }
    }

    /**
     * A progress dialog is shown before the transfer request is sent. It is dismissed later by
     * ActionReceiver.onReceive or by handleError. The bundle carries the sequence number, both
     * account refs and the payment route, each under a decoded key.
     */
    @Override
    public final void onConfirm() {
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();

        byte key = (byte) (getResources().getString(2131886137).substring(13, 23).length() + 10);
        char[] encoded = {};
        int length = 30 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] out = new Object[1];
        decodeGrid(key, encoded, length, out);
        bundle.putString(((String) out[0]).intern(), this.sequenceNumber);

        char[] encoded2 = {};
        int length2 = getResources().getString(2131886917).substring(12, 128).length() - 84;
        int offset2 = (ViewConfiguration.getScrollBarSize() >> 8) + 245;
        int rotation2 = View.MeasureSpec.getMode(0) + 8;
        Object[] out2 = new Object[1];
        decodeShift(true, encoded2, length2, offset2, rotation2, out2);
        bundle.putInt(((String) out2[0]).intern(), this.debitAccountRef);

        char[] encoded3 = {};
        int length3 = getPackageName().length() + 16;
        long elapsedCpuTime = Process.getElapsedCpuTime();
        int offset3 = 246 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int rotation3 = getApplicationInfo().targetSdkVersion - 7;
        Object[] out3 = new Object[1];
        // This key is decoded without reversal, unlike the other decodeShift calls in this method.
        decodeShift(false, encoded3, length3, offset3, rotation3, out3);
        bundle.putInt(((String) out3[0]).intern(), this.creditAccountRef);

        byte key4 = (byte) (getResources().getString(2131886481).substring(115, 234).codePointAt(60) - 24);
        char[] encoded4 = {};
        int length4 = getPackageName().codePointAt(13) - 87;
        Object[] out4 = new Object[1];
        decodeGrid(key4, encoded4, length4, out4);
        bundle.putParcelable(((String) out4[0]).intern(), this.paymentRoute);

        // The session sends the request. Its outcome comes back through the registered receiver or
        // through handleError.
        getSession().sendTransferRequest(bundle);
        int counter = counterA + 27;
        counterB = counter % 128;
    }

    /**
     * Unlike previousActivityCompleted, this does not look at the recurring payment or the payment
     * request flags: it opens the pending tab when the previous activity is pending, otherwise the
     * payment screen.
     */
    @Override
    public final void onTransferFinished() {
        int counter = counterA + 33;
        counterB = counter % 128;
        if (counter % 2 == 0) {
            int unused = 99 / 0;
        }
        if (!this.previousActivityPending) {
            openPaymentActivity();
            return;
        }
        openPendingTab();
        counter = counterA + 23;
        counterB = counter % 128;
    }

    /**
     * Public entry point that goes straight to the scheduled tab, which also finishes this
     * activity.
     */
    public final void showScheduledTransfers() {
        int counter = counterB + 93;
        counterA = counter % 128;
        boolean odd = counter % 2 != 0;
        openScheduledTab();
        if (odd) {
            int unused = 87 / 0;
        }
        counter = counterA + 15;
        counterB = counter % 128;
    }

    /**
     * Reads an integer code from the error intent, defaulting to -1. Codes that ProductTypeChecker
     * accepts get this screen's own dialog; every other code goes to the base handler together
     * with the caller's listener.
     */
    @Override
    public void handleError(Intent intent, DialogInterface.OnClickListener onClickListener) {
        byte key = (byte) (getApplicationInfo().targetSdkVersion + 89);
        char[] encoded = {};
        int length = getApplicationInfo().targetSdkVersion - 8;
        Object[] out = new Object[1];
        decodeGrid(key, encoded, length, out);
        int intExtra = intent.getIntExtra(((String) out[0]).intern(), -1);
        if (ProductTypeChecker.isKnownCode(intExtra)) {
            int counter = counterB + 21;
            counterA = counter % 128;
            String[] texts = {"Ingeplande overboeking", getResources().getString(2131887426)};
            // The builder exposes either an alertBuilder or a fallbackBuilder, and the positive
            // button is set on whichever one is present. A null listener means the button only
            // closes the dialog.
            DialogHelper.DialogBuilder dialog = DialogHelper.create(this, texts[0], texts[1], false);
            AlertDialog.Builder alertBuilder = dialog.alertBuilder;
            if (alertBuilder != null) {
                counter = counterB + 49;
                counterA = counter % 128;
                alertBuilder.setPositiveButton(2131887726, null);
                counter = counterB + 109;
                counterA = counter % 128;
            } else {
                dialog.fallbackBuilder.setPositiveButton(2131887726, null);
            }
            // The progress dialog from onConfirm is dismissed before the error dialog is shown.
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, dialog);
            return;
        }
        super.handleError(intent, onClickListener);
    }

    // Decodes a string stored as character pairs looked up in a square grid.
    private static void decodeGrid(byte key, char[] encoded, int length, Object[] out) {
        String result;
        // The loop state lives in static GridCipher fields, so the lock keeps concurrent calls
        // from overwriting each other's index and pair values.
        synchronized (GridCipher.lock) {
            char[] table = gridTable;
            char size = gridSize;
            char[] decoded = new char[length];
            int pairLength;
            // An odd length leaves a last character with no partner, which is decoded by
            // subtracting the key. For length 5, pairs are taken at 0-1 and 2-3, and position 4 is
            // handled here.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - key);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                GridCipher.index = 0;
                while (GridCipher.index < pairLength) {
                    GridCipher.first = encoded[GridCipher.index];
                    GridCipher.second = encoded[GridCipher.index + 1];
                    // A pair of identical characters cannot be placed in the grid, so both are
                    // decoded by subtracting the key.
                    if (GridCipher.first == GridCipher.second) {
                        decoded[GridCipher.index] = (char) (GridCipher.first - key);
                        decoded[GridCipher.index + 1] = (char) (GridCipher.second - key);
                    } else {
                        GridCipher.firstRow = GridCipher.first / size;
                        GridCipher.firstCol = GridCipher.first % size;
                        GridCipher.secondRow = GridCipher.second / size;
                        GridCipher.secondCol = GridCipher.second % size;
                        // When both characters share a column, each moves up one row, wrapping
                        // around. With size 5, row 0 becomes (0 + 4) % 5 = 4.
                        if (GridCipher.firstCol == GridCipher.secondCol) {
                            GridCipher.firstRow = (GridCipher.firstRow + size - 1) % size;
                            GridCipher.secondRow = (GridCipher.secondRow + size - 1) % size;
                            int firstIndex = GridCipher.firstRow * size + GridCipher.firstCol;
                            int secondIndex = GridCipher.secondRow * size + GridCipher.secondCol;
                            decoded[GridCipher.index] = table[firstIndex];
                            decoded[GridCipher.index + 1] = table[secondIndex];
                        } else if (GridCipher.firstRow == GridCipher.secondRow) {
                            GridCipher.firstCol = (GridCipher.firstCol + size - 1) % size;
                            GridCipher.secondCol = (GridCipher.secondCol + size - 1) % size;
                            int firstIndex = GridCipher.firstRow * size + GridCipher.firstCol;
                            int secondIndex = GridCipher.secondRow * size + GridCipher.secondCol;
                            decoded[GridCipher.index] = table[firstIndex];
                            decoded[GridCipher.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = GridCipher.firstRow * size + GridCipher.secondCol;
                            int secondIndex = GridCipher.secondRow * size + GridCipher.firstCol;
                            decoded[GridCipher.index] = table[firstIndex];
                            decoded[GridCipher.index + 1] = table[secondIndex];
                        }
                    }
                    GridCipher.index += 2;
                }
            }
            // Every character, including those decoded by key subtraction, is XORed with the same
            // 16-bit mask after the pair step.
            for (int i = 0; i < length; i++) {
                decoded[i] ^= 0x359a;
            }
            result = new String(decoded);
        }
        // The result goes into the caller's one-element array after the lock is released.
        out[0] = result;
    }

    // Decodes a string by shifting each character, rotating the result and optionally reversing it.
    private static void decodeShift(boolean reverse, char[] encoded, int length, int offset, int rotation, Object[] out) {
        String result;
        // Index, current character and rotation live in static GridActivity fields, so the lock
        // serialises callers.
        synchronized (GridActivity.lock) {
            char[] decoded = new char[length];
            GridActivity.index = 0;
            while (GridActivity.index < length) {
                GridActivity.current = encoded[GridActivity.index];
                // Each character moves by offset minus cipherOffset, wrapping within 16 bits. For
                // example, code 100 with offset 244 becomes 100 + 244 - 168 = 176.
                decoded[GridActivity.index] = (char) (GridActivity.current + offset);
                decoded[GridActivity.index] -= cipherOffset;
                GridActivity.index++;
            }
            // Rotates left by rotation positions. For length 5 and rotation 2, abcde becomes
            // cdeab. Rotation must not exceed length, or the array copies go out of bounds.
            if (rotation > 0) {
                GridActivity.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - GridActivity.rotation, GridActivity.rotation);
                System.arraycopy(copy, GridActivity.rotation, decoded, 0, length - GridActivity.rotation);
            }
            // Reversal runs after the rotation, so swapping these two steps would give a different
            // string.
            if (reverse) {
                char[] reversed = new char[length];
                GridActivity.index = 0;
                while (GridActivity.index < length) {
                    reversed[GridActivity.index] = decoded[length - GridActivity.index - 1];
                    GridActivity.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        out[0] = result;
    }

    /**
     * Listens for the actions registered in onCreate and acts on its owning activity through the
     * owner field.
     */
    final class ActionReceiver extends BroadcastReceiver {
        /**
         * Mixed into every character in decodeXor. Only its low 16 bits survive the cast to char.
         */
        private static long xorKey = 8028613631857980498L;
        private static int counterA = 1;
        private static int counterB = 0;
        private TransferActivity owner;

        private ActionReceiver() {
            this.owner = TransferActivity.this;
        }

        ActionReceiver(byte marker) {
            this();
        }

        /**
         * Any progress dialog is dismissed first. The action is then matched to one of two decoded
         * names: the hash code only preselects a candidate, and equals confirms it, because
         * different strings can share a hash.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TransferActivity transferActivity = this.owner;
            DialogHelper.dismissProgress(transferActivity, false);
            int hashCode = action.hashCode();
            int actionType;
            if (hashCode != -917864975) {
                int counter = counterB + 95;
                counterA = counter % 128;
                if (counter % 2 == 0) {
                    int unused = 29 / 0;
                }
                if (hashCode != 962929092) {
                    // An action whose hash matches neither value is passed to the base broadcast
                    // handler.
                    actionType = -1;
                } else {
                    int key = 42221 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    decodeXor(key, encoded, out);
                    actionType = action.equals(((String) out[0]).intern()) ? 0 : -1;
                }
            } else {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int key = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3966;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeXor(key, encoded, out);
                if (action.equals(((String) out[0]).intern())) {
                    int counter = counterB + 71;
                    counterA = counter % 128;
                    actionType = 1;
                } else {
                    actionType = -1;
                }
            }
            // 0 closes the screen, 1 reloads the state from the extras, anything else goes to the base handler.
            if (actionType != 0) {
                int counter = counterB + 49;
                counterA = counter % 128;
                if (actionType != 1) {
                    this.owner.handleBroadcast(intent);
                    return;
                }
                // Type 1 reloads state from the broadcast's extras, which replaces the shown
                // fragment with a TransferStateFragment.
                TransferActivity.applyExtras(this.owner, intent.getExtras());
                return;
            }
            this.owner.finish();
        }

        /**
         * Each output character is encoded[i] XOR (i * key) XOR xorKey, cut to 16 bits. At index 0
         * the key drops out, leaving encoded[0] XOR the low bits of xorKey. The lock guards the
         * static XorCipher fields used as loop state.
         */
        private static void decodeXor(int key, char[] encoded, Object[] out) {
            String result;
            synchronized (XorCipher.lock) {
                XorCipher.key = key;
                char[] decoded = new char[encoded.length];
                XorCipher.index = 0;
                while (XorCipher.index < encoded.length) {
                    decoded[XorCipher.index] = (char) (int) (encoded[XorCipher.index]
                            ^ XorCipher.index * XorCipher.key ^ xorKey);
                    XorCipher.index++;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }
    }

    /**
     * Exposes the superclass hashCode through a private instance method.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
