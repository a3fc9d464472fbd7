/*
 * Runs a payment-account flow. It shows an account list, and when an account is bound it starts a
 * pincode activity. It keeps what that activity returns, and on the next resume it submits those
 * values, plus the chosen account reference, to the session as a bundle. A receiver for local
 * broadcasts is registered in onCreate and removed in onDestroy. For each incoming action it
 * either shows a virtual card fragment, builds a result intent from the broadcast extras, or hands
 * the intent back to the activity. Bundle keys, filter actions and extra names come from three
 * static decoders, each of which serialises its work on its own shared lock.
 */
package app.model;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class PaymentActivity extends BottomNavActivity implements AccountCursorHandler.Listener, VirtualCardFragment.Listener {
    // Masks and tables used by the string decoders below.
    private static int charMaskInt;
    /**
     * Added to lengthSeed in decodeShorts to get the output length. When the sum is -1, the length
     * is read from the table instead.
     */
    private static int lengthBias = 29;
    /**
     * XORed, together with charMaskInt and charMask, into every character that decodeChars
     * produces.
     */
    private static long charMaskLong;
    /**
     * Read by decodeShorts only when KEY_LONG is null.
     */
    private static short[] shortTable;
    private static char charMask = '\uc171';
    // Counters that only steer guard branches; stepCounter stays odd and splitCounter even.
    private static int splitCounter;
    private static int stepCounter = 1;
    /**
     * Added to every offset that decodeShorts passes in, before it indexes KEY_LONG or shortTable.
     */
    private static int tableOffset = 376079739;
    /**
     * Added to base in decodeShorts to give the first output character directly.
     */
    private static int charBase = -1067289757;
    /**
     * Byte table for decodeShorts. When it is non-null it takes priority over shortTable for the
     * length lookup and for every delta read.
     */
    private static byte[] KEY_LONG = {};
    /**
     * Filled, like the next several fields, from a successful pincode result in onActivityResult,
     * then read by buildStateBundle.
     */
    private java.lang.String clientId;
    /**
     * True from the launch of the pincode activity until any activity result arrives. While it is
     * true, requiresSession returns false.
     */
    private boolean awaitingPincode;
    private java.lang.String appVersion;
    /**
     * Set in onAccountBound, written to the saved instance state, read back in onCreate, and sent
     * in the state bundle.
     */
    private int accountRef;
    /**
     * Held so that onDestroy can unregister the same instance that onCreate registered.
     */
    private ActionReceiver actionReceiver;
    /**
     * Not part of the state bundle. handleExtras copies it into the result intent as the temporary
     * cardholder id.
     */
    private java.lang.String cardholderId;
    private java.lang.String cloudId;
    /**
     * Set only after a successful pincode result. onResume reads it to decide whether to submit
     * the stored values.
     */
    private boolean pincodeResultPending;
    /**
     * Defaults to the ordinal of ErrorCode.UNDEFINED when the pincode result has no scheme extra.
     */
    private int paymentScheme;
    private boolean hardwareProtected;

    /**
     * Static entry point that ActionReceiver calls to reach the private showRoute with the route
     * and label read from a broadcast.
     */
    static void processResult(PaymentActivity paymentActivity, ParcelableWrapper routeResult, java.lang.String str) {
        int next = stepCounter + 63;
        splitCounter = next % 128;
        int branch = next % 2 != 0 ? 1 : 0;
        if (branch != 1) {
            paymentActivity.showRoute(routeResult, str);
        } else {
            paymentActivity.showRoute(routeResult, str);
            int trap = 0 / 0;
        }
        int after = splitCounter + 43;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 44 : 59) != 59) {
            ((PaymentActivity) null).superHashCode();
        }
    }

    /**
     * Static entry point that ActionReceiver uses to pass a broadcast's extras to the private
     * handleExtras.
     */
    static void forwardExtras(PaymentActivity paymentActivity, Bundle bundle) {
        int next = splitCounter + 121;
        stepCounter = next % 128;
        int parity = next % 2;
        paymentActivity.handleExtras(bundle);
        int after = stepCounter + 37;
        splitCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int next = stepCounter + 33;
        splitCounter = next % 128;
        int parity = next % 2;
        super.onCreate(bundle);
        // The account list fragment is shown on every create, before any saved state is read, so
        // the activity has content whether it is new or recreated.
        showFragment((androidx.fragment.app.Fragment) AccountCursorHandler.setAdapter());
        // The bundle is non-null only when the activity is recreated. In that case the account
        // reference written by onSaveInstanceState is restored under the same key.
        if ((bundle != null ? '\'' : '<') != '<') {
            int restoreNext = stepCounter + 3;
            splitCounter = restoreNext % 128;
            int restoreParity = restoreNext % 2;
            this.accountRef = bundle.getInt("ACCOUNT_REF_EXTRA");
        }
        // The receiver must exist before registration below. onDestroy later unregisters this
        // exact instance.
        this.actionReceiver = new ActionReceiver((byte) 0);
        char[] actionKey = {};
        char[] actionData = {};
        char actionSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 62191);
        char[] actionState = {};
        int actionShift = MotionEvent.axisFromString("") + 1;
        java.lang.Object[] actionResult = new java.lang.Object[1];
        // The first decoded name seeds the filter; each later decode adds one more action, so the
        // filter ends up with four actions.
        decodeChars(actionKey, actionData, actionSeed, actionState, actionShift, actionResult);
        IntentFilter intentFilter = new IntentFilter(((java.lang.String) actionResult[0]).intern());
        // The decoder inputs here are computed from resource strings, the package name and
        // platform calls. The decoded text therefore depends on those values at run time.
        int secondBase = 1067289822 - TextUtils.indexOf("", "", 0);
        int secondOffset = getResources().getString(2131886332).substring(0, 22).codePointAt(20) - 376079724;
        short secondDelta = (short) (getResources().getString(2131886883).substring(0, 37).codePointAt(17) - 110);
        int secondLength = getPackageName().length() - 53;
        byte secondMask = (byte) (getPackageName().codePointAt(21) - 101);
        java.lang.Object[] secondResult = new java.lang.Object[1];
        decodeShorts(secondBase, secondOffset, secondDelta, secondLength, secondMask, secondResult);
        intentFilter.addAction(((java.lang.String) secondResult[0]).intern());
        int thirdBase = getResources().getString(2131887415).substring(0, 44).length() + 1067289778;
        int thirdOffset = (Process.myTid() >> 22) - 376079543;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        short thirdDelta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        int thirdLength = getPackageName().length() - 53;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte thirdMask = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        java.lang.Object[] thirdResult = new java.lang.Object[1];
        decodeShorts(thirdBase, thirdOffset, thirdDelta, thirdLength, thirdMask, thirdResult);
        intentFilter.addAction(((java.lang.String) thirdResult[0]).intern());
        char[] fourthKey = {};
        char[] fourthData = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        char fourthSeed = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        char[] fourthState = {};
        int fourthShift = getResources().getString(2131886481).substring(115, 234).length() - 119;
        java.lang.Object[] fourthResult = new java.lang.Object[1];
        decodeChars(fourthKey, fourthData, fourthSeed, fourthState, fourthShift, fourthResult);
        intentFilter.addAction(((java.lang.String) fourthResult[0]).intern());
        // Registered through LocalBroadcasts rather than the system context, so only broadcasts
        // sent through that helper for this process reach it.
        LocalBroadcasts.getInstance(this).registerReceiver(this.actionReceiver, intentFilter);
        int after = stepCounter + 115;
        splitCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onBackPressed() {
        int next = stepCounter + 15;
        splitCounter = next % 128;
        int parity = next % 2;
        // The test is true when the page stack is empty. For example, with size 0 the ternary
        // gives '[' which differs from '&', so the session handles back; with size 2 the top page
        // is popped instead.
        if ((getPageStack().size() > 0 ? '&' : '[') != '&') {
            // A progress dialog is shown before the session call; ActionReceiver dismisses
            // progress when the next broadcast arrives.
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            Bundle bundle = new Bundle();
            // The session receives a new empty bundle; no activity state goes with the back
            // request.
            getSession().handleBack(bundle);
            return;
        }
        int after = splitCounter + 35;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 55 : 3) != 55) {
            getPageStack().pop();
            return;
        }
        getPageStack().pop();
        ((PaymentActivity) null).superHashCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume on the platform, so the submission that a pincode
        // result needs is deferred to this point.
        if (this.pincodeResultPending) {
            int next = splitCounter + 11;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                this.pincodeResultPending = false;
            } else {
                this.pincodeResultPending = true;
            }
            // Called on both branches, so the stored pincode values are submitted whenever a
            // pending result is seen.
            showPendingDialog();
        }
        int after = splitCounter + 99;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Shows the shared progress dialog and sends the current state bundle to the session.
     * onCardCreated does the same work.
     */
    private void showPendingDialog() {
        int next = stepCounter + 73;
        splitCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            getSession().submit(buildStateBundle());
            int length = ((java.lang.Object[]) null).length;
            return;
        }
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        getSession().submit(buildStateBundle());
    }

    /**
     * Builds the bundle the session receives. It holds client id, cloud id and app version as
     * strings, the account reference and payment scheme as ints, and the hardware flag as a
     * boolean, each under a key decoded just before it is put.
     */
    private Bundle buildStateBundle() {
        Bundle bundle = new Bundle();
        char[] clientKey = {};
        char[] clientData = {};
        char clientSeed = (char) (getPackageName().length() - 23);
        char[] clientState = {};
        int clientShift = getResources().getString(2131886491).substring(13, 70).codePointAt(17) - 111;
        java.lang.Object[] clientResult = new java.lang.Object[1];
        decodeChars(clientKey, clientData, clientSeed, clientState, clientShift, clientResult);
        int zero = 0;
        // Fields are put as they are. A pincode result that lacked an extra leaves a null string
        // here, or the default for the int and boolean fields.
        bundle.putString(((java.lang.String) clientResult[0]).intern(), this.clientId);
        int cloudBase = getApplicationInfo().targetSdkVersion + 1067289793;
        int cloudOffset = getApplicationInfo().targetSdkVersion - 376079772;
        short cloudDelta = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int cloudLength = getApplicationInfo().targetSdkVersion - 63;
        byte cloudMask = (byte) TextUtils.getOffsetAfter("", 0);
        java.lang.Object[] cloudResult = new java.lang.Object[1];
        decodeShorts(cloudBase, cloudOffset, cloudDelta, cloudLength, cloudMask, cloudResult);
        bundle.putString(((java.lang.String) cloudResult[0]).intern(), this.cloudId);
        int accountBase = getApplicationInfo().targetSdkVersion + 1067289793;
        int accountOffset = getApplicationInfo().targetSdkVersion - 376079749;
        short accountDelta = (short) (getResources().getString(2131886582).substring(9, 59).length() - 50);
        int accountLength = -30 - Gravity.getAbsoluteGravity(0, 0);
        byte accountMask = (byte) (getResources().getString(2131886272).substring(7, 16).length() - 9);
        java.lang.Object[] accountResult = new java.lang.Object[1];
        decodeShorts(accountBase, accountOffset, accountDelta, accountLength, accountMask, accountResult);
        // The account reference is an int put, so any reader must use getInt under the same
        // decoded key.
        bundle.putInt(((java.lang.String) accountResult[0]).intern(), this.accountRef);
        int versionBase = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1067289826;
        int versionOffset = getPackageName().length() - 376079707;
        short versionDelta = (short) (getApplicationInfo().targetSdkVersion - 33);
        int versionLength = -31 - TextUtils.indexOf("", '0', 0, 0);
        byte versionMask = (byte) (getApplicationInfo().targetSdkVersion - 33);
        java.lang.Object[] versionResult = new java.lang.Object[1];
        decodeShorts(versionBase, versionOffset, versionDelta, versionLength, versionMask, versionResult);
        bundle.putString(((java.lang.String) versionResult[0]).intern(), this.appVersion);
        char[] hardwareKey = {};
        char[] hardwareData = {};
        char hardwareSeed = (char) (getResources().getString(2131887657).substring(7, 8).length() - 1);
        char[] hardwareState = {};
        int hardwareShift = getPackageName().length() - 1275370649;
        java.lang.Object[] hardwareResult = new java.lang.Object[1];
        decodeChars(hardwareKey, hardwareData, hardwareSeed, hardwareState, hardwareShift, hardwareResult);
        // The hardware flag comes from HARDWARE_PROTECTED_EXTRA, which defaulted to false when the
        // result omitted it.
        bundle.putBoolean(((java.lang.String) hardwareResult[0]).intern(), this.hardwareProtected);
        char[] schemeKey = {};
        char[] schemeData = {};
        char schemeSeed = (char) (getResources().getString(2131886303).substring(0, 23).codePointAt(12) + 55536);
        char[] schemeState = {};
        int schemeShift = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 2116831410;
        java.lang.Object[] schemeResult = new java.lang.Object[1];
        decodeChars(schemeKey, schemeData, schemeSeed, schemeState, schemeShift, schemeResult);
        // The scheme value is the raw int from the result intent, or the UNDEFINED ordinal when
        // none was sent.
        bundle.putInt(((java.lang.String) schemeResult[0]).intern(), this.paymentScheme);
        int after = stepCounter + 115;
        splitCounter = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return bundle;
        }
        ((PaymentActivity) null).superHashCode();
        return bundle;
    }

    @Override
    public final void onAccountBound(int accountRef, java.lang.String accountName, java.lang.String accountNumber, java.lang.String accountBalance) {
        // Stored before the launch so the reference survives recreation through
        // onSaveInstanceState while the pincode screen is open.
        this.accountRef = accountRef;
        Intent intent = new Intent("com.example.payments.actions.CHOOSE_PINCODE");
        // Restricting the intent to one package means only that package's activity can answer this
        // action.
        intent.setPackage("com.example.payments");
        intent.putExtra("ACCOUNT_NAME_EXTRA", accountName);
        intent.putExtra("ACCOUNT_NUMBER_EXTRA", accountNumber);
        intent.putExtra("ACCOUNT_BALANCE_EXTRA", accountBalance);
        // Request code 1 is the only code that onActivityResult handles itself; every other code
        // goes to the superclass.
        startActivityForResult(intent, 1);
        // Set after the launch call, so requiresSession reports false while the pincode screen is
        // in front.
        this.awaitingPincode = true;
        int after = splitCounter + 57;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 69 : 83) != 83) {
            ((PaymentActivity) null).superHashCode();
        }
    }

    @Override
    public final void onAccountsChanged() {
        // The listener is built once and attached to whichever builder the dialog wrapper
        // provides.
        InfoDialogListener listener = new InfoDialogListener(this);
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, 2131886577, 2131886576, true);
        AlertDialog.Builder builder = dialog.builder;
        // The test is true when builder is null. In that case the button goes on fallbackBuilder,
        // so the dialog gets a positive button in either form.
        if ((builder != null ? '@' : 'T') != '@') {
            dialog.fallbackBuilder.setPositiveButton(2131887726, listener);
            int next = stepCounter + 5;
            splitCounter = next % 128;
            int parity = next % 2;
        } else {
            int next = splitCounter + 107;
            stepCounter = next % 128;
            if ((next % 2 == 0 ? 31 : 90) != 31) {
                builder.setPositiveButton(2131887726, listener);
            } else {
                builder.setPositiveButton(2131887726, listener);
                int length = ((java.lang.Object[]) null).length;
            }
        }
        // Shown through DialogHelper, whichever builder received the button.
        DialogHelper.show(this, dialog);
    }

    public final void showPopup() {
        int next = splitCounter + 11;
        stepCounter = next % 128;
        int parity = next % 2;
        // Only closes the activity. onDestroy then unregisters the receiver.
        finish();
        int after = splitCounter + 111;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cleared for every request code, including results that are not for the pincode screen,
        // so requiresSession returns true again.
        this.awaitingPincode = false;
        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK. A cancelled or failed pincode result stores nothing and
            // leaves pincodeResultPending unchanged.
            if ((resultCode == -1 ? '\r' : '#') == '\r') {
                int next = stepCounter + 15;
                splitCounter = next % 128;
                int parity = next % 2;
                // The cardholder id is not part of the state bundle; handleExtras uses it later
                // when answering a broadcast.
                this.cardholderId = intent.getStringExtra("TEMPORARY_CARDHOLDER_ID_EXTRA");
                this.hardwareProtected = intent.getBooleanExtra("HARDWARE_PROTECTED_EXTRA", false);
                this.appVersion = intent.getStringExtra("APP_VERSION_EXTRA");
                this.clientId = intent.getStringExtra("CLIENT_ID_EXTRA");
                this.cloudId = intent.getStringExtra("CLOUD_ID_EXTRA");
                int schemeNext = stepCounter + 23;
                splitCounter = schemeNext % 128;
                int schemeParity = schemeNext % 2;
                int ordinal = ErrorCode.UNDEFINED.ordinal();
                // When the result omits the scheme, the UNDEFINED ordinal is stored, so the bundle
                // always carries some int.
                this.paymentScheme = intent.getIntExtra("PAYMENT_SCHEME_EXTRA", ordinal);
                // Submission waits for onResume, which runs after this callback returns.
                this.pincodeResultPending = true;
                return;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
            int superNext = splitCounter + 1;
            stepCounter = superNext % 128;
            int superParity = superNext % 2;
        }
        int after = splitCounter + 87;
        stepCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the opposite of awaitingPincode: false between the pincode launch and its result,
     * true at all other times.
     */
    @Override
    public final boolean requiresSession() {
        int next = stepCounter + 29;
        splitCounter = next % 128;
        int parity = next % 2;
        boolean awaiting = this.awaitingPincode;
        int after = splitCounter + 39;
        stepCounter = after % 128;
        int afterParity = after % 2;
        return !awaiting;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        int next = splitCounter + 59;
        stepCounter = next % 128;
        int parity = next % 2;
        // Only the account reference is written; onCreate reads it back under this same key.
        bundle.putInt("ACCOUNT_REF_EXTRA", this.accountRef);
        super.onSaveInstanceState(bundle);
        int after = stepCounter + 17;
        splitCounter = after % 128;
        if ((after % 2 == 0 ? 89 : 59) != 89) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    @Override
    public void onDestroy() {
        int next = splitCounter + 17;
        stepCounter = next % 128;
        int parity = next % 2;
        // The test is true when a receiver is held. It is unregistered and the field cleared, so a
        // repeated destroy skips the call.
        if ((this.actionReceiver != null ? 'a' : '\b') != '\b') {
            LocalBroadcasts.getInstance(this).unregisterReceiver(this.actionReceiver);
            this.actionReceiver = null;
            int after = stepCounter + 25;
            splitCounter = after % 128;
            int afterParity = after % 2;
        }
        super.onDestroy();
    }

    /**
     * Replaces the current content with a virtual card fragment built from the route wrapper and
     * label taken from a broadcast.
     */
    private void showRoute(ParcelableWrapper<Route> routeResult, java.lang.String str) {
        int next = splitCounter + 77;
        stepCounter = next % 128;
        int parity = next % 2;
        showFragment(VirtualCardFragment.write(routeResult, str));
        int after = splitCounter + 25;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 21 : 1) != 1) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    /**
     * VirtualCardFragment callback. After a card is created, the same state bundle is submitted
     * again under a progress dialog.
     */
    @Override
    public final void onCardCreated() {
        int next = stepCounter + 47;
        splitCounter = next % 128;
        int parity = next % 2;
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        getSession().submit(buildStateBundle());
        int after = splitCounter + 19;
        stepCounter = after % 128;
        if ((after % 2 == 0 ? 89 : 60) != 89) {
            return;
        }
        int trap = 12 / 0;
    }

    /**
     * Answers a broadcast by building a result intent. It reads card id, account number, customer
     * name and a card auth value from the bundle under decoded keys, adds the stored cardholder id
     * and an int user id, and passes the intent to deliverResult.
     */
    private void handleExtras(Bundle bundle) {
        // Everything, including checked exceptions from the reflective call, is caught here and
        // rethrown unchecked through sneakyThrow.
        try {
            char[] cardKey = {};
            char[] cardData = {};
            char cardSeed = (char) (getResources().getString(2131886742).substring(11, 42).codePointAt(10) - 98);
            char[] cardState = {};
            int cardShift = (getResources().getInteger(2131427407) & ~2) - 120;
            java.lang.Object[] cardResult = new java.lang.Object[1];
            decodeChars(cardKey, cardData, cardSeed, cardState, cardShift, cardResult);
            // Bundle.getString returns null for an absent key, so a missing value becomes a null
            // extra rather than an error.
            java.lang.String cardId = bundle.getString(((java.lang.String) cardResult[0]).intern());
            char[] numberKey = {};
            char[] numberData = {};
            char numberSeed = (char) (getApplicationInfo().targetSdkVersion + 27966);
            char[] numberState = {};
            int numberShift = getPackageName().length() - 1061203684;
            java.lang.Object[] numberResult = new java.lang.Object[1];
            decodeChars(numberKey, numberData, numberSeed, numberState, numberShift, numberResult);
            java.lang.String accountNumber = bundle.getString(((java.lang.String) numberResult[0]).intern());
            char[] nameKey = {};
            char[] nameData = {};
            char nameSeed = (char) (getResources().getString(2131886266).substring(0, 4).length() + 6683);
            char[] nameState = {};
            int nameShift = getApplicationInfo().targetSdkVersion - 33;
            java.lang.Object[] nameResult = new java.lang.Object[1];
            decodeChars(nameKey, nameData, nameSeed, nameState, nameShift, nameResult);
            java.lang.String customerName = bundle.getString(((java.lang.String) nameResult[0]).intern());
            int kauthBase = getResources().getString(2131886366).substring(8, 34).length() + 1067289800;
            int kauthOffset = getResources().getString(2131886691).substring(30, 31).codePointAt(0) - 376079759;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            short kauthDelta = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int kauthLength = getPackageName().codePointAt(12) - 140;
            byte kauthMask = (byte) (getResources().getString(2131886318).substring(0, 22).codePointAt(1) - 116);
            java.lang.Object[] kauthResult = new java.lang.Object[1];
            decodeShorts(kauthBase, kauthOffset, kauthDelta, kauthLength, kauthMask, kauthResult);
            java.lang.String cardKauth = bundle.getString(((java.lang.String) kauthResult[0]).intern());
            Intent intent = new Intent();
            intent.putExtra("TEMPORARY_CARDHOLDER_ID_EXTRA", this.cardholderId);
            intent.putExtra("CARD_ID_EXTRA", cardId);
            intent.putExtra("ACCOUNT_NUMBER_EXTRA", accountNumber);
            intent.putExtra("CUSTOMER_NAME_EXTRA", customerName);
            // Both the key object and the user id come from the session's current account data. A
            // null session account would fail here and be rethrown.
            AccountData accountData = getSession().getAccountData();
            AccountKey accountKey = accountData.key;
            // The user id string is the argument for the reflective call, whose Integer result
            // becomes the USER_ID_EXTRA value.
            java.lang.String userId = accountData.getUserId(false);
            int intValue;
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The catch below rethrows the cause when there is one, so callers see the original
            // exception.
            try {
                java.lang.Object[] userIdArgs = {userId};
                float complexToFloat = TypedValue.complexToFloat(0);
                int classSeed = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                int classKey = KeyEvent.keyCodeFromString("") + 693;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The target class is decoded at runtime and its method is looked up by name.
                intValue = ((java.lang.Integer) ((java.lang.Class<?>) ClassResolver.resolve(classSeed, classKey,
                        (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                        .getMethod("setTitle", java.lang.String.class).invoke(accountKey, userIdArgs)).intValue();
            } catch (java.lang.Throwable th) {
                java.lang.Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                // A throwable with no cause, such as a failed lookup of the method itself, is
                // rethrown unchanged.
                throw th;
            }
            intent.putExtra("USER_ID_EXTRA", intValue);
            intent.putExtra("CARD_KAUTH_EXTRA", cardKauth);
            // The result intent carries six extras; the user id is the only int among them.
            deliverResult(intent);
            int after = stepCounter + 17;
            splitCounter = after % 128;
            if ((after % 2 != 0 ? 71 : 15) != 15) {
                int length = ((java.lang.Object[]) null).length;
            }
        } catch (java.lang.Throwable th) {
            // The declared RuntimeException return never happens; sneakyThrow always throws, and
            // writing throw keeps the compiler satisfied.
            throw sneakyThrow(th);
        }
    }

    /**
     * Reads an int code from the error intent under a decoded key, defaulting to -1, and passes it
     * to ResultListener2, which is used on both paths.
     */
    @Override
    public void showError(Intent intent, DialogInterface.OnClickListener onClickListener) {
        int codeBase = TextUtils.indexOf("", "", 0, 0) + 1067289826;
        int codeOffset = getPackageName().length() - 376079656;
        short codeDelta = (short) View.resolveSizeAndState(0, 0, 0);
        int codeLength = getApplicationInfo().targetSdkVersion - 63;
        byte codeMask = (byte) (getResources().getString(2131886435).substring(85, 88).codePointAt(2) - 32);
        java.lang.Object[] codeResult = new java.lang.Object[1];
        decodeShorts(codeBase, codeOffset, codeDelta, codeLength, codeMask, codeResult);
        int intExtra = intent.getIntExtra(((java.lang.String) codeResult[0]).intern(), -1);
        ResultListener2 resultListener2 = new ResultListener2(this, intExtra);
        // Only code 23029 gets a custom dialog. Every other value, including the -1 default, goes
        // to the superclass with the same listener.
        if (intExtra == 23029) {
            int next = splitCounter + 121;
            stepCounter = next % 128;
            DialogHelper.DialogBuilder dialog;
            if (next % 2 == 0) {
                // Both branches load the same pair of help store messages for id 712 and use index
                // 0 and index 1 as the dialog's two texts.
                java.lang.String[] texts = getSession().getHelpStore().getErrorMessages(712);
                dialog = DialogHelper.create(this, texts[0], texts[1], false);
            } else {
                java.lang.String[] texts = getSession().getHelpStore().getErrorMessages(712);
                dialog = DialogHelper.create(this, texts[0], texts[1], false);
            }
            AlertDialog.Builder builder = dialog.builder;
            // The test is true when builder is null, and then the positive button goes on
            // fallbackBuilder, as in onAccountsChanged.
            if ((builder == null ? 'F' : '\f') == 'F') {
                dialog.fallbackBuilder.setPositiveButton(2131887726, resultListener2);
                int after = stepCounter + 115;
                splitCounter = after % 128;
                int afterParity = after % 2;
            } else {
                int after = splitCounter + 31;
                stepCounter = after % 128;
                char guard = after % 2 == 0 ? (char) 62 : (char) 33;
                builder.setPositiveButton(2131887726, resultListener2);
                if (guard == 62) {
                    int length = ((java.lang.Object[]) null).length;
                }
            }
            // Any progress dialog is dismissed before the error dialog is shown.
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, dialog);
            return;
        }
        super.showError(intent, resultListener2);
    }

    /**
     * Wraps the given code in a new intent under a decoded key and passes it to deliverResult,
     * with no other extras.
     */
    public final void sendResultCode(int i) {
        Intent intent = new Intent();
        long uptimeMillis = SystemClock.uptimeMillis();
        int resultBase = 1067289827 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int resultOffset = -376079633 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        short resultDelta = (short) (getPackageName().codePointAt(19) - 101);
        int resultLength = getResources().getString(2131886691).substring(30, 31).length() - 31;
        byte resultMask = (byte) (getResources().getString(2131886527).substring(12, 37).length() - 25);
        java.lang.Object[] resultKey = new java.lang.Object[1];
        decodeShorts(resultBase, resultOffset, resultDelta, resultLength, resultMask, resultKey);
        intent.putExtra(((java.lang.String) resultKey[0]).intern(), i);
        deliverResult(intent);
        int after = stepCounter + 75;
        splitCounter = after % 128;
        if ((after % 2 != 0 ? (char) 15 : '=') != '=') {
            ((PaymentActivity) null).superHashCode();
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeChars(char[] key, char[] data, char seed, char[] state, int shift, java.lang.Object[] out) {
        java.lang.String result;
        // The lock is needed because the loop index and the running value are shared static fields
        // of CharDecoder.
        synchronized (CharDecoder.lock) {
            // The clones keep the caller's arrays unchanged; both need at least four slots, since
            // indices 0 to 3 are used.
            char[] stateCopy = (char[]) state.clone();
            char[] keyCopy = (char[]) key.clone();
            // The seed is XORed into state slot 0 and the shift is added to key slot 2 before the
            // first step.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keyCopy[2] += (char) shift;
            int length = data.length;
            char[] chars = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                int carrySlot = (CharDecoder.index + 2) % 4;
                int targetSlot = (CharDecoder.index + 3) % 4;
                // Each step multiplies one state slot by 32718 and adds a key slot, modulo 65535.
                // For example, state 3 and key 5 give 98159 % 65535 = 32624.
                CharDecoder.value = (char) ((stateCopy[CharDecoder.index % 4] * 32718 + keyCopy[carrySlot]) % 65535);
                // The quotient of a similar sum feeds the next key slot, so each character depends
                // on all earlier steps.
                keyCopy[targetSlot] = (char) ((stateCopy[targetSlot] * 32718 + keyCopy[carrySlot]) / 65535);
                stateCopy[targetSlot] = CharDecoder.value;
                int position = CharDecoder.index;
                char encoded = data[CharDecoder.index];
                // Each output character is the new state value XORed with the data character and
                // the three static masks.
                chars[position] = (char) (int) (stateCopy[targetSlot] ^ encoded ^ charMaskLong ^ charMaskInt ^ charMask);
                CharDecoder.index++;
            }
            result = new java.lang.String(chars);
        }
        out[0] = result;
    }

    // Decodes an obfuscated string from the byte or short table and stores it in out[0].
    private static void decodeShorts(int base, int offset, short delta, int lengthSeed, byte mask, java.lang.Object[] out) {
        java.lang.String result;
        // The lock is needed because offset, current, previous and count are shared static fields
        // of ShortDecoder.
        synchronized (ShortDecoder.lock) {
            java.lang.StringBuilder builder = new java.lang.StringBuilder();
            // For example, lengthSeed 3 gives size 32 with the bias of 29. A seed that yields -1
            // switches to reading the size from the table.
            int size = lengthSeed + lengthBias;
            int fromTable;
            if (size == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                if (KEY_LONG != null) {
                    // The table entry at tableOffset + offset, plus the bias, becomes the length.
                    // The byte or short cast keeps it in that type's range.
                    size = (byte) (KEY_LONG[tableOffset + offset] + lengthBias);
                } else {
                    size = (short) (shortTable[tableOffset + offset] + lengthBias);
                }
            }
            // A size of zero or less skips the loop, and the result is an empty string.
            if (size > 0) {
                // Entries are read backwards. For example, a table size of 4 starts at tableOffset
                // + offset + 3 and reads three entries down to offset + 1, stepping over the
                // length entry; a computed size starts one slot lower.
                ShortDecoder.offset = offset + size - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                // The first character comes straight from base + charBase. Every later character
                // is a delta added to the one before.
                ShortDecoder.current = (char) (base + charBase);
                builder.append(ShortDecoder.current);
                ShortDecoder.previous = ShortDecoder.current;
                ShortDecoder.count = 1;
                while (ShortDecoder.count < size) {
                    if (KEY_LONG != null) {
                        byte entry = KEY_LONG[ShortDecoder.offset--];
                        // Each delta is the entry plus delta, cast to byte, XORed with mask and
                        // added to the previous character, so errors carry forward into every
                        // later character.
                        ShortDecoder.current = (char) (ShortDecoder.previous + ((byte) (entry + delta) ^ mask));
                    } else {
                        short entry = shortTable[ShortDecoder.offset--];
                        ShortDecoder.current = (char) (ShortDecoder.previous + ((short) (entry + delta) ^ mask));
                    }
                    builder.append(ShortDecoder.current);
                    ShortDecoder.previous = ShortDecoder.current;
                    ShortDecoder.count++;
                }
            }
            // The string holds size characters, the first from base and the rest one per table
            // entry read.
            result = builder.toString();
        }
        out[0] = result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes through without being
        // declared.
        throw (T) thrown;
    }

    /**
     * Receives the local broadcasts filtered in onCreate. Every receipt first clears progress; the
     * action then chooses the route display, the extras handler, or the activity's general
     * handleBroadcast.
     */
    final class ActionReceiver extends BroadcastReceiver {
        private static int receiverBase;
        private static int receiverCounter = 1;
        /**
         * Key schedule for decode. Each call clones it and permutes the copy before and after
         * every block.
         */
        private static int[] blockKeys = {};
        /**
         * The enclosing activity, captured at construction and used for every callback.
         */
        private PaymentActivity activity;

        private ActionReceiver() {
            activity = PaymentActivity.this;
        }

        /**
         * The form that onCreate calls with (byte) 0; it delegates to the private constructor.
         */
        ActionReceiver(byte marker) {
            this();
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // Dismissed for every action, since earlier screens leave a progress dialog open while
            // waiting for the session.
            DialogHelper.dismissProgress(activity, false);
            java.lang.String action = intent.getAction();
            int routeActionLength = 68 - (Process.myTid() >> 22);
            int[] routeActionData = {};
            java.lang.Object[] routeActionResult = new java.lang.Object[1];
            decode(routeActionLength, routeActionData, routeActionResult);
            // The test is true when the action is not the first decoded name. The code then checks
            // the second name and otherwise falls back to handleBroadcast.
            if ((((java.lang.String) routeActionResult[0]).intern().equals(action) ? 32 : 92) != 32) {
                int extrasActionLength = MotionEvent.axisFromString("") + 38;
                int[] extrasActionData = {};
                java.lang.Object[] extrasActionResult = new java.lang.Object[1];
                decode(extrasActionLength, extrasActionData, extrasActionResult);
                if (((java.lang.String) extrasActionResult[0]).intern().equals(action)) {
                    int extrasNext = receiverBase + 47;
                    receiverCounter = extrasNext % 128;
                    if ((extrasNext % 2 == 0 ? 1 : 0) != 1) {
                        PaymentActivity.forwardExtras(activity, intent.getExtras());
                    } else {
                        PaymentActivity.forwardExtras(activity, intent.getExtras());
                        int length = ((java.lang.Object[]) null).length;
                    }
                    int extrasAfter = receiverBase + 123;
                    receiverCounter = extrasAfter % 128;
                    if (extrasAfter % 2 == 0) {
                        int trap = 76 / 0;
                    }
                    return;
                }
                // Actions that match neither decoded name go to the activity with the whole
                // intent.
                activity.handleBroadcast(intent);
                return;
            }
            int next = receiverBase + 83;
            receiverCounter = next % 128;
            int parity = next % 2;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int routeLength = 38 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int[] routeData = {};
            java.lang.Object[] routeResult = new java.lang.Object[1];
            decode(routeLength, routeData, routeResult);
            // getParcelableExtra returns null when the extra is absent, and that null is passed on
            // to showRoute.
            ParcelableWrapper route = (ParcelableWrapper) intent.getParcelableExtra(((java.lang.String) routeResult[0]).intern());
            int labelLength = 24 - View.MeasureSpec.getMode(0);
            int[] labelData = {};
            java.lang.Object[] labelResult = new java.lang.Object[1];
            decode(labelLength, labelData, labelResult);
            java.lang.String stringExtra = intent.getStringExtra(((java.lang.String) labelResult[0]).intern());
            // Route and label reach showRoute through the static bridge, because showRoute is
            // private to the activity.
            PaymentActivity.processResult(activity, route, stringExtra);
        }

        // Decodes an obfuscated action name of the given length and stores it in out[0].
        private static void decode(int length, int[] data, java.lang.Object[] out) {
            java.lang.String result;
            // The lock is needed because the block index and the two halves are shared static
            // fields of BlockDecoder.
            synchronized (BlockDecoder.lock) {
                char[] block = new char[4];
                // Each int holds two chars, high 16 bits then low, so the output has twice as many
                // slots as data has ints.
                char[] chars = new char[data.length << 1];
                int[] keys = (int[]) blockKeys.clone();
                BlockDecoder.index = 0;
                // Data is consumed two ints at a time, so data must have even length or the read
                // at index + 1 fails.
                while (BlockDecoder.index < data.length) {
                    block[0] = (char) (data[BlockDecoder.index] >> 16);
                    block[1] = (char) data[BlockDecoder.index];
                    block[2] = (char) (data[BlockDecoder.index + 1] >> 16);
                    block[3] = (char) data[BlockDecoder.index + 1];
                    BlockDecoder.left = (block[0] << 16) + block[1];
                    BlockDecoder.right = (block[2] << 16) + block[3];
                    BlockDecoder.permuteKeys(keys);
                    // Sixteen rounds: left is XORed with that round's key, passed through mix,
                    // XORed into right, and then the halves swap.
                    for (int round = 0; round < 16; round++) {
                        BlockDecoder.right = BlockDecoder.mix(BlockDecoder.left ^= keys[round]) ^ BlockDecoder.right;
                        int swap = BlockDecoder.left;
                        BlockDecoder.left = BlockDecoder.right;
                        BlockDecoder.right = swap;
                    }
                    // The final swap undoes the last round's swap. Keys 16 and 17 are then XORed
                    // into the halves as a last step.
                    int swap = BlockDecoder.left;
                    BlockDecoder.left = BlockDecoder.right;
                    BlockDecoder.right = swap;
                    BlockDecoder.right = swap ^ keys[16];
                    BlockDecoder.left ^= keys[17];
                    int leftValue = BlockDecoder.left;
                    int rightValue = BlockDecoder.right;
                    block[0] = (char) (BlockDecoder.left >>> 16);
                    block[1] = (char) BlockDecoder.left;
                    block[2] = (char) (BlockDecoder.right >>> 16);
                    block[3] = (char) BlockDecoder.right;
                    BlockDecoder.permuteKeys(keys);
                    chars[BlockDecoder.index << 1] = block[0];
                    chars[(BlockDecoder.index << 1) + 1] = block[1];
                    chars[(BlockDecoder.index << 1) + 2] = block[2];
                    chars[(BlockDecoder.index << 1) + 3] = block[3];
                    BlockDecoder.index += 2;
                }
                // Only the first length characters are kept, which drops any padding left in the
                // final block.
                result = new java.lang.String(chars, 0, length);
            }
            out[0] = result;
        }
    }

    /**
     * Returns the hash code from the superclass implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
