package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AccountActions extends AppBaseActivity implements ActivityPresenter.Listener, AccountNameFragment.Host, TransactionSyncListener.Listener, LoginActivityContract.Host, MenuActivity.Callback,
        AccountTabsFragment.Listener, TermsFragment.Host, AccountInformationFragment.Callback, AccountBalanceFragment.Host, SettingsOverviewFragment2.Listener,
        SettingsFragment.Callback, LimitsFragment.Callback, AccountSettingsFragment.Listener, SettingsFragment3.Callback,
        SettingsOverviewFragment.Listener, AccountListAdapter2.Listener, MobilePaymentSettings.Callback, BaseTabFragment.Listener, TransactionListFragment4.Host,
        Psd2AccountFragment.Callback, BankListFragment.Callback, Psd2PermissionFragment.Host, AccountDialog.Callback, SecretWriteTask.Listener,
        SetUserLimitDialog.Callback, DataWriteTask.Callback, KeyRegistrationTask.Host, KeyGenerationTask.Listener, SignatureVerifyTask.Callback,
        FingerprintRegistrationDialog.Listener, FingerprintSettingsFragment.Listener, SafeScreen.Listener, SupportSettingsFragment.Listener, ListScreen.Host,
        SafeToSpendFragment2.Callback, OnboardingTransactionsFragment.Listener, AccountSettingsFragment2.Callback {

    private static int primaryCounter = 1;
    private static int secondaryCounter;

    private String pageTitle;
    private int mode;
    private AccountData accountData;

    @Override
    public final void openMobileAppSettings() {
        // Opens the settings screen when available, otherwise shows a dialog instead.
        if (AppSettingsChecker.isAvailable(this)) {
            showFragment(FingerprintRegistrationDialog.newInstance(), "MOBILE_APP_SETTINGS_TAG");
            return;
        }
        DialogHelper.show(this, 2131887641, 2131887640, 2131887597, 2131887663, new DialogConfirmListener(this),
                DialogDismissListener.INSTANCE, false);
    }

    @Override
    public final void openConfirmationMessageScreen() {
        openFragment(ConfirmationMessageFragment.newInstance());
    }

    @Override
    public final void openAccountNameScreen() {
        openFragment(AccountNameFragment.newInstance());
    }

    @Override
    public final void openTransactionListScreen() {
        openFragment(TransactionListFragment.newInstance());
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
        openFragment(BaseTabFragment.newInstance());
    }

    @Override
    public final void openPsd2AccountScreen() {
        openFragment(Psd2AccountFragment.newInstance());
    }

    @Override
    public final void openListScreen() {
        openFragment(ListScreen.newInstance());
    }

    /**
     * If the intent has no such extra, the screen stays as it is.
     */
    private void handleSafeToSpendInfo() {
        final AccountInfo safeToSpendInfo = getIntent().getParcelableExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO");

        if (safeToSpendInfo != null) {
            openFragment(SafeToSpendFragment2.Factory.create(safeToSpendInfo));
        }
    }

    @Override
    public final void openSafeToSpendActivity() {
        SafeToSpendActivity.start(this, true, null);
    }

    @Override
    public final void showAccountInfo(@NonNull AccountInfo data) {
        openFragment(SafeToSpendFragment2.Factory.create(data));
    }

    @Override
    public final void openTutorial() {
        TutorialActivity.start(this);
    }

    @Override
    public final void openTransactions(@NonNull String accountId) {
        showTransactions(accountId, Direction.INCOME);
    }

    @Override
    public final void openExpenseTransactions(@NonNull String accountId) {
        showTransactions(accountId, Direction.EXPENSE);
    }

    /**
     * Income and expense views differ only in the Direction passed here.
     */
    private void showTransactions(@NonNull String accountId, Direction direction) {
        openFragment(OnboardingTransactionsFragment.newInstance(accountId, direction));
    }

    /**
     * The new list is not read; any change refreshes the whole content.
     */
    @Override
    public final void onAppointmentsChanged(@NonNull List<Appointment> appointmentList) {
        getContentController().refresh();
    }

    /**
     * openAsModal is passed on as the replace flag of prepareFragment, so it matters only when the
     * right pane is visible.
     */
    @Override
    public final void openSettings(boolean openAsModal) {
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

    @Override
    public final void openMenu() {
        openFragment(MenuActivity.newInstance());
    }

    @Override
    public final void openAlertSettings() {
        openFragment(AlertSettingsFragment.newInstance());
    }

    @Override
    public final void openTermsFragment() {
        // accountData is dereferenced here, so it must be set before this screen is opened.
        openFragment(TermsFragment.newInstance(accountData.newInstance(accountData.query(false)), false));
    }

    @Override
    public final void openPrivacy() {
        openScreen(LoginActivityContract.Screen.PRIVACY);
    }

    @Override
    public final void openAbout() {
        openScreen(LoginActivityContract.Screen.ABOUT);
    }

    /**
     * Plain opens never ask for in-place replacement and carry no tag.
     */
    private void openFragment(Comparable fragment) {
        showFragment(fragment, null);
    }

    private void showFragment(Comparable fragment, @Nullable String tag) {
        prepareFragment(fragment, tag, false);
    }

    /**
     * Asks for in-place replacement, and falls back to normal navigation when the right pane is
     * hidden.
     */
    private void replaceFragment(Comparable fragment) {
        prepareFragment(fragment, null, true);
    }

    /**
     * Replacing in place happens only when the right content pane is visible and the caller asks
     * for it. Every other request becomes a plain navigateTo with the given tag, so the flag has
     * no effect while that pane is hidden.
     */
    private void prepareFragment(Comparable fragment, @Nullable String tag, boolean replaceContent) {
        if (isContentRightVisible() && replaceContent) {
            // The content is prepared and the layout updated before the fragment is shown, so it
            // lands in the refreshed pane under the current fragment's tag.
            prepareContent(fragment);
            updateLayout();
            // This goes back through prepareFragment with replaceContent false, so it always ends
            // in navigateTo and never recurses a second time.
            showFragment(fragment, getCurrentFragmentTag());
        } else {
            navigateTo(fragment, tag);
        }
    }
}
