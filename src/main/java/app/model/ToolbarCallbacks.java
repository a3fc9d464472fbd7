package app.model;

import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Calendar;

/**
 * Has no default methods, so every implementer must provide all of these.
 */
public interface ToolbarCallbacks {
    void restoreState(Bundle state);

    void refresh();

    void showTab(int arg0);

    /**
     * The long and the BigDecimal are separate arguments, and neither is derived from the other
     * here.
     */
    void setAmount(long balance, BigDecimal amount);

    void navigate(Bundle args);

    void navigate(String arg0);

    /**
     * showAccount, present, load and save have overloads that differ only by parameter type. A
     * bare null argument can make a call ambiguous, so cast it.
     */
    void showAccount(RecurringPayment arg0);

    void showAccount(RecurringPayment arg0, AccountKey arg1);

    void open(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

    void showProfile(ProfileRecord2 profile);

    void setEnabled(boolean arg0);

    void onRestore(Bundle args);

    void dismiss();

    void showMessage(int arg0);

    void showMessage(int arg0, int arg1, String arg2);

    void showMessage(int arg0, String arg1, AccountKey arg2);

    void showMessage(int arg0, AccountKey arg1);

    void openScreen(Bundle args);

    void openUrl(String url);

    void update(String arg0, String arg1, String arg2);

    void update(String arg0, String arg1, String arg2, String arg3);

    void setCheckable(String arg0, String arg1, boolean arg2);

    /**
     * Same parameter shape as open(RecurringPayment, boolean, int, boolean). Only the method name
     * tells these calls apart.
     */
    void showAccount(RecurringPayment recurringPayment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

    void openAccount(AccountKey arg0);

    void showDetails(Bundle args);

    void keep(Bundle args);

    void handleBack(Bundle args);

    void clear();

    void present(Bundle args);

    void present(String arg0, String arg1);

    void present(Invoice arg0);

    void present(RecurringPayment arg0, AccountKey arg1);

    void present(ProfileRecord2 arg0);

    void present(AccountKey arg0);

    void present(AccountKey arg0, String arg1);

    void present(FolderType arg0);

    void setBusy(boolean arg0);

    void setBusy(boolean arg0, String arg1);

    void load(int arg0);

    /**
     * load(Bundle), load(String) and load(AccountKey) all take one reference, so load(null) does
     * not compile without a cast.
     */
    void load(Bundle args);

    void load(String arg0);

    void load(String arg0, String arg1);

    void load(ProfileRecord2 arg0, String arg1);

    void load(AccountKey arg0);

    void hideActionBar(Bundle args);

    void showActionBar(Bundle args);

    void showList();

    void applyUniformText();

    void applyUniformText(Bundle args);

    ChatSettings getSettings();

    ChatSettings getChatSettings();

    DynamicHelpStore getHelpStore();

    void execute(ServiceCallTask task);

    void accept(nl.sydatro.bankieren.unbranded.service.wear.WearableService.Reply reply);

    app.StateEngine getStateEngine();

    void handleBack();

    void keepSessionAlive();

    void read(int accountRef);

    /** Requests the transaction of a challenge; the answer comes as a local broadcast. */
    void read(String actionId, String challenge);

    /** Whether a challenge signs with the device key (and may be left with back). */
    boolean hasCheckMark();

    void readWithKey(int accountRef, AccountKey key);

    void useAccount(AccountKey key);

    void bind(RecurringPayment payment, AccountKey key);

    void configure(RecurringPayment payment, boolean beneficiaryChanged, int beneficiaryId, boolean saveBeneficiary);

    void submit(RecurringPayment payment);

    void submit(RecurringPayment payment, AccountKey key);

    void setTitle(Bundle args);

    void reset();

    void update(Bundle state);

    void invalidate();

    void write();

    void setAdapter();

    void setPadding();

    void IconCompatParcelizer();

    void setBackground(Bundle args);

    void showBackground(Bundle args);

    boolean isChecked();

    void showCheckable(Bundle args);

    void showChecked(Bundle args);

    void resizeContent(Bundle args);

    void showContent(Bundle args);

    void clearSelection();

    void clearSelection(Bundle args);

    void showCustomView(Bundle args);

    DropDownState getDropDownState();

    AccountKey getAccountKey();

    AccountData getAccountData();

    void store(String key, String value);

    void setDropDownState(Bundle args);

    void collapse();

    void hide();

    void toggle();

    void toggle(Bundle args);

    void format(Bundle args);

    void showIcon(Bundle args);

    void showDivider(Bundle args);

    void setDecor(Bundle args);

    void setTabs(Bundle args);

    void hideOnScroll(Bundle args);

    void updateIcon(Bundle args);

    void showImage();

    void clearImage();

    void resetImage();

    void invoke(Bundle args);

    void showLogo(Bundle args);

    void hideMenu();

    void showMenu(Bundle args);

    void clearMenuCallbacks();

    void attachMenuCallbacks(Bundle args);

    void setMenuReady(Bundle args);

    void setOnItemClick(Bundle args);

    void showOverflowIcon(Bundle args);

    LocaleContextWrapper getLocaleWrapper();

    SafeToSpendSync getOverflowState();

    void setOverflowState(Bundle args);

    void hideOverlay();

    void showOverlay(Bundle args);

    void clearPadding();

    void applyPadding(Bundle args);

    void hidePopup();

    void attachPopupCallback(Bundle args);

    void resetPopupTheme();

    void applyPopupTheme(Bundle args);

    void attachPresenter(Bundle args);

    void showPrimaryBackground(Bundle args);

    DynamicHelpStore getShortcut();

    void showShortcut(Bundle args);

    void setActionMode(Bundle args);

    void showSplitBackground(Bundle args);

    void clearStacked();

    void setStacked(Bundle args);

    void clearSubtitle();

    void showSubtitle(Bundle args);

    void setTintList(Bundle args);

    void clearTintMode();

    void setTintMode(Bundle args);

    void clearButtonTint();

    void showTabContainer(Bundle args);

    @java.lang.Deprecated
    void resetText();

    void setText(Bundle args);

    void clearClassifier();

    void clearTextSize();

    void showTitle(Bundle args);

    void showOptionalTitle(Bundle args);

    DynamicFeatureManager getTransitioning();

    MarketingState getMarketing();

    void startTransition(Bundle args);

    void clearUi();

    void setUi(Bundle args);

    void hideView();

    void showView(Bundle args);

    void attachWindowCallback(Bundle args);

    void showWindowTitle(Bundle args);

    void save();

    void save(int arg0);

    void save(int arg0, Calendar arg1, String arg2);

    void save(int arg0, Calendar arg1, String arg2, AccountKey arg3);

    /**
     * save(Bundle), save(Invoice), save(CustomerType) and save(AccountKey) conflict on a plain
     * null argument.
     */
    void save(Bundle args);

    void save(String arg0, String arg1);

    void save(String arg0, Invoice arg1);

    /**
     * Four arguments in a fixed order: the account type, a string, an amount, then the invoice.
     */
    void save(AccountType arg0, String arg1, BigDecimal arg2, Invoice arg3);

    void save(Invoice arg0);

    void save(CustomerType customerType);

    void save(ApplicantData arg0, AccountKey arg1);

    void save(RecurringPayment arg0, AccountKey arg1);

    void save(ProfileRecord2 arg0, String arg1);

    void save(AccountKey arg0);

    void save(AccountKey arg0, String arg1);

    void register(String identifier, String code, String reference, Invoice response);

    /** Asks the server for the signing request of an action, answered with a signing broadcast. */
    void signAction(String actionId, String challenge);

    /** Asks the server to send the SMS code of an action to the phone number. */
    void sendConfirmationCode(String phoneNumber, String actionId, String challenge);

    void submit(Bundle payload);

    /** Sends the answer to the signing request of an action. */
    void submit(AccountKey signingData);

    /** Starts a transaction search, or loads its next page, with the options the search pages put together. */
    void search(Bundle options);

    void loadMorePendingPayments();

    void loadMorePsd2Transactions(String accountNumber, boolean refresh);

    void exportTransaction(Bundle transaction);

    boolean isSessionActive();

    /**
     * Whether the signing screen is shown for a logged-in session (AuthActivityBase passes it on
     * as the screen's logged-in flag).
     */
    boolean isDeviceAuthenticationForced();

    ChatSettings setAutoSizeTextTypeWithDefaults();

    void setFolder(FolderType folderType);

    void onToolbarAction(boolean enabled);

    void requestSync(Bundle args);

    void requestAgreement(Bundle args);

    /** Loads the next page of an account's transactions, or the first page into an embedded list. */
    void setExtras(Bundle args);

    /** Loads the transactions after the one at the given index. */
    void onSelectionChanged(Bundle args);

    /** Saves the memo of a transaction. */
    void onSelectionConfirmed(Bundle args);

    /** Whether a payment from the current account is still being processed, so its balance may change. */
    boolean isPaymentsPending();

    /** Whether a savings transfer is still being processed. */
    boolean isSavingsPending();

    /** Saves a savings goal, e.g. whether its badge is hidden. */
    void updateGoal(Bundle args);

    /** Sends the changed order or amounts of an account's savings goals. */
    void onGoalsChanged(Bundle args);

    void applyVisibility();

    void applySubtitle();

    void setOverlayMode();

    void logEvent(Bundle event);
    /** Asks the server for the banks an account can be linked at; the bank list screen reloads on its broadcast. */
    void setExpandedActionViewsExclusive();
    /** Asks the server for the mobile payment cards; their settings list reloads on its broadcast. */
    void update();

    /** The payment forms' requests: a sequence number, the form's arguments, a transfer and the address book. */
    void startSequenceRequest(String sequenceNumber);

    void onRouteChanged(String sequenceNumber);

    void sendSequenceRequest(Bundle args);

    void sendArguments(Bundle args);

    void startRequest(Bundle args);

    void setFormArgs(Bundle args);

    void sendTransferRequest(Bundle args);

    void addAddressBookItem(Bundle params);

    void updateAddressBookItem(Bundle params);

    /** Asks the server for an account's transaction sequences; the list reloads from the provider. */
    void requestSequences(Bundle args);

    /** Sends which of an account's sequences count towards safe to spend. */
    void saveChangedSequences(Bundle args);

    /** The user confirmed the prompt shown before a settings link opens its screen. */
    void setConfirmed(boolean confirmed);

    /** Requests the transaction of an action that has no challenge; the answer comes as a local broadcast. */
    void read(String actionId);

    /** Whether the app configuration has been loaded. */
    boolean hasConfig();

    /** The scanner's part of the loaded app configuration. */
    ScanConfig getConfig();

    /** Starts the session's connection when none is active (the PIN screen then waits for its broadcast). */
    void connect();
}
