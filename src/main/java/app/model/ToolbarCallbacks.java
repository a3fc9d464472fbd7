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
    void setAmount(long arg0, BigDecimal arg1);

    void navigate(Bundle arg0);

    void navigate(String arg0);

    /**
     * showAccount, present, load and save have overloads that differ only by parameter type. A
     * bare null argument can make a call ambiguous, so cast it.
     */
    void showAccount(RecurringPayment arg0);

    void showAccount(RecurringPayment arg0, AccountKey arg1);

    void open(RecurringPayment arg0, boolean arg1, int arg2, boolean arg3);

    void showProfile(ProfileRecord2 arg0);

    void setEnabled(boolean arg0);

    void onRestore(Bundle arg0);

    void dismiss();

    void showMessage(int arg0);

    void showMessage(int arg0, int arg1, String arg2);

    void showMessage(int arg0, String arg1, AccountKey arg2);

    void showMessage(int arg0, AccountKey arg1);

    void openScreen(Bundle arg0);

    void openUrl(String arg0);

    void update(String arg0, String arg1, String arg2);

    void update(String arg0, String arg1, String arg2, String arg3);

    void setCheckable(String arg0, String arg1, boolean arg2);

    /**
     * Same parameter shape as open(RecurringPayment, boolean, int, boolean). Only the method name
     * tells these calls apart.
     */
    void showAccount(RecurringPayment arg0, boolean arg1, int arg2, boolean arg3);

    void openAccount(AccountKey arg0);

    void showDetails(Bundle arg0);

    void keep(Bundle arg0);

    void handleBack(Bundle arg0);

    void clear();

    void present(Bundle arg0);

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
    void load(Bundle arg0);

    void load(String arg0);

    void load(String arg0, String arg1);

    void load(ProfileRecord2 arg0, String arg1);

    void load(AccountKey arg0);

    void hideActionBar(Bundle arg0);

    void showActionBar(Bundle arg0);

    void showList();

    void applyUniformText();

    void applyUniformText(Bundle arg0);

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

    void configure(RecurringPayment payment, boolean arg1, int arg2, boolean arg3);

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

    void setBackground(Bundle arg0);

    void showBackground(Bundle arg0);

    boolean isChecked();

    void showCheckable(Bundle arg0);

    void showChecked(Bundle arg0);

    void resizeContent(Bundle arg0);

    void showContent(Bundle arg0);

    void clearSelection();

    void clearSelection(Bundle arg0);

    void showCustomView(Bundle arg0);

    DropDownState getDropDownState();

    AccountKey getAccountKey();

    AccountData getAccountData();

    void store(String key, String value);

    void setDropDownState(Bundle arg0);

    void collapse();

    void hide();

    void toggle();

    void toggle(Bundle arg0);

    void format(Bundle arg0);

    void showIcon(Bundle arg0);

    void showDivider(Bundle arg0);

    void setDecor(Bundle arg0);

    void setTabs(Bundle arg0);

    void hideOnScroll(Bundle arg0);

    void updateIcon(Bundle arg0);

    void showImage();

    void clearImage();

    void resetImage();

    void invoke(Bundle arg0);

    void showLogo(Bundle arg0);

    void hideMenu();

    void showMenu(Bundle arg0);

    void clearMenuCallbacks();

    void attachMenuCallbacks(Bundle arg0);

    void setMenuReady(Bundle arg0);

    void setOnItemClick(Bundle arg0);

    void showOverflowIcon(Bundle arg0);

    LocaleContextWrapper getLocaleWrapper();

    SafeToSpendSync getOverflowState();

    void setOverflowState(Bundle arg0);

    void hideOverlay();

    void showOverlay(Bundle arg0);

    void clearPadding();

    void applyPadding(Bundle arg0);

    void hidePopup();

    void attachPopupCallback(Bundle arg0);

    void resetPopupTheme();

    void applyPopupTheme(Bundle arg0);

    void attachPresenter(Bundle arg0);

    void showPrimaryBackground(Bundle arg0);

    DynamicHelpStore getShortcut();

    void showShortcut(Bundle arg0);

    void setActionMode(Bundle arg0);

    void showSplitBackground(Bundle arg0);

    void clearStacked();

    void setStacked(Bundle arg0);

    void clearSubtitle();

    void showSubtitle(Bundle arg0);

    void setTintList(Bundle arg0);

    void clearTintMode();

    void setTintMode(Bundle arg0);

    void clearButtonTint();

    void showTabContainer(Bundle arg0);

    @java.lang.Deprecated
    void resetText();

    void setText(Bundle arg0);

    void clearClassifier();

    void clearTextSize();

    void showTitle(Bundle arg0);

    void showOptionalTitle(Bundle arg0);

    DynamicFeatureManager getTransitioning();

    MarketingState getMarketing();

    void startTransition(Bundle arg0);

    void clearUi();

    void setUi(Bundle arg0);

    void hideView();

    void showView(Bundle arg0);

    void attachWindowCallback(Bundle arg0);

    void showWindowTitle(Bundle arg0);

    void save();

    void save(int arg0);

    void save(int arg0, Calendar arg1, String arg2);

    void save(int arg0, Calendar arg1, String arg2, AccountKey arg3);

    /**
     * save(Bundle), save(Invoice), save(CustomerType) and save(AccountKey) conflict on a plain
     * null argument.
     */
    void save(Bundle arg0);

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
