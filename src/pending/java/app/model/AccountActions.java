package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.math.BigDecimal;
import app.model.Comparable;
import app.model.IndexOutOfBoundsException;

/**
 * Activity to show the account actions fragments.
 *
 */
public class AccountActions extends BottomNavActivity
        implements
        SettingsMenuFragment.Listener,
        AccountNameFragment.Listener,
        ActivityCallbacks.Listener,
        CallbackFragment.Listener,
        MenuActivity.Listener,
        AccountTabsFragment.Listener,
        AccountBalanceFragment.Listener,
        TermsFragment.Listener,
        SettingsOverviewFragment2.Listener,
        SettingsFragment.Listener,
        AccountSettingsFragment.Listener,
        LimitsFragment.Listener,
        SettingsFragment3.Listener,
        SettingsOverviewFragment.Listener,
        AccountListAdapter3.Listener,
        MobilePaymentSettings.Listener,
        BaseTabFragment.Listener,
        TransactionListFragment4.Listener,
        Psd2AccountFragment.Listener,
        Psd2PermissionFragment.Listener,
        BankListFragment.Listener,
        AccountDialog.Listener,
        SecretWriteTask.Listener,
        SetUserLimitDialog.Listener,
        DataWriteTask.Listener,
        KeyRegistrationTask.Listener,
        KeyGenerationTask.Listener,
        SignatureVerifyTask.Listener,
        FingerprintRegistrationDialog.Listener,
        FingerprintSettingsFragment.Listener,
        SafeScreen.Listener,
        ListScreen.Listener,
        SafeToSpendFragment2.Listener,
        AccountSettingsFragment2.Listener,
        SupportSettingsFragment.Listener,
        OnboardingTransactionsFragment.Listener,
        SafeToSpendSettingsFragment.Listener {
    private static char[] charTable;
    private static int flowCounter = 1;
    private static long charKey;
    private static final int[] SIZES;
    private static int flowState;

    static {
        initCharTable();
        SIZES = new int[]{40, 60};
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            ((AccountActions) null).superHashCode();
        }
    }

    private UafRegistration registrationFactory;
    private String groupName;
    private long sequenceId;
    private Session session;
    private char[] previousValue;
    private String navigateTo;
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
        final Intent intent = new Intent(context, AccountActions.class);
        // onCreate reads this extra only when there is no saved state, so it picks the fragment on
        // the first start only.
        intent.putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_SAFE_TO_SPEND_ACCOUNT_SETTINGS");
        // The account info travels as an intent extra, so AccountInfo2 must be storable in a
        // Bundle.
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
        final Intent intent = new Intent(context, AccountActions.class);
        intent.putExtra("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_SAFE_TO_SPEND_SETTINGS");
        context.startActivity(intent);
        int i = flowCounter + 57;
        flowState = i % 128;
    }

    @Override
    public final void onRegistrationResult(boolean success, boolean cancelled, Registration registration) {
        int i = flowCounter + 19;
        flowState = i % 128;
        // The registration passed in must be a UafRegistration, or the cast throws
        // ClassCastException before any result is handled.
        handleRegistrationResult(success, cancelled, (UafRegistration) registration);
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
        // A null bundle means a fresh start, so the target fragment is read from the intent and
        // the overview is placed in the left pane. On recreation, navigateTo is not restored and
        // stays null, so the intent's target is not applied a second time.
        if (bundle == null) {
            int j = flowCounter + 41;
            flowState = j % 128;
            navigateTo = getIntent().getStringExtra("EXTRA_NAVIGATE_TO_FRAGMENT");
            showFragment(SettingsOverviewFragment2.newInstance(), nl.snsbank.snsbankieren.R.id.content_left);
        } else {
            // These keys must match the ones used when the state was saved. A missing key gives
            // null for objects and 0 for ints.
            this.previousValue = bundle.getCharArray("EXTRA_PREVIOUS_VALUE");
            this.accountRef = bundle.getInt("EXTRA_ACCOUNT_REF");
            this.accountName = bundle.getString("EXTRA_ACCOUNT_NAME");
            this.accountNumber = bundle.getString("EXTRA_ACCOUNT_NUMBER");
            this.sequenceNumber = bundle.getInt("EXTRA_SEQUENCE_NUMBER");
            this.psd2AuthorizeUrl = bundle.getString("EXTRA_PSD2_AUTHORIZE_URL");
            // The saved parcelable must be a UafRegistration, or the cast throws.
            this.registrationFactory = (UafRegistration) bundle.getParcelable("EXTRA_REGISTRATION_FACTORY");
            restoreViewState();
            restoreCallbacks();
        }
        // Dependencies are fetched on both paths, after super.onCreate, so they are set whether or
        // not state was restored.
        this.helpStore = getDependencies().getHelpStore();
        this.chatSettings = getDependencies().getChatSettings();
        this.featureManager = getDependencies().getFeatureManager();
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
        StringBuilder sb = new StringBuilder();
        if (isContentRightVisible()) {
            int i = flowCounter + 1;
            flowState = i % 128;
            // When the right pane is visible, the title gets a "Zelf regelen - " prefix unless it
            // already is exactly "Zelf regelen". For example, "Limieten" becomes "Zelf regelen -
            // Limieten". With the pane hidden the title is used unchanged, and a null title is
            // appended as the text "null".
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
        Comparable fragment = setChecked().findFragmentById(nl.snsbank.snsbankieren.R.id.content_right);
        if (fragment != null) {
            int j = flowState + 101;
            flowCounter = j % 128;
            IndexOutOfBoundsException transaction = setChecked().write();
            transaction.read(fragment);
            transaction.IconCompatParcelizer();
        }
    }
}
