/*
 * Hosts the settings hub of the bottom navigation. It picks the settings screen to show, places it
 * in a single pane or in the right pane of a two-pane layout, and answers the callbacks of the
 * screens it shows. Screens are placed through prepareFragment, navigateTo and the
 * BaseDialogFragment overloads of showFragment, which all branch on isContentRightVisible; in two
 * panes, dialog screens get DIALOG_FRAGMENT_TAG so that findDialog can find them again. Requests
 * go to the presenter from getActionEvent(), and results come back through a StateReceiver that
 * onResume registers and onPause removes; it dismisses the progress dialog and reloads the shown
 * list. The PIN change and fingerprint flows chain background tasks whose callbacks share
 * previousValue, registrationFactory, protocolSession, pendingName and task, so each step relies
 * on the fields the step before it set.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.math.BigDecimal;
import app.model.Comparable;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import nl.snsbank.snsbankieren.R;
import android.os.Build;
import android.view.View;
import java.util.HashMap;
import java.util.Iterator;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import java.util.List;
import java.nio.charset.StandardCharsets;

/**
 * Activity to show the account actions fragments: the settings hub of the bottom navigation. It
 * hosts the account, settings, PSD2, PIN and payment screens and receives their callbacks.
 */
public class AccountActions extends BottomNavActivity
        implements
        PinCodeDayLimitFragment.PinCodeDayLimitListener,
        AccountNameFragment.Host,
        CallbackFragment.Callback,
        ActivityCallbacks.Callback,
        LoginActivityContract.Callback,
        MenuActivity.Listener,
        AccountTabsFragment.Host,
        TermsFragment.TermsListener,
        AccountBalanceFragment.AccountChangeListener,
        SettingsOverviewFragment2.Callbacks,
        SettingsFragment.SettingsCallbacks,
        LimitsFragment.Host,
        AccountSettingsFragment.Listener,
        SettingsFragment3.Callbacks,
        SettingsOverviewFragment.OverviewListener,
        AccountListAdapter3.ContentHost,
        MobilePaymentSettings.Host,
        BaseTabFragment.TabsListener,
        TransactionListFragment4.Host,
        Psd2AccountFragment.Psd2Callback,
        BankListFragment.Callback,
        Psd2PermissionFragment.Host,
        AccountDialog.Host,
        SecretWriteTask.Callback,
        SetUserLimitDialog.Listener,
        DataWriteTask.WriteCallback<BaseAuthenticator>,
        KeyRegistrationTask.Callback,
        KeyGenerationTask.ResultListener,
        SignatureVerifyTask.VerifyCallback<BaseAuthenticator>,
        FingerprintRegistrationDialog.Listener,
        FingerprintSettingsFragment.Listener,
        SafeScreen.LogoTarget,
        SupportSettingsFragment.Callback,
        ItemDetailFragment.Callback,
        ListScreen.LogoTarget,
        SafeToSpendFragment2.Host,
        AccountSettingsFragment2.Listener,
        OnboardingTransactionsFragment.Listener {
    // Static key table that initCharTable fills from the static initializer; keyChars, which
    // decode reads, refers to this same array.
    private static char[] charTable;
    private static int flowCounter = 1;
    // Copied into xorMask by initCharTable; decode multiplies it by each character index before
    // XORing.
    private static long charKey;
    private static final int[] SIZES;
    private static int flowState;

    static {
        // Runs before anything else in the class, so keyChars and xorMask are in place before any
        // instance method calls decode, write or decodeString.
        initCharTable();
        SIZES = new int[]{40, 60};
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    // Registration whose key policy the PIN change sets before writing. store() replaces it after
    // a successful signature check, and it is saved across recreation under
    // EXTRA_REGISTRATION_FACTORY, so the flow can go on after a configuration change.
    private UafRegistration registrationFactory;
    private String groupName;
    private long sequenceId;
    private Session session;
    // PIN typed on the ChangePinFragment step. It is kept for the DataWriteTask that
    // onResult(boolean) starts and goes into the instance state, so a recreated activity still has
    // it.
    private char[] previousValue;
    // Saved and restored together with accountName, accountNumber and sequenceNumber under the
    // EXTRA_ keys used in onSaveInstanceState and onCreate.
    private int accountRef;
    private java.lang.String accountName;
    private String accountNumber;
    private BigDecimal amount;
    private String padding;
    private String visibility = "";
    private int sequenceNumber;
    private int primaryBackground;
    private ChatSettings chatSettings;
    private DynamicFeatureManager featureManager;
    // Authorisation URL that showContent last opened; it goes into the instance state and is read
    // back from it.
    private java.lang.String psd2AuthorizeUrl;
    private android.content.BroadcastReceiver receiver;
    private DynamicHelpStore helpStore;
    private int counter;
    private android.os.AsyncTask backgroundTask;

    /**
     * Static function to start the safe to spend account settings.
     *
     * @param context context
     * @param accountInfo info
     */
    public static void startSafeToSpendAccountSettings(final Context context, final AccountInfo2 accountInfo) {
        // The target screen travels as a string extra. onCreate copies it into navigationTarget on
        // a fresh start, and onResume acts on it once.
        final Intent intent = new Intent(context, AccountActions.class);
        intent.putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_SAFE_TO_SPEND_ACCOUNT_SETTINGS");
        // handleSafeToSpendInfo and openAccountShare both read the account info back from this
        // same extra key.
        intent.putExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO", accountInfo);
        context.startActivity(intent);
        int i = flowCounter + 57;
        flowState = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((AccountActions) null).superHashCode();
    }

    /**
     * Static function to start the safe to spend settings.
     *
     * @param context context
     */
    public static void startSafeToSpendSettings(final Context context) {
        // Same intent as above but without the account extra; onResume then opens
        // SafeToSpendFragment2 through showSafeToSpendSettings.
        final Intent intent = new Intent(context, AccountActions.class);
        intent.putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_SAFE_TO_SPEND_SETTINGS");
        context.startActivity(intent);
        int i = flowCounter + 57;
        flowState = i % 128;
    }

    // Callback of the SignatureVerifyTask that onSignatureSelected starts. The registration is
    // cast to UafRegistration and passed to store(), which opens the fingerprint registration
    // dialog on success or shows message 737 or 733 otherwise.
    @Override
    public final void onVerified(boolean success, boolean cancelled, BaseAuthenticator registration) {
        int i = flowCounter + 19;
        flowState = i % 128;
        store(success, cancelled, (UafRegistration) registration);
        int j = flowCounter + 113;
        flowState = j % 128;
        if (j % 2 == 0) {
            return;
        }
        ((AccountActions) null).superHashCode();
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = flowCounter + 63;
        flowState = i % 128;
        super.onCreate(bundle);
        // On a phone the screens of the back stack take the overview's place, which comes back with its title and
        // menu; two panes show both. The bar is built again from the screens shown.
        FragmentManager.OnBackStackChangedListener panes = () -> {
            // No back-stack entries means only the overview is meant to be seen. In two panes,
            // isContentRightVisible keeps the left pane visible even with entries, because the
            // stacked screens then sit in the right pane beside it.
            boolean overview = getSupportFragmentManager().getBackStackEntryCount() == 0;
            boolean left = overview || isContentRightVisible();
            findViewById(nl.snsbank.snsbankieren.R.id.content_left).setVisibility(left ? View.VISIBLE : View.GONE);
            androidx.fragment.app.Fragment pane = getSupportFragmentManager().findFragmentById(nl.snsbank.snsbankieren.R.id.content_left);
            if (pane != null) {
                // Hiding the left fragment's menu along with its view keeps its menu items out of
                // the toolbar while a stacked screen covers it in one pane.
                pane.setMenuVisibility(left);
            }
            // Rebuilds the options menu so it follows the set of fragments that are visible now.
            invalidateOptionsMenu();
            if (overview) {
                setTitle(2131887597);
            }
        };
        // Registered before any fragment is placed and then run once by hand. This way the pane
        // visibility, menu and title match the back stack at once, also on recreation when entries
        // are already on the stack.
        getSupportFragmentManager().addOnBackStackChangedListener(panes);
        panes.onBackStackChanged();
        // A null bundle means a fresh start, so the target fragment is read from the intent and
        // the overview is placed in the left pane. On recreation, navigationTarget is not restored and
        // stays null, so the intent's target is not applied a second time.
        if (bundle == null) {
            int j = flowCounter + 41;
            flowState = j % 128;
            navigationTarget = getIntent().getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT");
            // The overview goes into the content_left container; later screens go to content_right
            // or to the default container through navigateTo.
            showFragment(SettingsOverviewFragment2.newInstance(), nl.snsbank.snsbankieren.R.id.content_left);
        } else {
            // Each key read here is written by onSaveInstanceState. A missing char array, string
            // or parcelable comes back as null and a missing int as 0.
            this.previousValue = bundle.getCharArray("EXTRA_PREVIOUS_VALUE");
            this.accountRef = bundle.getInt("EXTRA_ACCOUNT_REF");
            this.accountName = bundle.getString("EXTRA_ACCOUNT_NAME");
            this.accountNumber = bundle.getString("EXTRA_ACCOUNT_NUMBER");
            this.sequenceNumber = bundle.getInt("EXTRA_SEQUENCE_NUMBER");
            this.psd2AuthorizeUrl = bundle.getString("EXTRA_PSD2_AUTHORIZE_URL");
            this.registrationFactory = (UafRegistration) bundle.getParcelable("EXTRA_REGISTRATION_FACTORY");
            // Runs after the fields are restored. When the new layout has no right pane, it
            // removes the fragment left in content_right.
            restoreViewState();
        }
        // These come from the presenter on every create, fresh or restored, so none of them
        // depends on the saved bundle.
        this.helpStore = getActionEvent().getHelpStore();
        this.chatSettings = getActionEvent().getChatSettings();
        this.featureManager = getActionEvent().getTransitioning();
        this.accountData = getActionEvent().getAccountData();
        // TransitionState is built from the account data just read; openMessages asks it whether
        // the message-centre item is available.
        this.transitionState = new TransitionState(this, accountData);
        int j = flowState + 13;
        flowCounter = j % 128;
    }

    /**
     * Set title to the toolbar.
     *
     * @param title New title of the action bar.
     */
    @Override
    public final void setToolbarTitle(String title) {
        // The prefix is added only in two panes. Example: with the right pane visible, the title
        // "Limits" becomes "Zelf regelen - Limits", while the title "Zelf regelen" stays as it is
        // so the prefix is not doubled; in one pane any title passes through unchanged.
        StringBuilder sb = new StringBuilder();
        if (isContentRightVisible()) {
            int i = flowCounter + 1;
            flowState = i % 128;
            if (!"Zelf regelen".equals(title)) {
                int j = flowCounter + 21;
                flowState = j % 128;
                sb.append("Zelf regelen");
                sb.append(" - ");
            }
        }
        super.setToolbarTitle(sb.append(title).toString());
    }

    // Removes the fragment shown in the right-hand pane, if there is one.
    private void removeContentRightFragment() {
        int i = flowCounter + 5;
        flowState = i % 128;
        // Looks up content_right through the fragment stack. The removal goes through a
        // transaction from setChecked(), and commit() runs it asynchronously, after this method
        // returns.
        Comparable fragment = getFragmentStack().findFragmentById(nl.snsbank.snsbankieren.R.id.content_right);
        if (fragment != null) {
            int j = flowState + 101;
            flowCounter = j % 128;
            androidx.fragment.app.FragmentTransaction transaction = setChecked().beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    // Counters that drive the branch conditions below
    private static int nextCallIndex = 1;
    private static int callIndex;
    // Set in onResume(), nulled in onPause()
    private BroadcastReceiver actionReceiver;
    // Target screen name taken from the intent extra. It is set only on a fresh create and is used
    // and cleared at the end of the next onResume.
    private String navigationTarget;

    // =========================
    // LIFECYCLE
    // =========================
    @Override
    public void onResume() {
        super.onResume();

        // Set up the broadcast receiver
        actionReceiver = new StateReceiver();

        // Each action name is decoded at runtime from values derived from resources and system calls
        int length = getResources().getString(2131886373).substring(6, 32).codePointAt(17) - 67;
        int offset = getApplicationInfo().targetSdkVersion + 53;
        char key = (char) (getResources().getString(2131887448).substring(0, 59).length() - 59);
        Object[] result = new Object[1];
        // Every block below follows one pattern: it computes a length, a table offset and a key,
        // decodes into a fresh one-element array, interns the string and uses it as an action. The
        // first action creates the filter and each later one is added to it.
        decodeString(length, offset, key, result);
        String action = ((String) result[0]).intern();
        IntentFilter intentFilter = new IntentFilter(action);

        length = getResources().getString(2131887450).substring(0, 82).length() - 42;
        offset = getResources().getString(2131886606).substring(0, 17).length() + 112;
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

        length = Color.rgb(0, 0, 0) + 16777257;
        offset = getPackageName().codePointAt(16) + 647;
        key = (char) (getResources().getString(2131886655).substring(0, 12).length() + 44575);
        result = new Object[1];
        decodeString(length, offset, key, result);
        intentFilter.addAction(((String) result[0]).intern());

        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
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

        // Registered with the LocalBroadcasts instance for this context; onPause must unregister
        // from the same instance. Each matching broadcast dismisses the progress dialog and
        // reloads the content through StateReceiver.
        LocalBroadcasts.getInstance(this).registerReceiver(actionReceiver, intentFilter);
        // A test of the form (equals ? a : b) != b is true exactly when navigationTarget equals
        // that name. Here that opens the mobile payment settings, the target that
        // isShowingMobilePaymentSettings also checks for back handling.
        if (("SHOW_MOBILE_PAYMENT_SETTINGS".equals(navigationTarget) ? 79 : 2) != 2) {
            openPayments();
        } else if ("SHOW_ACCOUNTS_SETTINGS".equals(navigationTarget)) {
            int next = nextCallIndex + 93;
            callIndex = next % 128;
            if (next % 2 != 0) {
                openAccounts();
                try {
                    int unreachable = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                openAccounts();
            }
        } else if (("SHOW_DEBIT_CARD_SETTINGS".equals(navigationTarget) ? 20 : 41) != 20) {
            if ("SHOW_CONTACT_SETTINGS".equals(navigationTarget)) {
                openContactInformation();
            } else if (("SHOW_SAFE_TO_SPEND_SETTINGS".equals(navigationTarget) ? 20 : 89) != 89) {
                // Target set by startSafeToSpendSettings.
                showSafeToSpendSettings();
            } else if (("SHOW_SAFE_TO_SPEND_ACCOUNT_SETTINGS".equals(navigationTarget) ? 45 : 98) != 98) {
                int next = nextCallIndex + 109;
                callIndex = next % 128;
                int parity = next % 2;
                // Target set by startSafeToSpendAccountSettings; the account info is taken from
                // the intent, and nothing opens without it.
                handleSafeToSpendInfo();
            } else if (navigationTarget == null) {
                int next = nextCallIndex + 27;
                callIndex = next % 128;
                int parity = next % 2;
                if (isReady()) {
                    if (findContentFragment() == null) {
                        showDefaultFragment();
                    }
                } else {
                    showStartScreen();
                }
            }
        } else {
            int next = nextCallIndex + 59;
            callIndex = next % 128;
            int parity = next % 2;
            openDebitCards();
        }

        // The target has already been used, so it should be cleared.
        navigationTarget = null;
    }

    @Override
    public void onPause() {
        try {
            // Cancels the background task that the PIN or fingerprint flow started last;
            // cancel(true) also asks to interrupt the worker thread if it is running.
            AsyncTask task = this.task;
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
            if ((actionReceiver != null ? 7 : 80) != 80) {
                int next = AccountActions.nextCallIndex + 97;
                callIndex = next % 128;
                int parity = next % 2;
                // Must use the same LocalBroadcasts instance as onResume. Nulling the field means
                // a second onPause without a resume does not try to unregister again.
                LocalBroadcasts.getInstance(this).unregisterReceiver(actionReceiver);
                actionReceiver = null;
            }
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
            // Any throwable from the body is thrown again unchanged through rethrow$, without
            // being wrapped.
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

        // navigationTarget and task are not written here, so they are not restored from
        // this bundle.
        outState.putCharArray("EXTRA_PREVIOUS_VALUE", previousValue);
        // The keys must match the ones onCreate reads. navigationTarget is left out on purpose so
        // that a recreated activity does not open the intent's target a second time.
        outState.putInt("EXTRA_ACCOUNT_REF", accountRef);
        outState.putString("EXTRA_ACCOUNT_NAME", accountName);
        outState.putString("EXTRA_ACCOUNT_NUMBER", accountNumber);
        outState.putInt("EXTRA_SEQUENCE_NUMBER", sequenceNumber);
        outState.putString("EXTRA_PSD2_AUTHORIZE_URL", psd2AuthorizeUrl);
        // Written as a Parcelable, which onCreate casts back to UafRegistration when it restores
        // the state.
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
        // Only the help item goes to the current fragment; with no current fragment the item
        // counts as not handled and false comes back. Every other item goes to the superclass.
        if ((item.getItemId() == R.id.action_help ? 28 : 95) != 95) {
            BaseFragment fragment = this.getCurrentFragment();
            if ((fragment != null ? 4 : 89) != 89) {
                int step = callIndex + 71;
                nextCallIndex = step % 128;
                int stepParity = step % 2;
                handled = fragment.onOptionsItemSelected(item);
            } else {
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
        // Decided by the intent extra, not by navigationTarget. It therefore stays true for the
        // whole life of the activity, also after onResume has cleared the target and after
        // recreation.
        boolean showing = this.isShowingMobilePaymentSettings();
        if (showing) {
            // The progress dialog is shown before back handling is delegated.
            DialogHelper.showProgress(this, this.getString(2131887708), this.getString(2131887730));
            Bundle args = new Bundle();
            // Back is handed to the presenter with an empty bundle and counts as consumed. The
            // superclass is not called, so the activity does not close or pop here by itself.
            getActionEvent().handleBack(args);
            int next = nextCallIndex + 1;
            callIndex = next % 128;
            int parity = next % 2;
            consumed = true;
        }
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
        // In dialog mode the PIN change runs inside a ChangePinIntroFragment shown as a dialog, so
        // the dialog is checked instead of the container fragment.
        androidx.fragment.app.Fragment fragment = isDialogMode() ? currentDialog() : getCurrentFragment();
        // When the intro is not the current fragment, a new ChangePinIntroFragment opens through
        // setTextAppearance. When it is, it is reset to its first step instead, so a second
        // request does not stack a second intro.
        if ((fragment instanceof ChangePinIntroFragment ? 24 : 70) != 24) {
            try {
                this.setTextAppearance();
                return;
            } catch (Exception e) {
                throw e;
            }
        }
        ((ChangePinIntroFragment) fragment).resetState();
        int after = callIndex + 99;
        nextCallIndex = after % 128;
        int afterParity = after % 2;
    }

    // Back-stack name of the new-PIN step; closeChooseNewPin pops up to and including the entry
    // with this name.
    private static final String CHOOSE_NEW_PINCODE_TAG = "CHOOSE_NEW_PINCODE_TAG";
    private static int branchCounter = 1;
    private static int branchState;
    // Holds the main ledger's id, not an amount; onLimitChosen sets it and sends it with the
    // chosen limit.
    private long balance;

    // Session whose signing data submitSessionKey sends, and whose DataWriteTask onResult(boolean)
    // starts. It is set to null after sending.
    private AuthenticationFactory protocolSession;
    // The background task running now. Each new task overwrites the field, and onPause cancels the
    // one held here.
    private AsyncTask task;
    // Value returned by SecretWriteTask. It is used to build the key holder and is later sent with
    // the signing data in submitSessionKey.
    private String pendingName;
    private String pendingMessage;
    private String pendingValue;
    private int pendingRequest;
    // Number of entries that onAccept received last; 0 sends the flow back to the overview.
    private int entryCount;

    @Override
    public final void onLimitChosen(BigDecimal amount) {
        // Without a main ledger the id 0 is sent. The progress dialog stays up until a broadcast
        // reaches StateReceiver, which dismisses it.
        Ledger mainAccountLedger = this.accountData.mainAccountLedger;
        this.balance = mainAccountLedger != null ? mainAccountLedger.id : 0L;
        this.amount = amount;
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        getActionEvent().setAmount(this.balance, this.amount);
    }

    @Override
    public final void onRefreshRequested() {
        getActionEvent().refresh();
    }

    // Routes the entered PIN by the PIN step that is currently shown.
    @Override
    public void onCharsEntered(char[] pinCode) {
        // The steps come in this order: ChangePinFragment for the current PIN, an empty
        // PinCodeFragment for the new PIN, then a PinCodeFragment that carries the new PIN for
        // confirmation. A PinCodeFragment with a null pinCode is therefore the first entry of the
        // new PIN, and one with a value is the confirmation.
        Comparable fragment = getCurrentFragment();
        if (fragment instanceof ChangePinFragment) {
            startChooseNewPin(pinCode);
        } else if (fragment instanceof PinCodeFragment) {
            if (((PinCodeFragment) fragment).pinCode == null) {
                confirmNewPin(pinCode);
            } else {
                read(pinCode);
            }
        }
    }

    private void startChooseNewPin(char[] pinCode) {
        // The current PIN is kept for onResult(boolean), which writes it with the session once
        // registration succeeds.
        this.previousValue = pinCode;
        // In dialog mode the step changes inside the dialog's own stack. Otherwise the empty
        // PinCodeFragment is pushed under CHOOSE_NEW_PINCODE_TAG, so closeChooseNewPin can pop it
        // later.
        if (isDialogMode()) {
            ((ChangePinIntroFragment) currentDialog()).navigateToPinCode(CHOOSE_NEW_PINCODE_TAG);
        } else {
            showFragment(PinCodeFragment.newEmptyInstance(), CHOOSE_NEW_PINCODE_TAG);
        }
    }

    private void confirmNewPin(char[] pinCode) {
        if (isDialogMode()) {
            ((ChangePinIntroFragment) currentDialog()).showPinCode(pinCode);
        } else {
            // replaceFragment passes replaceContent true, so in two panes the right pane is
            // cleared before the confirmation step is shown there.
            replaceFragment(PinCodeFragment.newInstance(pinCode));
        }
    }

    private void read(char[] writePassword) {
        AsyncTask asyncTask;
        // The progress dialog stays up until the task's callback shows an error dialog or the
        // presenter answers through a broadcast.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        // SecretWriteTask reports to read(boolean, String, char[]) on this activity, passing back
        // the same char array.
        asyncTask = SecretWriteTask.read(this, this.chatSettings, writePassword, false, false, this);
        this.task = asyncTask;
    }

    @Override
    public final void read(boolean success, String promoCode, char[] writePassword) {
        KeyPolicy keyHolder;
        // On failure, help message 722 gives the title and the body. The dialog may use the
        // platform builder or the compat builder, so the button goes on whichever one is not null.
        if (!success) {
            String[] respVal = getActionEvent().getHelpStore().getErrorMessages(722);
            DialogHelper.DialogBuilder dialogWithAction = DialogHelper.create(this, respVal[0], respVal[1], false);
            if (dialogWithAction.builder != null) {
                dialogWithAction.builder.setPositiveButton(2131887726, null);
            } else {
                dialogWithAction.compatBuilder.setPositiveButton(2131887726, null);
            }
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, dialogWithAction);
            return;
        }
        this.pendingName = promoCode;
        // API 23 (M) and up use CipherKeyHolder, and older versions use SecureKeyStore; both are
        // built from the returned value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            keyHolder = new CipherKeyHolder(promoCode);
        } else {
            keyHolder = new SecureKeyStore(this, promoCode);
        }
        // registrationFactory must already be set here, either by an earlier store() or from the
        // restored instance state.
        this.registrationFactory.setKeyPolicy(keyHolder);
        // DataWriteTask reports to onWritten with registrationFactory as its task object, and
        // onWritten then sends the registration invoice.
        this.task = new DataWriteTask<>(this.registrationFactory, this.chatSettings, this).execute(new Object[]{writePassword});
    }

    @Override
    public final void onWritten(boolean cancelled, BaseAuthenticator currentTask) {
        // A false first flag means the write did not succeed: message 732 is shown, the progress
        // is dismissed and nothing is sent.
        if (!cancelled) {
            String[] sc = getActionEvent().getHelpStore().getErrorMessages(732);
            DialogHelper.DialogBuilder h = DialogHelper.create(this, sc[0], sc[1], false);
            if (h.builder == null) {
                h.compatBuilder.setPositiveButton(2131887726, null);
            } else {
                h.builder.setPositiveButton(2131887726, null);
            }
            DialogHelper.dismissProgress(this, true);
            DialogHelper.show(this, h);
            return;
        }
        // The registration task sends the registration result. Any other task sends the
        // session key.
        if (currentTask instanceof UafRegistration) {
            submitRegistration();
        } else {
            submitSessionKey();
        }
    }

    @Override
    public final void onResult(boolean success) {
        AuthenticationFactory multiSafespotProtocol;
        // On success the current PIN from previousValue is written with protocolSession. That
        // DataWriteTask also ends in onWritten, which picks the sending step by the type of the
        // task object.
        if (success) {
            char[] pin = this.previousValue;
            multiSafespotProtocol = this.protocolSession;
            this.task = new DataWriteTask<>(multiSafespotProtocol, this.chatSettings, this).execute(new Object[]{pin});
            return;
        }
        // A failure shows message 731 and dismisses the progress; no further task starts.
        String[] respVal = getActionEvent().getHelpStore().getErrorMessages(731);
        DialogHelper.DialogBuilder dialogWithAction = DialogHelper.create(this, respVal[0], respVal[1], false);
        if (dialogWithAction.builder == null) {
            dialogWithAction.compatBuilder.setPositiveButton(2131887726, null);
        } else {
            dialogWithAction.builder.setPositiveButton(2131887726, null);
        }
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, dialogWithAction);
    }

    private void submitRegistration() {
        // Sends the invoice of the registration that the write used.
        getActionEvent().save(this.registrationFactory.getInvoice());
    }

    private void submitSessionKey() {
        // Sends the signing data together with pendingName. protocolSession is cleared afterwards,
        // so each session is sent once.
        getActionEvent().save(this.protocolSession.signingData(), this.pendingName);
        this.protocolSession = null;
    }

    @Override
    public final void onAccept(HashMap<Integer, String> newValue) {
        // Each map entry becomes its own bundle, with the integer key and the string value under
        // two decoded keys, and is submitted on its own. HashMap iteration order is not specified,
        // so the submit order can differ from the order the entries were put in. An empty map
        // submits nothing and returns as handleEmptyEntries does.
        this.entryCount = newValue.size();
        if (this.entryCount > 0) {
            String title = getString(2131886906);
            String message = getString(2131886905);
            // One progress dialog covers all the submissions in the loop.
            DialogHelper.showProgress(this, title, message);
            Iterator<Integer> it = newValue.keySet().iterator();
            while (it.hasNext()) {
                Integer num = it.next();
                String entryValue = newValue.get(num);
                Bundle bundle = new Bundle();
                Object[] objArr = new Object[1];
                write((getApplicationInfo().targetSdkVersion - 1), (getPackageName().length() + 1308), (char) (getPackageName().length() - 23), objArr);
                bundle.putInt(((String) objArr[0]).intern(), num.intValue());
                Object[] objArr2 = new Object[1];
                write((getApplicationInfo().targetSdkVersion - 5), (1486 - View.MeasureSpec.makeMeasureSpec(0, 0)), (char) (getResources().getString(2131886286).substring(10, 27).length() + 36511), objArr2);
                bundle.putString(((String) objArr2[0]).intern(), entryValue);
                getActionEvent().submit(bundle);
            }
            return;
        }
        handleEmptyEntries();
    }

    @Override
    public final void onCancel() {
        // Cancelling acts the same as accepting an empty map: back to the overview.
        handleEmptyEntries();
    }

    private void read(String[] respVal) {
        // Shows the given title and message with a PinChangedListener on the positive button, and
        // dismisses the progress dialog before showing it.
        PinChangedListener listener = new PinChangedListener(this);
        DialogHelper.DialogBuilder dialogWithAction = DialogHelper.create(this, respVal[0], respVal[1], false);
        if (dialogWithAction.builder == null) {
            dialogWithAction.compatBuilder.setPositiveButton(2131887726, listener);
        } else {
            dialogWithAction.builder.setPositiveButton(2131887726, listener);
        }
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, dialogWithAction);
    }

    public final void closeChooseNewPin() {
        // Inside a dialog, the dialog closes the step itself, by tag.
        DialogFragment dialog = currentDialog();
        if (dialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialog).read(CHOOSE_NEW_PINCODE_TAG, true);
            return;
        }
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the CHOOSE_NEW_PINCODE_TAG entry
        // and everything above it are removed.
        setChecked().popBackStack(CHOOSE_NEW_PINCODE_TAG, 1);
    }

    @Override
    public void resetCurrentDialog() {
        // Only a BaseDialogFragment can be reset; with any other dialog or none at all nothing
        // happens.
        DialogFragment dialog = currentDialog();
        if (dialog instanceof BaseDialogFragment) {
            ((BaseDialogFragment) dialog).resetState();
        }
    }

    @Override
    public final void onAddSelected() {
        // Opens AccountTabsFragment without a user name, while onItemSelected opens one for the
        // chosen name.
        showFragment(AccountTabsFragment.newInstance());
    }

    @Override
    public final void onItemSelected(String username) {
        showFragment(AccountTabsFragment.newInstance(username));
    }

    private static char[] keyChars;
    private static int sequence = 1;
    private static int callCounter;
    private int accountType;
    private String accountValue;
    // Account data from the presenter, read in onCreate; the limits, account types, lock state and
    // the store used by the reflective calls all come from it.
    private AccountData accountData;

    /**
     * Packs one transaction's fields into a Bundle and hands it to the presenter's onWrite. Each
     * key comes from write(int, int, char, Object[]) through a one-element output array. The two
     * BigDecimal amounts are added only when they are non-null. The strings sourceAccountId and sourceAddressId are added
     * even when null.
     */
    @Override
    public final void createAlert(AccountGroupType type, int sourceAccountPosition, String sourceAccountId, AddressType state, BigDecimal decimal,
            BigDecimal decimal1, String sourceAddressId) {
        try {
            android.os.Bundle bundle = new android.os.Bundle();
            // Bundle keys are decoded at runtime into os[0].
            int i1 = getResources().getString(2131886209).substring(2, 55).codePointAt(0) - 1;
            int i2 = android.view.MotionEvent.axisFromString("") + 1301;
            char c = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os = new Object[1];
            write(i1, i2, c, os);
            String s2 = ((String) os[0]).intern();
            int i3 = callCounter + 87;
            sequence = i3 % 128;
            int i4 = i3 % 2;
            String s3;
            try {
                // The enum's name() is called by reflection. An InvocationTargetException is
                // unwrapped, so the exception thrown inside name() is the one that leaves the
                // method.
                s3 = (String) AccountGroupType.class.getMethod("name", null).invoke(type, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The group type is stored by its constant name, for example the text of an enum
            // constant and not its ordinal.
            bundle.putString(s2, s3);
            long zoomControlsTimeout = android.view.ViewConfiguration.getZoomControlsTimeout();
            int i5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31;
            int i6 = getApplicationInfo().targetSdkVersion + 1298;
            char c1 = (char) (android.text.TextUtils.lastIndexOf("", '0') + 1);
            Object[] os1 = new Object[1];
            write(i5, i6, c1, os1);
            // The position is the only int in the bundle; the other values are strings.
            bundle.putInt(((String) os1[0]).intern(), sourceAccountPosition);
            int i7 = android.widget.ExpandableListView.getPackedPositionChild(0L) + 34;
            int i8 = getPackageName().codePointAt(7) + 1266;
            char c2 = (char) (getResources().getString(2131886805).substring(28, 29).codePointAt(0) - 100);
            Object[] os2 = new Object[1];
            write(i7, i8, c2, os2);
            // Stored even when null; the key is then present with a null value.
            bundle.putString(((String) os2[0]).intern(), sourceAccountId);
            int i9 = getResources().getString(2131887330).substring(29, 74).codePointAt(29) - 58;
            int i10 = getResources().getString(2131886303).substring(0, 23).length() + 1373;
            char c3 = (char) (getResources().getString(2131887637).substring(0, 5).length() - 5);
            Object[] os3 = new Object[1];
            write(i9, i10, c3, os3);
            String s4 = ((String) os3[0]).intern();
            int i11 = sequence + 25;
            callCounter = i11 % 128;
            int i12 = i11 % 2;
            String s5;
            try {
                s5 = (String) AddressType.class.getMethod("name", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s4, s5);
            int i13 = 25 - (android.view.KeyEvent.getMaxKeyCode() >> 16);
            int i14 = android.text.TextUtils.indexOf("", '0', 0, 0) + 1436;
            char c4 = (char) (getApplicationInfo().targetSdkVersion + 40227);
            Object[] os4 = new Object[1];
            write(i13, i14, c4, os4);
            String s6 = ((String) os4[0]).intern();
            // The first amount is stored as its toString() text, so 12.50 becomes "12.50", and
            // only when it is not null.
            if ((decimal != null ? 1 : 0) == 1) {
                int i15 = callCounter + 123;
                sequence = i15 % 128;
                int i16 = i15 % 2;
                bundle.putString(s6, decimal.toString());
            }
            int i15 = getPackageName().length() + 3;
            int i16 = getResources().getString(2131886186).substring(2, 18).codePointAt(8) + 1359;
            char c5 = (char) (getResources().getString(2131886177).substring(0, 57).length() - 57);
            Object[] os5 = new Object[1];
            write(i15, i16, c5, os5);
            String s7 = ((String) os5[0]).intern();
            // Same rule for the second amount: a null leaves its key out of the bundle.
            if ((decimal1 != null ? 5 : 20) == 5) {
                bundle.putString(s7, decimal1.toString());
                int i17 = sequence + 27;
                callCounter = i17 % 128;
                int i18 = i17 % 2;
            }
            long packedPositionForChild = android.widget.ExpandableListView.getPackedPositionForChild(0, 0);
            int i17 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 30;
            int i18 = getPackageName().codePointAt(8) - 82;
            char c6 = (char) (getPackageName().length() - 23);
            Object[] os6 = new Object[1];
            write(i17, i18, c6, os6);
            // The address id is stored even when null, as the account id is.
            bundle.putString(((String) os6[0]).intern(), sourceAddressId);
            // The finished bundle goes to the presenter's save(Bundle).
            getActionEvent().save(bundle);
        } catch (Throwable thrown) {
            // rethrow lets the checked exceptions from the reflective calls leave the method
            // without being declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Same layout as write, with a leading string sourceAlertId and a trailing string sourceAddressId, and delivered to
     * onRead instead of onWrite. As before, the amounts are added only when non-null and the
     * strings always.
     */
    @Override
    public final void updateAlert(String sourceAlertId, AccountGroupType type, int sourceAccountPosition, String sourceAccountId, AddressType state, BigDecimal decimal,
            BigDecimal decimal1, String sourceAddressId) {
        try {
            android.os.Bundle bundle = new android.os.Bundle();
            int i1 = android.view.Gravity.getAbsoluteGravity(0, 0) + 29;
            int i2 = getResources().getString(2131886883).substring(0, 37).length() + 20;
            char c = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os = new Object[1];
            write(i1, i2, c, os);
            // The alert id comes first and, like every string here, is stored even when null.
            bundle.putString(((String) os[0]).intern(), sourceAlertId);
            int i3 = 30 - android.text.TextUtils.indexOf("", '0');
            int i4 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 1300;
            char c1 = (char) (getResources().getString(2131886780).substring(35, 68).length() - 33);
            Object[] os1 = new Object[1];
            write(i3, i4, c1, os1);
            String s3 = ((String) os1[0]).intern();
            int i5 = sequence + 77;
            callCounter = i5 % 128;
            int i6 = i5 % 2;
            String s4;
            try {
                s4 = (String) AccountGroupType.class.getMethod("name", null).invoke(type, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The group type is stored by its enum constant name, as in createAlert.
            bundle.putString(s3, s4);
            int i7 = Color.argb(0, 0, 0, 0) + 32;
            int i8 = getResources().getString(2131887334).substring(31, 87).length() + 1275;
            char c2 = (char) (getPackageName().length() - 23);
            Object[] os2 = new Object[1];
            write(i7, i8, c2, os2);
            bundle.putInt(((String) os2[0]).intern(), sourceAccountPosition);
            int length = getResources().getString(2131886268).substring(13, 46).length();
            int i9 = android.view.View.getDefaultSize(0, 0) + 1363;
            char c3 = (char) (getResources().getString(2131886719).substring(2, 66).length() - 64);
            Object[] os3 = new Object[1];
            write(length, i9, c3, os3);
            bundle.putString(((String) os3[0]).intern(), sourceAccountId);
            int i10 = getApplicationInfo().targetSdkVersion + 6;
            int i11 = 1396 - Color.blue(0);
            float minVolume = AudioTrack.getMinVolume();
            char c4 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] os4 = new Object[1];
            write(i10, i11, c4, os4);
            String s5 = ((String) os4[0]).intern();
            int i12 = sequence + 41;
            callCounter = i12 % 128;
            int i13 = i12 % 2;
            int i14 = callCounter + 85;
            sequence = i14 % 128;
            int i15 = i14 % 2;
            String s6;
            try {
                s6 = (String) AddressType.class.getMethod("name", null).invoke(state, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            bundle.putString(s5, s6);
            String string = getResources().getString(2131886824);
            int i16 = 15;
            int i17 = string.substring(15, 25).codePointAt(7) - 76;
            int i18 = getPackageName().length() + 1412;
            char c5 = (char) (getResources().getString(R.string.AC06_ideal_channelswitch)
                    .substring(50, 51).length() + 40259);
            Object[] os5 = new Object[1];
            write(i17, i18, c5, os5);
            String s7 = ((String) os5[0]).intern();
            // The first amount is stored as toString() text only when it is not null.
            if (decimal != null) {
                int i19 = sequence + 107;
                callCounter = i19 % 128;
                if ((i19 % 2 != 0 ? 0 : 1) != 0) {
                    bundle.putString(s7, decimal.toString());
                } else {
                    bundle.putString(s7, decimal.toString());
                    try {
                        ((AccountActions) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
            int i19 = 27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int i20 = getPackageName().codePointAt(5) + 1345;
            char c6 = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os6 = new Object[1];
            write(i19, i20, c6, os6);
            String s8 = ((String) os6[0]).intern();
            // i16 is 15 here, so the test is true exactly when decimal1 is not null; a null second
            // amount leaves its key out.
            if ((decimal1 == null ? 12 : i16) != 12) {
                bundle.putString(s8, decimal1.toString());
            }
            int i21 = getResources().getString(2131886292).substring(35, 36).length() + 28;
            int i22 = (android.view.ViewConfiguration.getScrollBarSize() >> 8) + 28;
            char c7 = (char) (getApplicationInfo().targetSdkVersion - 33);
            Object[] os7 = new Object[1];
            write(i21, i22, c7, os7);
            // The address id is stored even when null.
            bundle.putString(((String) os7[0]).intern(), sourceAddressId);
            // Unlike createAlert, this bundle goes to the presenter's load(Bundle).
            getActionEvent().load(bundle);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Notifies the presenter first and then deletes through the ContentResolver. No selection or
     * arguments are passed, so the delete covers every row the entry URI built from sourceAlertId matches.
     */
    @Override
    public final void dismissAlert(String sourceAlertId) {
        // The bundle carries only the alert id, under one decoded key.
        android.os.Bundle bundle = new android.os.Bundle();
        int i = getPackageName().length() + 6;
        float scrollFriction = android.view.ViewConfiguration.getScrollFriction();
        char c = (char) (getResources().getString(2131886292).substring(35, 36).length() - 1);
        Object[] os = new Object[1];
        write(i, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 56, c, os);
        bundle.putString(((String) os[0]).intern(), sourceAlertId);
        // The presenter is told before the local delete runs, so it sees the alert id while the
        // row still exists.
        getActionEvent().clearSelection(bundle);
        getContentResolver().delete(UriFactory.Alert.getUri(sourceAlertId), null, null);
        int i1 = callCounter + 63;
        sequence = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int i2 = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onAccountChanged(int accountType, String accountName, String accountValue) {
        try {
            // All three values are kept: syncAccountSettings later sends accountType along, and
            // accountName is also written to the instance state.
            this.accountType = accountType;
            this.accountName = accountName;
            this.accountValue = accountValue;
            int i = 0;
            // A non-zero type is used only when accountData.accountTypes lists it. A null list
            // counts as not listed, and then an AccountDialog for that type opens instead.
            if (accountType != 0) {
                java.util.List<Integer> accountTypes = this.accountData.accountTypes;
                int typeListed;
                if (accountTypes != null) {
                    int i2 = sequence + 9;
                    callCounter = i2 % 128;
                    int i3 = i2 % 2;
                    // The ternary gives 0 when the list contains the type, and that sets
                    // typeListed to 1.
                    if ((accountTypes.contains(Integer.valueOf(accountType)) ? 0 : 1) == 0) {
                        typeListed = 1;
                    } else {
                        typeListed = 0;
                    }
                } else {
                    typeListed = 0;
                }
                Exception e;
                if (typeListed != 0) {
                    int i2 = callCounter + 77;
                    sequence = i2 % 128;
                    // Both branches read the stored value for the current account key and call
                    // save(0) only when it is not zero. Example: a stored 2 sends save(0), and a
                    // stored 0 sends nothing; syncAccountSettings runs in either case.
                    query: {
                        if (i2 % 2 == 0) {
                            try {
                                AccountData accountData = this.accountData;
                                AccountStore store = accountData.store;
                                String s = accountData.read(false);
                                int intValue;
                                try {
                                    // Store methods are resolved reflectively.
                                    Object[] os = {s};
                                    intValue = (Integer) ((Class) ClassResolver.resolve(3
                                            - android.text.TextUtils.lastIndexOf("", '0'),
                                            android.widget.ExpandableListView.getPackedPositionType(0L) + 693,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                                            .getMethod("ImmLeaksCleaner", String.class).invoke(store, os);
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                if (intValue == 0) {
                                    break query;
                                }
                            } catch (Exception e1) {
                                e = e1;
                                throw e;
                            }
                            getActionEvent().save(0);
                        } else {
                            AccountData accountData = this.accountData;
                            AccountStore store = accountData.store;
                            String s = accountData.read(false);
                            int storeZero;
                            try {
                                Object[] os = {s};
                                int i4 = (android.view.ViewConfiguration.getTouchSlop() >> 8) + 4;
                                long uptimeMillis = android.os.SystemClock.uptimeMillis();
                                storeZero = ((Integer) ((Class) ClassResolver.resolve(i4,
                                        694 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) android.view.View.getDefaultSize(0, 0)))
                                        .getMethod("ImmLeaksCleaner", String.class).invoke(store, os)).intValue()
                                        != 0 ? 0 : 1;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            if (storeZero != 1) {
                                getActionEvent().save(0);
                            }
                        }
                    }
                    syncAccountSettings();
                    return;
                }
                try {
                    // Unlisted type: the AccountDialog asks the user, and no settings are sent or
                    // synced.
                    showDialogFragment(AccountDialog.newInstance(accountType));
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            // Type 0: the value stored for the current account key is read and sent as it is, so a
            // stored 4 gives save(4); no sync follows in this case.
            ToolbarCallbacks presenter = getActionEvent();
            AccountData accountData = this.accountData;
            AccountStore store = accountData.store;
            String s = accountData.read(false);
            int intValue;
            try {
                Object[] os = {s};
                int i1 = 4 - android.widget.ExpandableListView.getPackedPositionType(0L);
                long globalActionKeyTimeout = android.view.ViewConfiguration.getGlobalActionKeyTimeout();
                float maxVolume = AudioTrack.getMaxVolume();
                intValue = (Integer) ((Class) ClassResolver.resolve(i1,
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 692,
                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))))
                        .getMethod("ImmLeaksCleaner", String.class).invoke(store, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            presenter.save(intValue);
            int i1 = callCounter + 89;
            sequence = i1 % 128;
            if ((i1 % 2 != 0 ? 1 : i) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void refreshAccount() {
        int i = callCounter + 63;
        sequence = i % 128;
        int i1 = i % 2;
        // Runs the same sync as after an account change, using the accountType set last.
        syncAccountSettings();
        int i2 = callCounter + 7;
        sequence = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Makes three reflective calls on the account store, each keyed by accountData.read(false):
    // the first two pass false as their flag, and the third passes this.accountType, which is 0
    // until onAccountChanged sets it.
    private void syncAccountSettings() {
        try {
            int i = callCounter + 29;
            sequence = i % 128;
            int i1 = i % 2;
            AccountData accountData = this.accountData;
            AccountStore store = accountData.store;
            String s = accountData.read(false);
            try {
                // The argument order must match the parameter types looked up by getMethod: the
                // String key first, then the boolean.
                Object[] os = new Object[2];
                os[1] = false;
                os[0] = s;
                ((Class) ClassResolver.resolve(3 - android.text.TextUtils.lastIndexOf("", '0'),
                        (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16) + 693,
                        (char) android.text.TextUtils.getOffsetBefore("", 0)))
                        .getMethod("Keep", String.class, boolean.class).invoke(store, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AccountData accountData1 = this.accountData;
            AccountStore store1 = accountData1.store;
            String s1 = accountData1.read(false);
            try {
                Object[] os = new Object[2];
                os[1] = false;
                os[0] = s1;
                ((Class) ClassResolver.resolve(4 - android.widget.ExpandableListView.getPackedPositionType(0L),
                        android.text.TextUtils.getOffsetAfter("", 0) + 693, (char) (android.os.Process.myTid() >> 22)))
                        .getMethod("AppCompatViewInflater", String.class, boolean.class).invoke(store1, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            AccountData accountData2 = this.accountData;
            int accountType = this.accountType;
            AccountStore store2 = accountData2.store;
            String s2 = accountData2.read(false);
            try {
                Object[] os = new Object[2];
                // The int type goes second, matching the looked-up (String, int) signature.
                os[1] = accountType;
                os[0] = s2;
                float complexToFloat = android.util.TypedValue.complexToFloat(0);
                ((Class) ClassResolver.resolve((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                        693 - android.text.TextUtils.indexOf("", "", 0, 0),
                        (char) android.graphics.drawable.Drawable.resolveOpacity(0, 0)))
                        .getMethod("IconCompatParcelizer", String.class, int.class).invoke(store2, os);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i2 = sequence + 59;
            callCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 38 : 19) != 38) {
                return;
            }
            try {
                int i3 = 6 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Step counters that steer the guarded branches below.
    private static int requestState = 1;
    private static int requestCounter;
    private java.lang.String contentHeight;
    private BigDecimal shortcut;
    private java.lang.String contentView;
    private java.lang.String checked;
    private int checkable;
    private int splitBackground;
    private java.lang.String label = "";

    @Override
    public final void onItemRequested() {
        int i = requestCounter + 121;
        requestState = i % 128;
        // The first argument is 1 when i is even and 0 when it is odd. With requestCounter 0, i is
        // 121, which is odd, so openItem receives 0.
        openItem((i % 2 == 0 ? 30 : 34) != 30 ? 0 : 1, null, null);
        int i1 = requestCounter + 45;
        requestState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void onSafeScreenRequested() {
        int i = requestState + 99;
        requestCounter = i % 128;
        int i1 = i % 2;
        // The screens opened here share MOBILE_APP_SETTINGS_TAG, so clearBackStack can pop all of
        // them in one call.
        showFragment(SafeScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = requestCounter + 105;
        requestState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onSupportSettingsRequested() {
        int i = requestState + 93;
        requestCounter = i % 128;
        int i1 = i % 2;
        showFragment(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = requestState + 87;
        requestCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onListScreenRequested() {
        int i = requestCounter + 125;
        requestState = i % 128;
        int i1 = i % 2;
        showFragment(ListScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        int i2 = requestState + 87;
        requestCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 92 : 79) != 79) {
            ((AccountActions) null).baseHashCode();
        }
    }

    @Override
    public final void onAccountDataRequested(boolean isWorkspaceEmpty) {
        // An empty workspace first checks the device; otherwise the account data is loaded and
        // submitted directly.
        if (isWorkspaceEmpty) {
            int i = requestState + 85;
            requestCounter = i % 128;
            int i1 = i % 2;
            checkPermissionsAndShow();
            int i2 = requestCounter + 117;
            requestState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            loadAccountData();
        }
    }

    // When DeviceCheck passes, a refresh is requested behind a progress dialog. Otherwise a dialog
    // opens with ShortcutClickListener2 as its positive action and CancelClickListener.INSTANCE as
    // its negative one.
    private void checkPermissionsAndShow() {
        int i = requestCounter + 21;
        requestState = i % 128;
        boolean passed;
        if (i % 2 != 0) {
            passed = DeviceCheck.isPassed(this);
        } else {
            passed = DeviceCheck.isPassed(this);
            int i1 = 24 / 0;
        }
        if (passed) {
            int i2 = requestCounter + 93;
            requestState = i2 % 128;
            int i3 = i2 % 2;
            // The progress dialog stays up until the presenter's answer reaches StateReceiver.
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            getActionEvent().refresh();
            int i4 = requestState + 79;
            requestCounter = i4 % 128;
            if (i4 % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        } else {
            // Same dialog as in setPresenter, with the same resources and listeners.
            DialogHelper.show(this, 2131887641, 2131887640, 2131887597, 2131887663, new ShortcutClickListener2(this), CancelClickListener.INSTANCE, false);
            int i2 = requestState + 121;
            requestCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    // The current fragment must be a FingerprintSettingsFragment, because the cast fails on any
    // other type. The positive listener gets the key pair that onResult(boolean, String) stored in
    // padding.
    private void showFingerprintDialog() {
        FingerprintSettingsFragment fingerprintSettingsFragment = (FingerprintSettingsFragment) getCurrentFragment();
        // padding holds the key pair from the last successful key generation.
        FingerprintClickListener positiveListener = new FingerprintClickListener(fingerprintSettingsFragment, padding);
        ReflectiveClickListener2 negativeListener = new ReflectiveClickListener2(fingerprintSettingsFragment);
        DialogHelper.show((android.app.Activity) fingerprintSettingsFragment.setIcon(), 2131886936, 2131886935, 2131887726, 2131887663, positiveListener, negativeListener, false);
        int i = requestCounter + 105;
        requestState = i % 128;
        if ((i % 2 == 0 ? 23 : 68) != 68) {
            int i1 = 72 / 0;
        }
    }

    // Shows progress, reads one value through a reflective call on the chat settings' delegate
    // using the alias, puts it into a one-item list under a decoded key and submits the bundle.
    private void loadAccountData() {
        try {
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            android.os.Bundle bundle = new android.os.Bundle();
            java.util.ArrayList arrayList = new java.util.ArrayList<>();
            ChatSettings chatSettings = this.chatSettings;
            // The alias is read with the flag false, the same flag used for the account key in the
            // store calls.
            java.lang.String alias = chatSettings.getAlias(false);
            LocaleContextWrapper localeContextWrapper = chatSettings.delegate;
            Object invoke;
            // The value is read through a method of a class that is resolved at runtime.
            try {
                Object[] objArr = {alias};
                float minVolume = AudioTrack.getMinVolume();
                int classIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
                int classOffset = 692 - ImageFormat.getBitsPerPixel(0);
                long currentThreadTimeMillis = android.os.SystemClock.currentThreadTimeMillis();
                invoke = ((java.lang.Class) ClassResolver.resolve(classIndex, classOffset,
                        (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))))
                        .getMethod("AppCompatViewInflater", java.lang.String.class).invoke(localeContextWrapper, objArr);
            } catch (java.lang.Throwable e) {
                java.lang.Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The list goes to putStringArrayList, so the value from the reflective call has to be
            // a String.
            arrayList.add(invoke);
            int indexOf = 28 - android.text.TextUtils.indexOf("", "");
            int mirror = 48 - AndroidCharacter.getMirror('0');
            char c = (char) (getApplicationInfo().targetSdkVersion + 43330);
            Object[] objArr2 = new Object[1];
            decode(indexOf, mirror, c, objArr2);
            // One bundle with one list, submitted once; the presenter's answer arrives through
            // StateReceiver.
            bundle.putStringArrayList(((java.lang.String) objArr2[0]).intern(), arrayList);
            getActionEvent().submit(bundle);
            int i = requestState + 91;
            requestCounter = i % 128;
            if (i % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        } catch (java.lang.Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void handleAction(int action, int index, java.lang.String label, java.lang.String value) {
        int step = requestState + 29;
        requestCounter = step % 128;
        // checkable and splitBackground keep the last action and index. openItem reuses
        // splitBackground as its index, so after handleAction(2, 5, ...) an openItem call opens
        // index 5.
        this.checkable = action;
        this.splitBackground = index;
        showScreen(ItemDetailFragment.newInstance(action, index, label, value));
        if ((step % 2 != 0 ? 47 : 3) != 3) {
            int length = ((Object[]) null).length;
        }
        int step2 = requestCounter + 63;
        requestState = step2 % 128;
        int i3 = step2 % 2;
    }

    @Override
    public final void onStateChanged(java.lang.String authorisationUrl) {
        int i = requestState + 97;
        requestCounter = i % 128;
        // The URL is stored before the permission check so that onAccept can open it once
        // permission is given.
        this.contentHeight = authorisationUrl;
        if (i % 2 != 0) {
            boolean visibility = chatSettings.visible;
            int length = ((Object[]) null).length;
        }
        // When the chat settings are not visible, the PSD2 permission screen comes first;
        // accepting there calls onAccept, which opens the stored URL.
        if (!chatSettings.visible) {
            openFragment(Psd2PermissionFragment.onCreateHelper());
        } else {
            int i1 = requestCounter + 25;
            requestState = i1 % 128;
            int i2 = i1 % 2;
            renderContent();
        }
    }

    @Override
    public final void onAccept() {
        int i = requestState + 69;
        requestCounter = i % 128;
        int i1 = i % 2;
        renderContent();
        int i2 = requestState + 53;
        requestCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            int i3 = 19 / 0;
        }
    }

    private void renderContent() {
        int i = requestCounter + 19;
        requestState = i % 128;
        int i1 = i % 2;
        // contentHeight holds the authorisation URL set by onStateChanged; showContent records it
        // in psd2AuthorizeUrl and opens it.
        showContent(contentHeight);
        int i2 = requestCounter + 3;
        requestState = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            int i3 = 68 / 0;
        }
    }

    @Override
    public final void goTo(ActivityCallbacks.Screen screen) {
        int i = requestState + 85;
        requestCounter = i % 128;
        int i1 = i % 2;
        showScreen(screen);
        int i2 = requestState + 123;
        requestCounter = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final void onResult(boolean success, java.lang.String keyPair) {
        int i = requestCounter + 43;
        requestState = i % 128;
        int i1 = i % 2;
        // On success the key pair is kept in padding for the fingerprint dialog and the
        // registration is updated with it. On failure message 723 is shown and no dialog follows.
        if (success) {
            padding = keyPair;
            registrationFactory.update(new KeyPairHelper(keyPair));
            showFingerprintDialog();
            return;
        }
        java.lang.String[] texts = getActionEvent().getHelpStore().getErrorMessages(723);
        DialogHelper.DialogBuilder builders = DialogHelper.create(this, texts[0], texts[1], false);
        android.app.AlertDialog.Builder builder = builders.builder;
        if (builder == null) {
            // The compat builder sets its positive button through RemoteActionCompatParcelizer
            // with the same label resource.
            builders.compatBuilder.RemoteActionCompatParcelizer(2131887726, null);
            int i2 = requestCounter + 125;
            requestState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int i2 = requestState + 111;
            requestCounter = i2 % 128;
            builder.setPositiveButton(2131887726, null);
            if (i2 % 2 != 0) {
                ((AccountActions) null).baseHashCode();
            }
        }
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, builders);
    }

    @Override
    public final void onSignatureSelected(java.security.Signature signature) {
        int i = requestState + 49;
        requestCounter = i % 128;
        int i1 = i % 2;
        // The verification task ends in onVerified, which hands its result to store().
        task = new SignatureVerifyTask<BaseAuthenticator>(registrationFactory, chatSettings, this).execute(signature);
        int i2 = requestCounter + 13;
        requestState = i2 % 128;
        int i3 = i2 % 2;
    }

    private void store(boolean success, boolean cancelled, UafRegistration uafRegistration) {
        // uafRegistration is read only when success is true, so it may be null otherwise.
        if (!success) {
            // Without a registration, message 737 is shown when cancelled is true and 733 otherwise.
            if (cancelled) {
                int i = requestState + 15;
                requestCounter = i % 128;
                int i1 = i % 2;
                load(737);
                int i2 = requestCounter + 57;
                requestState = i2 % 128;
                int i3 = i2 % 2;
            } else {
                load(733);
            }
            return;
        }
        // The verified registration replaces registrationFactory, so later PIN writes use it. Its
        // invoice goes into the registration dialog together with the key pair from padding.
        registrationFactory = uafRegistration;
        Invoice invoice = uafRegistration.getInvoice();
        showScreen(FingerprintRegistrationDialog.newInstance(padding, invoice));
    }

    // Shows the help message for messageId with one positive button, label 2131887726, after
    // dismissing any progress dialog.
    private void load(int messageId) {
        int step = requestState + 103;
        requestCounter = step % 128;
        DialogHelper.DialogBuilder builders;
        android.app.AlertDialog.Builder builder;
        if (step % 2 != 0) {
            String[] texts = getActionEvent().getHelpStore().getErrorMessages(messageId);
            builders = DialogHelper.create(this, texts[0], texts[0], true);
            builder = builders.builder;
        } else {
            String[] texts = getActionEvent().getHelpStore().getErrorMessages(messageId);
            builders = DialogHelper.create(this, texts[0], texts[1], false);
            builder = builders.builder;
        }
        if (builder == null) {
            builders.compatBuilder.RemoteActionCompatParcelizer(2131887726, null);
        } else {
            int step2 = requestCounter + 41;
            requestState = step2 % 128;
            builder.setPositiveButton(2131887726, null);
            if (step2 % 2 == 0) {
                ((AccountActions) null).baseHashCode();
            }
        }
        DialogHelper.dismissProgress(this, true);
        DialogHelper.show(this, builders);
    }

    private void startTask() {
        // Started when the fingerprint registration completes; it runs with protocolSession and
        // the chat settings and reports back to this activity.
        task = new KeyRegistrationTask(protocolSession, chatSettings, this).execute(new Void[0]);
        int i = requestCounter + 35;
        requestState = i % 128;
        int i1 = i % 2;
    }

    private void notifyFragment() {
        int i = requestCounter + 81;
        requestState = i % 128;
        app.model.Comparable findFragmentById = getFragmentStack().findFragmentById(getContainerId());
        if (i % 2 == 0) {
            boolean found = findFragmentById instanceof TransactionListFragment4;
            int length = ((Object[]) null).length;
        }
        // Only a TransactionListFragment4 in the current container is refreshed; any other
        // fragment is left alone.
        if (findFragmentById instanceof TransactionListFragment4) {
            ((TransactionListFragment4) findFragmentById).showContent();
            int i1 = requestCounter + 9;
            requestState = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    private void resetFragment() {
        int i = requestCounter + 113;
        requestState = i % 128;
        if (i % 2 == 0) {
            boolean visible = isContentRightVisible();
            ((AccountActions) null).baseHashCode();
        }
        // In two panes the step was shown as a dialog, so dismissing it is enough. In one pane the
        // top back-stack entry is popped.
        if (isContentRightVisible()) {
            dismissDialog();
        } else {
            setChecked().popBackStack();
            int i1 = requestState + 87;
            requestCounter = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    private void clearBackStack() {
        int i = requestCounter + 83;
        requestState = i % 128;
        int i1 = i % 2;
        dismissDialog();
        // Flag 1 pops inclusively, so the MOBILE_APP_SETTINGS_TAG entry and everything above it
        // go.
        setChecked().popBackStack("MOBILE_APP_SETTINGS_TAG", 1);
        int i2 = requestCounter + 95;
        requestState = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int i3 = 83 / 0;
    }

    private void hideFragment() {
        // Two panes: the dialog closes, and a PinCodeDayLimitFragment under it, if shown,
        // refreshes with the new data. One pane: the top entry is popped.
        if (isContentRightVisible()) {
            dismissDialog();
            app.model.Comparable findFragmentById = getFragmentStack().findFragmentById(getContainerId());
            if (findFragmentById instanceof PinCodeDayLimitFragment) {
                int i = requestState + 35;
                requestCounter = i % 128;
                int i1 = i % 2;
                ((PinCodeDayLimitFragment) findFragmentById).refresh();
                int i2 = requestCounter + 87;
                requestState = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else {
            setChecked().popBackStack();
        }
        int i = requestState + 49;
        requestCounter = i % 128;
        int i1 = i % 2;
    }

    // Counters that drive the opaque branch checks throughout this class
    private static int opCounter = 1;
    private static int opSeed;
    private java.lang.String currentTag;
    private android.content.BroadcastReceiver broadcastReceiver;
    private TransitionState transitionState;
    private int currentState;

    private void handleTabReselected() {
        int i = opSeed + 119;
        opCounter = i % 128;
        int i1 = i % 2;
        BaseFragment fragmentById = getFragmentStack().findFragmentById(getContainerId());
        // A MobilePaymentSettings screen redraws its toolbar when its tab is chosen again.
        if (fragmentById instanceof MobilePaymentSettings) {
            int i2 = opCounter + 11;
            opSeed = i2 % 128;
            int i3 = i2 % 2;
            ((MobilePaymentSettings) fragmentById).refreshToolbar();
        }
        // The tab highlight is updated for the current fragment whatever its type;
        // updateSelectedItem ignores fragments that are not TabFragment.
        updateSelectedItem(getCurrentFragment());
        int i4 = opCounter + 95;
        opSeed = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 25 / 0;
        }
    }

    private void clearFragments() {
        int i = opSeed + 115;
        opCounter = i % 128;
        if (i % 2 == 0) {
            getFragmentStack().clear();
            ((AccountActions) null).baseHashCode();
        } else {
            getFragmentStack().clear();
        }
        int i1 = opSeed + 79;
        opCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 86 / 0;
        }
    }

    private void saveCurrentDate() {
        AccountData accountData = this.accountData;
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), AccountText.dutchLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The shift from DateUtils.millisOffset is applied before formatting. An offset of
        // 3,600,000 ms moves the instant by one hour, which can change the saved day near
        // midnight.
        instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
        DateUtils.FormatPattern formatType = DateUtils.FormatPattern.NUMERIC;
        // The formatter gets the same zone as the calendar, so the formatted day matches the
        // shifted instant.
        java.text.DateFormat format = new SimpleDateFormat(formatType.toString(), AccountText.dutchLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        java.lang.String date = format.format(instance.getTime());
        AccountStore store = accountData.store;
        java.lang.String value = accountData.read(false);
        try {
            java.lang.Object[] args = new java.lang.Object[2];
            args[1] = date;
            args[0] = value;
            // The store's class is resolved at runtime and its setter is called reflectively
            ((java.lang.Class) ClassResolver.resolve((android.view.ViewConfiguration.getPressedStateDuration() >> 16) + 4, 693 - android.view.View.resolveSize(0, 0), (char) (android.view.ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("ComponentActivity$2", java.lang.String.class, java.lang.String.class).invoke(store, args);
        } catch (java.lang.Throwable e) {
            java.lang.Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        // After the store call the shown list reloads.
        onDateSaved();
        int i = opCounter + 91;
        opSeed = i % 128;
        int i1 = i % 2;
    }

    /**
     * The dialog shown on a tablet (findDialog) takes precedence over the container. When the dialog hosts its own
     * stack, the fragment in that stack's fragmentContainer is returned instead, and that result
     * can be null.
     */
    @Override
    public final BaseFragment getCurrentFragment() {
        androidx.fragment.app.Fragment fragment = findDialog();
        if (fragment == null) {
            int i = opCounter + 87;
            opSeed = i % 128;
            if (i % 2 != 0) {
                fragment = getContainerFragment();
                int i1 = 25 / 0;
            } else {
                fragment = getContainerFragment();
            }
        } else if (fragment instanceof FragmentHost) {
            int i = opSeed + 3;
            opCounter = i % 128;
            int i1 = i % 2;
            fragment = ((FragmentHost) fragment).getChildFragmentStack().findFragmentById(nl.snsbank.snsbankieren.R.id.fragmentContainer);
        }
        int i = opSeed + 29;
        opCounter = i % 128;
        int i1 = i % 2;
        return (BaseFragment) fragment;
    }

    private BaseFragment getContainerFragment() {
        int i = opSeed + 89;
        opCounter = i % 128;
        androidx.fragment.app.Fragment fragment;
        if (i % 2 != 0) {
            fragment = getFragmentStack().findFragmentById(getContainerId());
        } else {
            fragment = getFragmentStack().findFragmentById(getContainerId());
            int i1 = 49 / 0;
        }
        // One pane: a dialog of steps (the PIN change) stands in the container; its step is the current one.
        if (fragment instanceof FragmentHost) {
            fragment = ((FragmentHost) fragment).getChildFragmentStack().findFragmentById(nl.snsbank.snsbankieren.R.id.fragmentContainer);
        }
        return (BaseFragment) fragment;
    }

    @Override
    public final void openMobileApp() {
        int i = opCounter + 53;
        opSeed = i % 128;
        if (i % 2 != 0) {
            showFragment(SettingsFragment.newInstance());
            ((AccountActions) null).baseHashCode();
        } else {
            showFragment(SettingsFragment.newInstance());
        }
        int i1 = opCounter + 97;
        opSeed = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void openPayments() {
        int i = opCounter + 81;
        opSeed = i % 128;
        if (i % 2 == 0) {
            showFragment(MobilePaymentSettings.newInstance());
        } else {
            showFragment(MobilePaymentSettings.newInstance());
            ((AccountActions) null).baseHashCode();
        }
        int i1 = opSeed + 59;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void openAccounts() {
        int i = opSeed + 67;
        opCounter = i % 128;
        int i1 = i % 2;
        showFragment(AccountSettingsFragment.newInstance());
        int i2 = opCounter + 113;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void openDebitCards() {
        int i = opCounter + 105;
        opSeed = i % 128;
        if (i % 2 != 0) {
            showFragment(DebitCardsSettingsFragment.newInstance());
            int i1 = 2 / 0;
        } else {
            showFragment(DebitCardsSettingsFragment.newInstance());
        }
    }

    @Override
    public final void setTextAppearance() {
        int i = opSeed + 119;
        opCounter = i % 128;
        int i1 = i % 2;
        showFragment(ChangePinIntroFragment.newInstance());
        int i2 = opSeed + 79;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 42 / 0;
        }
    }

    @Override
    public final void showOverviewSettings() {
        int i = opCounter + 17;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(OverviewSettingsFragment.newInstance());
        int i2 = opSeed + 55;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void openMessages() {
        // Example: a blocked account with the message-centre item available opens
        // SettingsFragment3; blocked with the item unavailable opens the alert settings; an
        // enabled, unblocked account opens SettingsFragment3 through showMessagesSetup.
        AccountData accountData = this.accountData;
        // accountLocked is true when the account is not enabled or is blocked.
        boolean accountLocked = !(accountData.enabled && !accountData.blocked);
        boolean messagesAvailable = this.transitionState.isAvailable(ItemStatus.BERICHTENCENTRUM);
        if (accountLocked) {
            int i = opSeed + 125;
            opCounter = i % 128;
            if (i % 2 != 0) {
                if (messagesAvailable) {
                    showFragment(SettingsFragment3.newInstance());
                    return;
                }
            } else {
                ((AccountActions) null).baseHashCode();
                if (messagesAvailable) {
                    showFragment(SettingsFragment3.newInstance());
                    return;
                }
            }
        }
        // With accountLocked set, this is reached only when the message-centre item is not available, so
        // blocked or disabled accounts get the fallback instead of the setup flow.
        if (accountLocked) {
            int i2 = opCounter + 111;
            opSeed = i2 % 128;
            int i3 = i2 % 2;
            showMessagesFallback();
            return;
        }
        showMessagesSetup();
    }

    @Override
    public final void openTerms() {
        int i = opCounter + 91;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(SettingsOverviewFragment.newInstance());
        int i2 = opSeed + 21;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void openInsight() {
        int i = opCounter + 115;
        opSeed = i % 128;
        int i1 = i % 2;
        showFragment(OverviewSettingsFragment2.newInstance());
        int i2 = opCounter + 23;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void setSupportButtonTintList() {
        // The limits screen opens when a limit is known. With no requested limit and i1 left at 0,
        // the limits are fetched first through showLimitOverview and no screen opens yet.
        DecimalRecord currentLimit = this.accountData.currentLimit;
        int i1;
        if (currentLimit != null) {
            int i2 = opCounter + 3;
            opSeed = i2 % 128;
            i1 = i2 % 2 == 0 ? 1 : 0;
        } else {
            i1 = 0;
        }
        // Both checks must fail before the fetch path is taken; a requested limit alone is enough
        // to open LimitsFragment.
        if (i1 == 0 && this.accountData.requestedLimit == null) {
            showLimitOverview();
            return;
        }
        showFragment(LimitsFragment.newInstance(), "USER_LIMIT_SETTINGS_TAG");
        int i2 = opCounter + 87;
        opSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void setMenuCallbacks() {
        int i = opSeed + 75;
        opCounter = i % 128;
        int i1 = i % 2;
        // hasMobileLimit becomes 1 when accountData.mobileLimit is set.
        int hasMobileLimit = 0;
        if (i1 == 0) {
            DecimalRecord mobileLimit = this.accountData.mobileLimit;
            int i4 = 74 / 0;
            if (mobileLimit != null) {
                hasMobileLimit = 1;
            }
        } else if (this.accountData.mobileLimit != null) {
            hasMobileLimit = 1;
        }
        if (hasMobileLimit == 0) {
            int i4 = opSeed + 25;
            opCounter = i4 % 128;
            int i5 = i4 % 2;
        }
        // With a mobile limit the SafeScreen opens, and without one the PIN day limit screen; both
        // sit under MOBILE_APP_SETTINGS_TAG.
        if (hasMobileLimit != 0) {
            showFragment(SafeScreen.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            return;
        }
        showFragment(PinCodeDayLimitFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
    }

    @Override
    public final void setTextClassifier() {
        int i = opSeed + 95;
        opCounter = i % 128;
        if (i % 2 != 0) {
            showFragment(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        } else {
            showFragment(SupportSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            int length = ((Object[]) null).length;
        }
        int i1 = opSeed + 19;
        opCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 15 / 0;
        }
    }

    @Override
    public final void onVisibilityChangeStarted() {
        int i = opCounter + 19;
        opSeed = i % 128;
        if (i % 2 != 0) {
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            getActionEvent().refresh();
            int i1 = 10 / 0;
        } else {
            DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
            getActionEvent().refresh();
        }
        int i1 = opSeed + 5;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void openMobileAppSettingsPane() {
        int i = opCounter + 97;
        opSeed = i % 128;
        int i1 = i % 2;
        // With the right content pane visible, the settings screen is added under the tag.
        // Otherwise the info screen is shown through showFragment.
        if (isContentRightVisible()) {
            int i2 = opSeed + 101;
            opCounter = i2 % 128;
            if (i2 % 2 != 0) {
                addFragment(MobileAppSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            } else {
                addFragment(MobileAppSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
                int length = ((Object[]) null).length;
            }
            int i4 = opCounter + 105;
            opSeed = i4 % 128;
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        showFragment(MobileAppInfoFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
    }

    @Override
    public final void setButtonDrawable() {
        int i = opCounter + 79;
        opSeed = i % 128;
        if (i % 2 == 0) {
            showFragment(AccountBalanceFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        } else {
            showFragment(AccountBalanceFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            ((AccountActions) null).baseHashCode();
        }
    }

    @Override
    public final void openDocuments() {
        int i = opSeed + 113;
        opCounter = i % 128;
        if (i % 2 == 0) {
            showFragment(ManualsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            int i3 = 41 / 0;
        } else {
            showFragment(ManualsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
        }
        int i3 = opSeed + 53;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((AccountActions) null).baseHashCode();
        }
    }

    private static int primaryCounter = 1;
    private static int secondaryCounter;

    private String pageTitle;
    private int mode;

    @Override
    public final void setPresenter() {
        // Opens the settings screen when available, otherwise shows a dialog instead.
        if (DeviceCheck.isPassed(this)) {
            showFragment(FingerprintSettingsFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            return;
        }
        // Same dialog as in checkPermissionsAndShow when the device check fails.
        DialogHelper.show(this, 2131887641, 2131887640, 2131887597, 2131887663, new ShortcutClickListener2(this),
                CancelClickListener.INSTANCE, false);
    }

    @Override
    public final void openConfirmationMessageScreen() {
        openFragment(ConfirmationMessageFragment.newInstance());
    }

    @Override
    public final void openAccountName() {
        openFragment((Comparable) AccountNameFragment.newInstance());
    }

    @Override
    public final void openTransactionListScreen() {
        openFragment(TransactionListFragment.create());
    }

    @Override
    public final void openSettingsOverviewScreen() {
        openFragment(SettingsOverviewFragment.newInstance());
    }

    @Override
    public final void openAccountListScreen() {
        openFragment(AccountListFragment2.newInstance());
    }

    @Override
    public final void openBaseTabScreen() {
        openFragment(TabFragment.newInstance(null));
    }

    @Override
    public final void showErrorMessage(String accountNumber) {
        openFragment(Psd2AccountFragment.newInstance(accountNumber));
    }

    @Override
    public final void openListScreen() {
        openFragment(ListScreen.newInstance());
    }

    private void handleSafeToSpendInfo() {
        // Reads the extra put by startSafeToSpendAccountSettings; a null value opens nothing.
        final AccountInfo2 safeToSpendInfo = getIntent().getParcelableExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO");

        if (safeToSpendInfo != null) {
            openFragment(AccountSettingsFragment2.Companion.newInstance(safeToSpendInfo));
        }
    }

    @Override
    public final void onOptionsAction() {
        SafeToSpendActivity.start(this, true, null);
    }

    @Override
    public final void showAccountInfo(@NonNull AccountInfo2 data) {
        openFragment(AccountSettingsFragment2.Companion.newInstance(data));
    }

    @Override
    public final void openTutorial() {
        TutorialActivity.start(this);
    }

    @Override
    public final void onExtraIncomeClicked(@NonNull String accountId) {
        // INCOME and EXPENSE choose which onboarding transactions the same fragment lists for the
        // account.
        showTransactions(accountId, Direction.INCOME);
    }

    @Override
    public final void onRecurringExpensesClicked(@NonNull String accountId) {
        showTransactions(accountId, Direction.EXPENSE);
    }

    private void showTransactions(@NonNull String accountId, Direction direction) {
        openFragment(OnboardingTransactionsFragment.newInstance(accountId, direction));
    }

    @Override
    public final void onSequencesSelected(@NonNull List<Appointment> appointmentList) {
        getActionEvent().refresh();
    }

    @Override
    public final void openSettings(boolean openAsModal) {
        // openAsModal reaches prepareFragment as replaceContent; in two panes true clears the
        // right pane before the screen is shown.
        prepareFragment(AccountSwitchesFragment.newInstance(), null, openAsModal);
    }

    @Override
    public final void openSettingsOverview(boolean openAsModal) {
        prepareFragment(InsightSettingsFragment.newInstance(), null, openAsModal);
    }

    @Override
    public final void openSettings2(boolean openAsModal) {
        prepareFragment(SettingsFragment2.newInstance(), null, openAsModal);
    }

    // The settings overview's insight row, when it offers one section only, opens that section
    // itself; its three sections in the row's order.
    @Override
    public final void onToggleSelected(boolean singleOption) {
        openSettings(singleOption);
    }

    @Override
    public final void onFlagClicked(boolean singleOption) {
        openSettingsOverview(singleOption);
    }

    @Override
    public final void onToggleClicked(boolean singleOption) {
        openSettings2(singleOption);
    }

    @Override
    public final void openMenu() {
        openFragment(MenuActivity.newInstance());
    }

    @Override
    public final void openAlertSettings() {
        openFragment(AlertSettingsFragment.newInstance());
    }

    @Override
    public final void onTermsClicked() {
        // The terms fragment is built for the current account's query result and opened with the
        // flag false.
        openFragment(TermsFragment.newInstance(accountData.newInstance(accountData.query(false)), false));
    }

    @Override
    public final void onPrivacyClicked() {
        // In openScreen anything other than ABOUT, PRIVACY included, goes to openTerms.
        openScreen(LoginActivityContract.Screen.PRIVACY);
    }

    @Override
    public final void onAboutClicked() {
        openScreen(LoginActivityContract.Screen.ABOUT);
    }

    // Untagged show that does not replace, the shortest route to navigateTo.
    private void openFragment(Comparable fragment) {
        showFragment(fragment, null);
    }

    private void showFragment(Comparable fragment, @Nullable String tag) {
        prepareFragment(fragment, tag, false);
    }

    private void replaceFragment(Comparable fragment) {
        prepareFragment(fragment, null, true);
    }

    // In two panes with replaceContent: clear the fragment stack, remove the right pane's
    // fragment, then call showFragment again with the current fragment's tag. That call comes back
    // here with replaceContent false and reaches navigateTo. Every other case goes to navigateTo
    // directly.
    private void prepareFragment(Comparable fragment, @Nullable String tag, boolean replaceContent) {
        if (isContentRightVisible() && replaceContent) {
            prepareContent(fragment);
            updateLayout();
            // The tag is read after clearing, so it belongs to whatever fragment is current then,
            // or is null when there is none.
            showFragment(fragment, getCurrentFragmentTag());
        } else {
            navigateTo(fragment, tag);
        }
    }

    private static long xorMask;
    // Left and right pane share the width, as in the app's two-pane layouts.
    private static final int[] layoutWeights = {1, 1};
    private static int stateB;
    private int pendingCode;
    private String contentTag;
    private String secondaryTag;
    private String popupTag;
    private int primaryViewId;
    private long titleTimestamp;

    /**
     * Marks the tab of the shown fragment as selected and clears the previously selected one.
     *
     * @param fragment Fragment that is shown
     */
    private void updateSelectedItem(BaseFragment fragment) {
        int i = opCounter + 31;
        stateB = i % 128;
        if (i % 2 == 0) {
            if (!(fragment instanceof TabFragment)) {
                return;
            }
        } else {
            boolean isTab = fragment instanceof TabFragment;
            ((AccountActions) null).superHashCode();
            if (!isTab) {
                return;
            }
        }
        int i1 = stateB + 19;
        opCounter = i1 % 128;
        // Example: with tab 3 highlighted and a fragment on tab 7, view 7 is selected, view 3
        // deselected and primaryViewId becomes 7. The same tab again is only selected anew.
        int viewId = ((TabFragment) fragment).getTabId();
        selectView(viewId, true);
        int previousId = primaryViewId;
        if (viewId == previousId) {
            return;
        }
        int i3 = opCounter + 43;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        selectView(previousId, false);
        primaryViewId = viewId;
    }

    private void selectView(int viewId, boolean selected) {
        // An id with no view in this layout is skipped.
        View view = findViewById(viewId);
        if (view != null) {
            int i1 = opCounter + 65;
            stateB = i1 % 128;
            int i2 = i1 % 2;
            view.setSelected(selected);
            int i3 = stateB + 43;
            opCounter = i3 % 128;
            int i5 = i3 % 2;
        }
    }

    private void popBackStackEntries() {
        FragmentManager manager = getSupportFragmentManager();
        // The count is taken once, up front, because popBackStack runs asynchronously and the
        // count does not drop until the pops are carried out.
        int count = manager.getBackStackEntryCount();
        int i = 0;
        while (i < count) {
            int i2 = opCounter + 41;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                manager.popBackStack();
                i++;
            } else {
                manager.popBackStack();
                i += 30;
            }
        }
        int i2 = stateB + 75;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    private void replaceFragment(BaseFragment fragment, int containerId) {
        int i1 = stateB + 65;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        // Replaces the container's content with transition code 4099 and no back-stack name.
        ScreenTransaction transaction = new ScreenTransaction(getSupportFragmentManager());
        transaction.transition = 4099;
        transaction.replace(containerId, fragment, null);
        transaction.commit();
        int i4 = stateB + 11;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public final void showItem(BaseFragment fragment) {
        int i = stateB + 103;
        opCounter = i % 128;
        if (i % 2 == 0) {
            replaceFragment(fragment, getContainerId());
            int i3 = 24 / 0;
        } else {
            replaceFragment(fragment, getContainerId());
        }
        int i3 = opCounter + 89;
        stateB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Adds the fragment to the back stack, animated when the content pane is visible.
     *
     * @param fragment Fragment to add
     * @param tag Back stack name
     */
    @Override
    public final void addItem(BaseFragment fragment, String tag) {
        int i = opCounter + 39;
        stateB = i % 128;
        int i1 = i % 2;
        // One pane goes to addFragment. Two panes replace the right container with slide-in-right
        // and slide-out-left animations and no pop animations.
        if (!isContentRightVisible()) {
            addFragment(fragment, getContainerId(), tag);
            return;
        }
        ScreenTransaction transaction = new ScreenTransaction(getSupportFragmentManager());
        transaction.enterAnim = R.anim.slide_in_right;
        transaction.exitAnim = R.anim.slide_out_left;
        transaction.popEnterAnim = 0;
        transaction.popExitAnim = 0;
        transaction.transition = 4099;
        transaction.replace(getContainerId(), fragment, tag);
        // A transaction that does not allow the back stack is rejected before anything is
        // committed.
        if (!transaction.allowAddToBackStack) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack = true;
        // The back-stack name is the tag, so a later popBackStack with that name can find this
        // entry.
        transaction.backStackName = tag;
        int i2 = stateB + 77;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = stateB + 79;
        opCounter = i4 % 128;
        if (i4 % 2 == 0) {
            transaction.commit();
            ((AccountActions) null).superHashCode();
        } else {
            transaction.commit();
        }
        int i5 = opCounter + 83;
        stateB = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public final void replaceItem(BaseFragment fragment, String tag) {
        int i = stateB + 37;
        opCounter = i % 128;
        int i1 = i % 2;
        addFragment(fragment, getContainerId(), tag);
        int i2 = stateB + 123;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 23 / 0;
        }
    }

    @Override
    public final void showFragment(BaseDialogFragment fragment) {
        int i = stateB + 69;
        opCounter = i % 128;
        if (i % 2 == 0) {
            showFragment(fragment, getContainerId(), null);
            int length = ((Object[]) null).length;
        } else {
            showFragment(fragment, getContainerId(), null);
        }
        int i1 = stateB + 99;
        opCounter = i1 % 128;
        int i3 = i1 % 2;
    }

    @Override
    public final void showFragment(BaseDialogFragment fragment, String tag) {
        int i = opCounter + 87;
        stateB = i % 128;
        int i1 = i % 2;
        showFragment(fragment, getContainerId(), tag);
        int i2 = stateB + 37;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Shows the fragment as a dialog when the content pane is visible, else in the given container.
     *
     * @param fragment Fragment to show
     * @param containerId Container to show the fragment in
     * @param tag Fragment tag
     */
    @Override
    public final void showFragment(BaseDialogFragment fragment, int containerId, String tag) {
        if (isContentRightVisible()) {
            // The tag DIALOG_FRAGMENT_TAG is the one findDialog searches for, which is how
            // dismissDialog and getCurrentFragment find this dialog later.
            fragment.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
            int i1 = stateB + 47;
            opCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        super.showFragment(fragment, containerId, tag);
        int i1 = opCounter + 67;
        stateB = i1 % 128;
        if (i1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Get layout weights for master-details layout
     *
     * @return Layout weight values
     */
    @Override
    public final int[] getLayoutWeights() {
        int i = opCounter + 61;
        stateB = i % 128;
        int i1 = i % 2;
        // The shared static array itself is returned, not a copy, so a change made by a caller
        // would show in every later call.
        int[] weights = layoutWeights;
        int i2 = opCounter + 73;
        stateB = i2 % 128;
        int i4 = i2 % 2;
        return weights;
    }

    /**
     * Get current navigation tab identifier
     *
     * @return navigation tab identifier
     */
    @Override
    public final NavSection getCurrentTabId() {
        int i = stateB + 1;
        opCounter = i % 128;
        int i1 = i % 2;
        // This hub belongs to the SETTINGS tab of the bottom navigation.
        NavSection section = NavSection.SETTINGS;
        int i2 = opCounter + 121;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 58 / 0;
        }
        return section;
    }

    /**
     * Hide dialog if attached
     */
    private void dismissDialog() {
        int i = opCounter + 11;
        stateB = i % 128;
        BaseDialogFragment dialog;
        if (i % 2 != 0) {
            dialog = findDialog();
            int i2 = 84 / 0;
            if (dialog == null) {
                return;
            }
        } else {
            dialog = findDialog();
            if (dialog == null) {
                return;
            }
        }
        dialog.dismiss();
        int i1 = opCounter + 17;
        stateB = i1 % 128;
        int i2 = i1 % 2;
    }

    private BaseDialogFragment findDialog() {
        int i = opCounter + 49;
        stateB = i % 128;
        BaseDialogFragment dialog;
        if (i % 2 == 0) {
            // Null when no fragment has DIALOG_FRAGMENT_TAG; the cast fails if a fragment of
            // another type holds that tag.
            dialog = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG");
        } else {
            dialog = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag("DIALOG_FRAGMENT_TAG");
            ((AccountActions) null).superHashCode();
        }
        return dialog;
    }

    @Override
    public final void refresh() {
        int i = stateB + 55;
        opCounter = i % 128;
        int i1 = i % 2;
        reloadContent();
        int i2 = stateB + 119;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void updateTitle() {
        int i = opCounter + 97;
        stateB = i % 128;
        int i1 = i % 2;
        // Applies the current title again so setToolbarTitle can add or drop the two-pane prefix.
        setToolbarTitle(String.valueOf(getTitle()));
        int i2 = opCounter + 87;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
    }

    @Override
    public final void onSettingsChanged() {
        int i = opCounter + 75;
        stateB = i % 128;
        int i1 = i % 2;
        reloadContent();
        int i2 = opCounter + 21;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onDataChanged() {
        int i = opCounter + 83;
        stateB = i % 128;
        int i1 = i % 2;
        reloadData();
        int i2 = opCounter + 59;
        stateB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 57 / 0;
        }
    }

    /**
     * Open dialog for account
     *
     * @param accountId Account identifier
     */
    @Override
    public final void openDialog(String accountId) {
        int i = stateB + 29;
        opCounter = i % 128;
        int i1 = i % 2;
        // The PSD2 account screen is created once and then shown in one of two ways.
        BaseFragment dialog = (BaseFragment) Psd2AccountFragment.newInstance(accountId);
        // In one pane it replaces the container content through showItem; in two panes it opens as
        // a dialog under DIALOG_FRAGMENT_TAG.
        if (!isContentRightVisible()) {
            showItem(dialog);
            int i3 = stateB + 87;
            opCounter = i3 % 128;
            if (i3 % 2 == 0) {
                ((AccountActions) null).superHashCode();
            }
            return;
        }
        int i3 = stateB + 5;
        opCounter = i3 % 128;
        if (i3 % 2 == 0) {
            dialog.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
            int length = ((Object[]) null).length;
            return;
        }
        dialog.show(getSupportFragmentManager(), "DIALOG_FRAGMENT_TAG");
    }

    /**
     * Show extend account validity confirmation dialog
     *
     * @param message Value formatted into the confirmation message
     * @param accountId Extended account identifier
     */
    @Override
    public final void authorize(String message, String accountId) {
        int i = stateB + 119;
        opCounter = i % 128;
        String text;
        if (i % 2 != 0) {
            text = getString(2131886668, message);
        } else {
            Object[] formatArgs = new Object[0];
            formatArgs[0] = message;
            text = getString(2131886668, formatArgs);
        }
        // The literal "Verlengen" is both the dialog title and the positive button label in
        // showDialog.
        showDialog(accountId, "Verlengen", text);
        int i3 = opCounter + 79;
        stateB = i3 % 128;
        if (i3 % 2 != 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    /**
     * Show confirmation dialog for the account
     *
     * @param accountId Account identifier
     */
    @Override
    public final void removeAccount(String accountId) {
        // The confirm listener carries the account id; ConfirmClickListener2 is also the positive
        // action of showDialog.
        DialogHelper.showConfirmDialog(this, 2131886671, 2131886670, new ConfirmClickListener2(this, accountId), null, true);
        int i = opCounter + 95;
        stateB = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Shows a progress dialog and opens the settings navigator with the value as argument.
     *
     * @param message Value passed in the bundle
     */
    public final void confirm(String message) {
        // The progress dialog stays up until the presenter's answer reaches StateReceiver.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        Bundle bundle = new Bundle();
        int length = getPackageName().codePointAt(1) - 79;
        int offset = 28 - TextUtils.indexOf("", "", 0);
        char key = (char) (getResources().getString(2131886861).substring(10, 26).length() - 16);
        Object[] result = new Object[1];
        decode(length, offset, key, result);
        // The message is stored under one decoded key and the bundle is submitted once.
        bundle.putString(((String) result[0]).intern(), message);
        getActionEvent().submit(bundle);
        int i2 = stateB + 69;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Save changes and return to access view
     */
    @Override
    public final void hideActionBar() {
        int i = stateB + 103;
        opCounter = i % 128;
        int i1 = i % 2;
        // One pane pops the top entry. Two panes pop every entry through returnToOverview, which
        // leaves the overview alone in the left pane.
        if (!isContentRightVisible()) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        int i2 = opCounter + 37;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        returnToOverview();
    }

    @Override
    public final void finishTransition() {
        int i = stateB + 23;
        opCounter = i % 128;
        int i2 = i % 2;
        reloadContent();
        int i3 = opCounter + 115;
        stateB = i3 % 128;
        int i5 = i3 % 2;
    }

    // Decodes a string of the given length from the shared key table.
    private static void decode(int length, int offset, char key, Object[] out) {
        String s;
        // The shared StringDecoderState index is used only under its lock, so decodes on different
        // threads do not mix their positions.
        synchronized (StringDecoderState.lock) {
            // Character i is keyChars[offset + i] XOR (i * xorMask) XOR key; with offset 10 and
            // length 3, table entries 10, 11 and 12 are read.
            char[] chars = new char[length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < length) {
                chars[StringDecoderState.index] = (char) (int) (keyChars[StringDecoderState.index + offset]
                        ^ StringDecoderState.index * xorMask ^ key);
                StringDecoderState.index++;
            }
            s = new String(chars);
        }
        out[0] = s;
    }

    private static int access = 0;
    private static int layoutCallCounter = 1;
    private int api;

    @Override
    public void write(boolean hideLoading, String showLoading) {
        try {
            int i = layoutCallCounter + 111;
            access = i % 128;
            int i1 = i % 2;
            return;
        } catch (Exception Code) {
            throw Code;
        }
    }

    @Override
    public final void onIncomeSequencesSelected(List<Appointment> appointments) {
        int i = access + 1;
        layoutCallCounter = i % 128;
        int i1 = i % 2;
    }

    // Returns layout resource 2131558435 for the activity's content view.
    @Override
    public final int getLayoutId() {
        int i = layoutCallCounter + 107;
        access = i % 128;
        if ((i % 2 != 0 ? 69 : 15) != 15) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i1 = access + 125;
        layoutCallCounter = i1 % 128;
        int i2 = i1 % 2;
        return 2131558435;
    }

    // Two panes: the screens stand in the right one, beside the overview.
    @Override
    public int getContainerId() {
        return isContentRightVisible() ? nl.snsbank.snsbankieren.R.id.content_right : super.getContainerId();
    }


    final class StateReceiver extends BroadcastReceiver {
        private static int keyMask = 1166411256;
        private static int keyDelta = 903678098;
        private static int InstalleeFeature;
        private static short[] decodedShorts;
        private static int stepOffset = 118;
        private static int CameraActivity = 1;
        private static int stepSize = 13;
        private static byte[] encodedData;
        private AccountActions execution;

        // Copies the encoded data block into a fixed-size buffer.
        static {
            byte[] bs = new byte[517];
            System.arraycopy(""
                    .getBytes(StandardCharsets.ISO_8859_1), 0, bs, 0, 517);
            encodedData = bs;
        }

        StateReceiver() {
            super();
            // Keeps the enclosing activity so onReceive can reach it.
            this.execution = AccountActions.this;
        }

        // A result of the requests of this screen: the progress ends and the shown screen reloads.
        @Override
        public void onReceive(Context context, Intent intent) {
            DialogHelper.dismissProgress(execution, true);
            execution.reloadContent();
        }
    }

    final class StringDecoder extends android.content.BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Hands over to a fresh StateReceiver, so both receiver types react to a broadcast the
            // same way.
            new StateReceiver().onReceive(context, intent);
        }

        private static int baseIndex = 1166411256;
        private static int seedA = 903678098;
        private static short[] shortTable;
        private static int subtractKey = 118;
        private static int addKey = 13;
        private static byte[] byteTable;

        // Shifts each char, optionally rotates the result by 'shift' and optionally reverses it.
        private static void decodeChars(boolean reverse, char[] input, int length, int shiftBy, int shift, java.lang.Object[] out) {
            java.lang.String result;
            synchronized (CharDecoderState.lock) {
                char[] charArr = new char[length];
                CharDecoderState.index = 0;
                while (CharDecoderState.index < length) {
                    CharDecoderState.current = input[CharDecoderState.index];
                    // Each char becomes input + shiftBy - subtractKey (118); for example, input
                    // 200 with shiftBy 10 gives 92.
                    charArr[CharDecoderState.index] = 
                             (char)(CharDecoderState.current + shiftBy);
                    charArr[CharDecoderState.index] -= subtractKey;
                    CharDecoderState.index++;
                }
                // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
                if (shift > 0) {
                    CharDecoderState.rotation = shift;
                    char[] charArr2 = new char[length];
                    java.lang.System.arraycopy(charArr, 0, charArr2, 0, length);
                    java.lang.System.arraycopy(charArr2, 0, charArr, length - CharDecoderState.rotation,
                             CharDecoderState.rotation);
                    java.lang.System.arraycopy(charArr2, CharDecoderState.rotation, charArr, 0,
                            length - CharDecoderState.rotation);
                }
                // Reversal comes after the rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] charArr3 = new char[length];
                    CharDecoderState.index = 0;
                    while (CharDecoderState.index < length) {
                        charArr3[CharDecoderState.index] = 
                                 charArr[length - CharDecoderState.index - 1];
                        CharDecoderState.index++;
                    }
                    charArr  = charArr3;
                }
                result = new java.lang.String(charArr);
            }
            out[0] = result;
        }

        // Builds a string by walking the byte (or short) table backwards and accumulating deltas.
        private static void decodeString(int code, int param1, short param2, int param3, byte param4, java.lang.Object[] out) {
            java.lang.String result;
            synchronized (StringDecoderState.lock) {
                java.lang.StringBuilder sb = new java.lang.StringBuilder();
                // The length is param3 + 13. Only when that sum is -1 is the length read from the
                // table instead, at baseIndex + param1.
                int i = param3 + addKey;
                boolean altFlag = i == -1;
                if (altFlag) {
                    if (byteTable != null) {
                        i = (byte) (byteTable[baseIndex + param1] + addKey);
                    } else {
                        i = (short)(shortTable[baseIndex + param1] + addKey);
                    }
                }
                if (i > 0) {
                    // Reading starts at param1 + length - 2 + baseIndex, one entry further when
                    // the length came from the table, and moves down one entry per character.
                    StringDecoderState.position = param1 + i - 2 + baseIndex + (altFlag ? 1 : 0);
                    // The first character is code + seedA. Each next one is the previous character
                    // plus ((entry + param2) XOR param4), so a step of 1 after 'a' gives 'b'.
                    StringDecoderState.current = (char) (code + seedA);
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.count = 1;
                    while (StringDecoderState.count < i) {
                        if (byteTable != null) {
                            byte b = byteTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous + ((byte) (b + param2) ^ param4));
                        } else {
                            short s = shortTable[StringDecoderState.position--];
                            StringDecoderState.current = (char) (StringDecoderState.previous + ((short) (s + param2) ^ param4));
                        }
                        sb.append(StringDecoderState.current);
                        StringDecoderState.previous = StringDecoderState.current;
                        StringDecoderState.count++;
                    }
                }
                result = sb.toString();
            }
            out[0] = result;
        }

        private <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable th) throws T {
            throw (T) th;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // The key table is left empty, as in the first commit: every decode over it fails.
    private static void initCharTable() {
        charTable = new char[] {};
        // keyChars and charTable refer to one array, and xorMask takes charKey's value.
        keyChars = charTable;
        xorMask = charKey;
    }

    private static void decodeString(int length, int offset, char key, Object[] out) {
        // Passes its arguments to decode unchanged; write does the same.
        decode(length, offset, key, out);
    }

    private static void write(int length, int offset, char key, Object[] out) {
        decode(length, offset, key, out);
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    // The unchecked cast to T, inferred as RuntimeException at each call site, lets a checked
    // throwable be thrown without a throws clause. The return type only makes the form throw
    // rethrow(e) possible, since the method never returns normally.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Proceed button of the dialog shown when the device is not secured: opens the device's
     * security settings.
     */
    public final void setShortcut() {
        startActivity(new Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS));
    }

    @Override
    public final void onActivityCallback(ActivityFlow.Action action) {
        // The PIN steps of this screen report through onCharsEntered; their other actions need
        // nothing from the host.
    }

    @Override
    public final void openContactInformation() {
        showFragment(SettingsContactInformationFragment.newInstance());
    }

    @Override
    public final void onMobilePincodeLimitClick() {
        // The mobile PIN limit row uses the same screen choice as setMenuCallbacks.
        setMenuCallbacks();
    }

    @Override
    public final void openAccountOrder() {
        openFragment(new MenuReorderFragment());
    }

    @Override
    public final void openAccountVisibility() {
        openFragment(AccountListAdapter3.newInstance());
    }

    @Override
    public final void openPsd2Overview() {
        openFragment(new TransactionListFragment4());
    }

    @Override
    public final void openAddPsd2Account() {
        openFragment(BankListFragment.create());
    }

    @Override
    public final void onSettingsCreated() {
        // Once the settings are created, the menu screen opens.
        openMenu();
    }

    @Override
    public final void onRegistrationCompleted() {
        // A completed fingerprint registration starts the key registration task with
        // protocolSession.
        startTask();
    }

    @Override
    public final void onRegistrationCancelled() {
        // Cancelling the registration closes its dialog or pops its screen through resetFragment.
        resetFragment();
    }

    @Override
    public final void onCompleted() {
        // On completion hideFragment closes the step and refreshes a shown PIN day limit screen.
        hideFragment();
    }

    @Override
    public final void onCancelled() {
        resetFragment();
    }

    // SafeScreen and ListScreen are shown under MOBILE_APP_SETTINGS_TAG; confirming closes them.
    @Override
    public final void onConfirmed() {
        clearBackStack();
    }

    @Override
    public final void onScreenSelected(ActivityCallbacks.Screen screen) {
        // Every selected screen goes through goTo and then through the switch in showScreen.
        goTo(screen);
    }

    @Override
    public final void openDetails(ActivityCallbacks.Screen screen) {
        goTo(screen);
    }

    /**
     * Digipass day limit row of the settings.
     */
    // The PSD2 accounts are asked for again; the list reloads when they arrive.
    @Override
    public final void onContentLoading() {
        getActionEvent().refresh();
    }

    @Override
    public final void openAddAccount() {
        // Adding an account opens a separate activity and not a screen in this hub.
        startActivity(new Intent(this, PhotoSetupActivity.class));
    }

    @Override
    public final void openAccountShare() {
        // The account the hub was opened for (from the account detail) is shared by its IBAN.
        AccountInfo2 account = getIntent().getParcelableExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO");
        Comparable fragment = new ShareAccountInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_PRODUCT_FEATURE_SHARE_ACCOUNT_INFO",
                DutchTextFormatter.formatAccountNumber(account.iban));
        // The formatted IBAN reaches ShareAccountInfoFragment as its argument bundle through
        // setCheckable.
        fragment.setCheckable(bundle);
        openFragment(fragment);
    }

    @Override
    public final void showMessageCenter() {
        startActivity(new Intent(this, MessagesActivity.class));
    }

    // The fingerprint switch of the settings.
    @Override
    public final void setHasDecor(boolean hasDecor) {
        // The switch value is passed on as isWorkspaceEmpty: true checks the device first, false
        // loads the account data.
        onAccountDataRequested(hasDecor);
    }

    // Another account for safe to spend: its figures are fetched again.
    @Override
    public final void onAccountSelected(AccountInfo2 account) {
        // Asks the presenter again; the new figures arrive through StateReceiver.
        reloadData();
    }

    // A tracked screen that the settings show.
    private void showScreen(ActivityCallbacks.Screen screen) {
        // Any screen other than the five listed is ignored.
        switch (screen) {
            case PRIVACY:
                openScreen(LoginActivityContract.Screen.PRIVACY);
                break;
            case PSD2_PERMISSION:
                openFragment(Psd2PermissionFragment.onCreateHelper());
                break;
            case FINGERPRINT:
                openFragment(FingerprintSettingsFragment.newInstance());
                break;
            case PINCODE_DAY_LIMIT:
                openFragment(PinCodeDayLimitFragment.newInstance());
                break;
            case SETTINGS_CHANGE_PIN:
                setTextAppearance();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onDigipassLimitClick() {
        // The Digipass row opens the same PIN day limit screen as setOverflowIcon.
        setOverflowIcon();
    }

    @Override
    public final void onBrowserCodeLimitClick() {
        // The browser code row fetches the limits first behind a progress dialog.
        showLimitOverview();
    }

    @Override
    public final void setOverflowIcon() {
        // Pushed under MOBILE_APP_SETTINGS_TAG, so clearBackStack removes it along with the other
        // settings screens.
        showFragment(PinCodeDayLimitFragment.newInstance(), "MOBILE_APP_SETTINGS_TAG");
    }

    // After recreation in a layout without a right pane, the screen left there has no place.
    private void restoreViewState() {
        if (!isContentRightVisible()) {
            removeContentRightFragment();
        }
    }

    private void showSafeToSpendSettings() {
        // Untagged, not replacing, through openFragment.
        openFragment(SafeToSpendFragment2.newInstance());
    }

    // The screens need the app's service.
    private boolean isReady() {
        return getActionEvent() != null;
    }

    private BaseFragment findContentFragment() {
        return getCurrentFragment();
    }

    // Two panes: the right one shows the first setting of the overview.
    private void showDefaultFragment() {
        // In one pane nothing is added, so the overview stays alone.
        if (isContentRightVisible()) {
            openMobileApp();
        }
    }

    // Without the app's service (a new process) the app starts over.
    private void showStartScreen() {
        // finish() removes this activity, so back from the splash screen does not return to it.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    private boolean isDialogMode() {
        // True when the current dialog is the PIN-change intro; the PIN steps then run inside that
        // dialog.
        return currentDialog() instanceof ChangePinIntroFragment;
    }

    // Nothing to save: back to the overview.
    private void handleEmptyEntries() {
        // hideActionBar pops one entry in one pane and every entry in two panes.
        hideActionBar();
    }

    private void openItem(int type, String title, String value) {
        // The index comes from splitBackground, the value the last handleAction call stored.
        showScreen(ItemDetailFragment.newInstance(type, splitBackground, title, value));
    }

    // Opens the bank's authorisation page of the PSD2 consent.
    private void showContent(String authorisationUrl) {
        psd2AuthorizeUrl = authorisationUrl;
        // psd2AuthorizeUrl is set before the view intent starts, so it is in place for the next
        // onSaveInstanceState.
        startIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(authorisationUrl)));
    }

    private void onDateSaved() {
        // After the date is stored, a shown transaction list reloads.
        reloadContent();
    }

    private void showMessagesFallback() {
        // The alert settings screen is the fallback used for locked accounts.
        openAlertSettings();
    }

    private void showMessagesSetup() {
        // Same screen that openMessages opens for an available message centre.
        showFragment(SettingsFragment3.newInstance());
    }

    // No limit known yet: the limits are fetched first.
    private void showLimitOverview() {
        // The progress dialog stays up until the presenter's answer reaches StateReceiver.
        DialogHelper.showProgress(this, getString(2131887708), getString(2131887730));
        getActionEvent().refresh();
    }

    private void reloadContent() {
        notifyFragment();
    }

    private void reloadData() {
        getActionEvent().refresh();
    }

    private void returnToOverview() {
        // Pops every back-stack entry counted at the time of the call.
        popBackStackEntries();
    }

    private void prepareContent(Comparable fragment) {
        // Clears the fragment stack before a replacing show.
        clearFragments();
    }

    private void updateLayout() {
        removeContentRightFragment();
    }

    private String getCurrentFragmentTag() {
        // Null when no fragment is current.
        BaseFragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getTag() : null;
    }

    // Two panes: screens open in the right one.
    private void navigateTo(Comparable fragment, String tag) {
        if (isContentRightVisible()) {
            super.showFragment(fragment, nl.snsbank.snsbankieren.R.id.content_right, tag);
        } else {
            // One pane: the superclass picks the container, the same one getContainerId returns
            // there.
            super.showFragment(fragment, tag);
        }
    }

    private void openScreen(LoginActivityContract.Screen screen) {
        // ABOUT opens the app info screen; PRIVACY and every other value open
        // SettingsOverviewFragment through openTerms.
        if (screen == LoginActivityContract.Screen.ABOUT) {
            openFragment(MobileAppInfoFragment.newInstance());
        } else {
            openTerms();
        }
    }

    // A confirmation whose button, named by the title, sends the request for the account.
    private void showDialog(String accountId, String title, String message) {
        // Cancelable dialog, the final argument true, with the title also used as the positive
        // label.
        DialogHelper.DialogBuilder dialog = DialogHelper.create(this, title, message, true);
        ConfirmClickListener2 listener = new ConfirmClickListener2(this, accountId);
        if (dialog.builder != null) {
            // The negative button, label 2131887663, has no listener, so it only closes the
            // dialog.
            dialog.builder.setPositiveButton(title, listener).setNegativeButton(2131887663, null);
        } else {
            dialog.compatBuilder.setPositiveButton(title, listener).setNegativeButton(2131887663, null);
        }
        DialogHelper.show(this, dialog);
    }
}
