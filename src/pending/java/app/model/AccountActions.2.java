package app.model;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import nl.snsbank.snsbankieren.R;

/**
 * Single activity that hosts the account, settings, PSD2, PIN and payment screens and receives
 * their callbacks through the interfaces listed here. The screen opened on resume depends on
 * navigationTarget.
 */
public class AccountActions extends AppBaseActivity implements Host.Listener, AccountNameFragment.Callbacks,
        MenuActivity.Provider, LoginActivityContract.Callbacks,
        MenuHost.Handler, AccountTabsFragment.Provider, TermsFragment.Presenter,
        AccountBalanceFragment.Callbacks, SettingsOverviewFragment2.Provider,
        SettingsFragment.Provider, LimitsFragment.Handler, AccountSettingsFragment.Provider,
        SettingsFragment3.Handler, SettingsOverviewFragment.Provider,
        AccountListAdapter3.Listener, MobilePaymentSettings.Handler,
        BaseTabFragment.Listener, TransactionListFragment4.Callbacks, Psd2AccountFragment.Presenter,
        BankListFragment.Handler, Psd2PermissionFragment.Callbacks, AccountDialog.Handler,
        SecretWriteTask.Listener, SetUserLimitDialog.Handler, DataWriteTask.Presenter,
        KeyRegistrationTask.Callbacks, KeyGenerationTask.Listener,
        SignatureVerifyTask.Handler, FingerprintRegistrationDialog.Listener, FingerprintSettingsFragment.Listener,
        SafeScreen.Provider, SupportSettingsFragment.Provider, ListScreen.Callbacks, SafeToSpendFragment2.Handler,
        AccountSettingsFragment2.Handler, OnboardingTransactionsFragment.Provider, PaymentFragment.Provider {
    // Counters that drive the branch conditions below
    private static int nextCallIndex = 1;
    /**
     * Both counters are static, so every instance of this activity shares them. Once assigned,
     * each is kept in 0..127 by the "% 128" on every update.
     */
    private static int callIndex;
    // Set in onResume(), nulled in onPause()
    private BroadcastReceiver actionReceiver;
    private UafRegistration registrationFactory;
    /**
     * Kept as a char array and saved into the instance state bundle under EXTRA_PREVIOUS_VALUE.
     */
    private char[] previousValue;
    private String accountName;
    private AsyncTask pendingTask;
    private String psd2AuthorizeUrl;
    private int accountRef;
    private String navigationTarget;
    private String accountNumber;
    private int sequenceNumber;

    // =========================
    // LIFECYCLE
    // =========================
    @Override
    public void onResume() {
        // The superclass must resume before the receiver is registered and any screen is shown.
        super.onResume();

        // Set up the broadcast receiver
        actionReceiver = new ActionReceiver();

        // Each action name is decoded at runtime from values derived from resources and system calls
        int length = getResources().getString(2131886373).substring(6, 32).codePointAt(17) - 67;
        int offset = getApplicationInfo().targetSdkVersion + 53;
        char key = (char) (getResources().getString(2131887448).substring(0, 59).length() - 59);
        Object[] result = new Object[1];
        decodeString(length, offset, key, result);
        // The first decoded string creates the filter; each later block adds one more action to
        // the same filter.
        String action = ((String) result[0]).intern();
        IntentFilter intentFilter = new IntentFilter(action);

        length = getResources().getString(2131887450).substring(0, 82).length() - 42;
        offset = getResources().getString(2131886606).substring(0, 17).length() + 112;
        // resolveOpacity(0, 0) returns 0 because both arguments are equal, so the key here is 0.
        key = (char) Drawable.resolveOpacity(0, 0);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = 49 - Drawable.resolveOpacity(0, 0);
        offset = getApplicationInfo().targetSdkVersion + 136;
        key = (char) (getApplicationInfo().targetSdkVersion + 56754);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getApplicationInfo().targetSdkVersion + 13;
        offset = getResources().getString(2131886441).substring(52, 84).length() + 186;
        key = (char) (getApplicationInfo().targetSdkVersion - 33);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getPackageName().codePointAt(2) + 0;
        offset = getResources().getString(2131887629).substring(7, 8).codePointAt(0) + 167;
        key = (char) (getResources().getString(2131887448).substring(0, 59).length() + 6312);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getPackageName().length() + 20;
        offset = getApplicationInfo().targetSdkVersion + 277;
        key = (char) (getResources().getString(2131886670).substring(0, 5).length() + 20176);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886371).substring(0, 23).codePointAt(10) - 70;
        offset = getApplicationInfo().targetSdkVersion + 320;
        key = (char) (getApplicationInfo().targetSdkVersion - 33);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getApplicationInfo().targetSdkVersion + 13;
        offset = getPackageName().codePointAt(3) + 287;
        key = (char) (getApplicationInfo().targetSdkVersion + 36133);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886864).substring(7, 26).length() + 26;
        offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 448;
        // TextUtils.indexOf on an empty string returns -1, so the key is 41870.
        key = (char) (TextUtils.indexOf("", '0', 0) + 41871);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886138).substring(83, 168).codePointAt(46) - 75;
        offset = getResources().getString(2131886235).substring(23, 25).codePointAt(1) + 461;
        key = (char) (getPackageName().length() + 60045);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886232).substring(8, 9).length() + 48;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        offset = 536 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        key = (char) (getApplicationInfo().targetSdkVersion + 20548);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131887658).substring(7, 8).length() + 45;
        offset = getPackageName().length() + 561;
        key = (char) (getResources().getString(2131886826).substring(37, 83).length() + 64239);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886684).substring(6, 60).length() - 11;
        offset = getResources().getString(2131886364).substring(0, 27).length() + 603;
        key = (char) (getPackageName().codePointAt(16) - 110);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getApplicationInfo().targetSdkVersion + 7;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 672;
        key = (char) (getApplicationInfo().targetSdkVersion - 33);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131887640).substring(13, 14).codePointAt(0) - 57;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        offset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 712;
        key = (char) (getResources().getString(2131887378).substring(2, 31).codePointAt(6) + 36224);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        // Color.rgb(0, 0, 0) is 0xFF000000 (-16777216), so length is 41.
        length = Color.rgb(0, 0, 0) + 16777257;
        offset = getPackageName().codePointAt(16) + 647;
        key = (char) (getResources().getString(2131886655).substring(0, 12).length() + 44575);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so length is 43.
        length = 43 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        offset = getApplicationInfo().targetSdkVersion + 765;
        key = (char) (getResources().getString(2131887370).substring(0, 77).codePointAt(19) - 105);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getApplicationInfo().targetSdkVersion + 7;
        offset = TextUtils.getOffsetBefore("", 0) + 841;
        key = (char) (getResources().getString(2131886461).substring(6, 64).codePointAt(33) - 119);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getPackageName().length() + 24;
        offset = getResources().getString(2131887422).substring(7, 16).codePointAt(1) + 766;
        key = (char) (getPackageName().length() + 63198);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131887944).substring(0, 4).length() + 40;
        offset = Gravity.getAbsoluteGravity(0, 0) + 928;
        key = (char) (Color.red(0) + 26787);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 47;
        offset = 972 - (KeyEvent.getMaxKeyCode() >> 16);
        key = (char) (getResources().getString(2131886153).substring(0, 51).length() - 51);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = Color.red(0) + 44;
        offset = 1019 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        key = (char) Color.blue(0);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = 43 - ExpandableListView.getPackedPositionType(0L);
        offset = getPackageName().codePointAt(7) + 966;
        key = (char) (47976 - KeyEvent.getDeadChar(0, 0));
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131886333).substring(0, 14).codePointAt(2) - 61;
        // With Color.rgb(0, 0, 0) at -16777216, offset works out to 1106.
        offset = -16776110 - Color.rgb(0, 0, 0);
        key = (char) (getPackageName().codePointAt(16) - 110);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getPackageName().length() + 16;
        offset = getPackageName().codePointAt(19) + 1045;
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        length = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        offset = getResources().getString(2131886373).substring(6, 32).codePointAt(18) + 1075;
        key = (char) (TextUtils.indexOf("", '0', 0) + 34190);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getPackageName().codePointAt(4) - 69;
        offset = getResources().getString(2131886148).substring(0, 40).codePointAt(17) + 1189;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        key = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        length = getResources().getString(2131887914).substring(0, 3).codePointAt(2) - 11;
        offset = getResources().getString(2131886483).substring(0, 5).length() + 1257;
        key = (char) (getPackageName().length() - 23);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        // All actions are added before the filter is handed to registerReceiver.
        LocalBroadcasts.getInstance(this).registerReceiver(actionReceiver, intentFilter);
        // The comparison against 2 makes this branch run only when navigationTarget is
        // SHOW_MOBILE_PAYMENT_SETTINGS. The later "? a : b) != b" tests follow the same pattern.
        if (("SHOW_MOBILE_PAYMENT_SETTINGS".equals(navigationTarget) ? 79 : 2) != 2) {
            showMobilePaymentSettings();
        } else if ("SHOW_ACCOUNTS_SETTINGS".equals(navigationTarget)) {
            // With nextCallIndex still at its start value of 1, next is 94 and callIndex becomes
            // 94. That is even, so the else branch runs.
            int next = nextCallIndex + 93;
            callIndex = next % 128;
            if (next % 2 != 0) {
                showAccountsSettings();
                try {
                    int unreachable = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                showAccountsSettings();
            }
        } else if (("SHOW_DEBIT_CARD_SETTINGS".equals(navigationTarget) ? 20 : 41) != 20) {
            if ("SHOW_CONTACT_SETTINGS".equals(navigationTarget)) {
                showContactSettings();
            } else if (("SHOW_SAFE_TO_SPEND_SETTINGS".equals(navigationTarget) ? 20 : 89) != 89) {
                showSafeToSpendSettings();
            } else if (("SHOW_SAFE_TO_SPEND_ACCOUNT_SETTINGS".equals(navigationTarget) ? 45 : 98) != 98) {
                int next = nextCallIndex + 109;
                callIndex = next % 128;
                int parity = next % 2;
                showSafeToSpendAccountSettings();
            } else if (navigationTarget == null) {
                int next = nextCallIndex + 27;
                callIndex = next % 128;
                int parity = next % 2;
                // If a content fragment already exists (for example after recreation), it is left
                // in place rather than replaced by the default.
                if (isReady()) {
                    if (findContentFragment() == null) {
                        showDefaultFragment();
                    }
                } else {
                    // Before the app is ready, the start screen is shown instead of any content.
                    showStartScreen();
                }
            }
        } else {
            int next = nextCallIndex + 59;
            callIndex = next % 128;
            int parity = next % 2;
            showDebitCardSettings();
        }

        // The target has already been used, so it should be cleared.
        navigationTarget = null;
    }

    @Override
    public void onPause() {
        try {
            // A pending task is cancelled with interruption before the receiver goes, so it cannot
            // report back to a paused activity.
            AsyncTask task = this.pendingTask;
            Exception e;
            if ((task != null ? 43 : 98) != 98) {
                int next = AccountActions.nextCallIndex + 113;
                callIndex = next % 128;
                int parity = next % 2;
                try {
                    task.cancel(true);
                } catch (Exception caught) {
                    e = caught;
                    throw e;
                }
            }
            // The receiver is unregistered and nulled, so a later pause without a resume does not
            // unregister it twice.
            if ((actionReceiver != null ? 7 : 80) != 80) {
                int next = AccountActions.nextCallIndex + 97;
                callIndex = next % 128;
                int parity = next % 2;
                LocalBroadcasts.getInstance(this).unregisterReceiver(actionReceiver);
                actionReceiver = null;
            }
            // super.onPause() runs only after the task and receiver have been released.
            super.onPause();
            int counter;
            try {
                counter = AccountActions.nextCallIndex;
            } catch (Exception caught) {
                throw caught;
            }
            int next = counter + 113;
            int wrapped = next % 128;
            try {
                callIndex = wrapped;
                if (next % 2 == 0) {
                    return;
                }
            } catch (Exception caught) {
                e = caught;
                throw e;
            }
            try {
                ((AccountActions) null).super$hashCode();
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            // Any throwable from the body is passed through rethrow$ and then thrown.
            throw rethrow$(thrown);
        }
    }

    /**
     * Save the state
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int next = callIndex + 35;
        nextCallIndex = next % 128;
        int parity = next % 2;
        super.onSaveInstanceState(outState);

        // navigationTarget and pendingTask are not written here, so they are not restored from
        // this bundle.
        outState.putCharArray("EXTRA_PREVIOUS_VALUE", previousValue);
        outState.putInt("EXTRA_ACCOUNT_REF", accountRef);
        outState.putString("EXTRA_ACCOUNT_NAME", accountName);
        outState.putString("EXTRA_ACCOUNT_NUMBER", accountNumber);
        outState.putInt("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
        outState.putString("EXTRA_PSD2_AUTHORIZE_URL", psd2AuthorizeUrl);
        // registrationFactory is stored as a Parcelable, so its type has to implement Parcelable.
        outState.putParcelable("EXTRA_REGISTRATION_FACTORY", registrationFactory);
        int after = callIndex + 15;
        nextCallIndex = after % 128;
        int afterParity = after % 2;
    }

    // =========================
    // MENU
    // =========================
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int next = callIndex + 81;
        nextCallIndex = next % 128;
        int parity = next % 2;
        boolean handled;
        // Only the help item goes to the current content fragment. Every other item is left to the
        // superclass.
        if ((item.getItemId() == R.id.action_help ? 28 : 95) != 95) {
            ContentFragment fragment = this.getCurrentFragment();
            if ((fragment != null ? 4 : 89) != 89) {
                int step = callIndex + 71;
                nextCallIndex = step % 128;
                int stepParity = step % 2;
                handled = fragment.handleMenuItem(item);
            } else {
                // With no current fragment, the help item is reported as not handled.
                handled = false;
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        int after = callIndex + 19;
        nextCallIndex = after % 128;
        if (after % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
                return handled;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handled;
    }

    // =========================
    // BACK HANDLING
    // =========================
    @Override
    public void onBackPressed() {
        boolean consumed = false;
        // When the activity was opened for mobile payment settings, back is handled here and the
        // default back action is skipped.
        boolean showing = this.isShowingMobilePaymentSettings();
        if (showing) {
            // An analytics event is logged before back handling is delegated.
            EventLogger.log(this, this.getString(2131887708), this.getString(2131887730));
            Bundle args = new Bundle();
            // Back handling is delegated with an empty Bundle.
            getBackHandler().handleBack(args);
            int next = nextCallIndex + 1;
            callIndex = next % 128;
            int parity = next % 2;
            consumed = true;
        }
        // super.onBackPressed() runs only when the back press was not consumed above.
        if (!consumed) {
            super.onBackPressed();
        }
        int after = nextCallIndex + 7;
        callIndex = after % 128;
        int afterParity = after % 2;
    }

    /**
     * @return true if this activity was opened to show the mobile payment settings
     */
    private boolean isShowingMobilePaymentSettings() {
        int next = callIndex + 43;
        nextCallIndex = next % 128;
        boolean showing;
        if ((next % 2 == 0 ? 31 : 56) != 56) {
            // This reads the launching intent, not navigationTarget. It therefore stays true for
            // the whole life of that intent, even after onResume clears navigationTarget. Both
            // branches compute the same value.
            showing = "SHOW_MOBILE_PAYMENT_SETTINGS".equals(getIntent().getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT"));
            try {
                int unreachable = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            showing = "SHOW_MOBILE_PAYMENT_SETTINGS".equals(getIntent().getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT"));
        }
        int after = callIndex + 63;
        nextCallIndex = after % 128;
        int afterParity = after % 2;
        return showing;
    }

    // =========================
    // CHANGE PIN FLOW
    // =========================
    @Override
    public void onChangePinRequested(final LoginActivityContract.Listener listener) {
        int next = nextCallIndex + 1;
        callIndex = next % 128;
        int parity = next % 2;
        ScreenFragment fragment = this.getVisibleFragment();
        // The "!= 24" test is true when the visible fragment is not a ChangePinIntroFragment; in
        // that case a new change-PIN flow is started. Otherwise the cast below holds, and the
        // intro fragment that is already showing takes the listener.
        if ((fragment instanceof ChangePinIntroFragment ? 24 : 70) != 24) {
            try {
                this.startChangePin(listener);
                return;
            } catch (Exception e) {
                throw e;
            }
        }
        ((ChangePinIntroFragment) fragment).handleChangePin(listener);
        int after = callIndex + 99;
        nextCallIndex = after % 128;
        int afterParity = after % 2;
    }
}
