/*
 * Creates one instance of each session component in a fixed dependency order and hands them out
 * through ActionEvent getters, several of which return the same object under different names.
 * Beyond the getters, isSessionActive and isDeviceAuthenticationForced read timeoutLevel from
 * DropDownState, and a failure during construction is rethrown through sneakyThrow, unwrapped from
 * its cause when it has one. Every other ActionEvent callback has an empty body or returns a fixed
 * false or null. Because DropDownState is given this object as its callback, the timeout warnings
 * and idle notices it raises end in those empty bodies.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import java.math.BigDecimal;
import java.util.Calendar;
import app.model.WebSettings;

/**
 * Holds all session-scoped components.
 */
public final class SessionComponents implements ActionEvent {
    /**
     * Every field is final and assigned once, so each getter returns one fixed instance for the
     * object's lifetime and no callback below can swap a component.
     */
    private final LocaleContextWrapper localeWrapper;
    /**
     * Returned by both getShortcut and getHelpStore, so changes made through one are visible
     * through the other.
     */
    private final DynamicHelpStore shortcut;
    /**
     * One object behind getSettings, getChatSettings and setAutoSizeTextTypeWithDefaults; its
     * features field points at transitioning once the constructor has run.
     */
    private final ChatSettings settings;
    /**
     * Returned by getTransitionState and getTransitioning.
     */
    private final DynamicFeatureManager transitioning;
    private final SafeToSpendSync overflowState;
    /**
     * isSessionActive reads its timeoutLevel, and it reports timeouts back through this object's
     * showTimeoutWarning and onIdle.
     */
    private final DropDownState dropDownState;
    // The signed-in key and account data, the transfer screens' state engine and the marketing state
    private final AccountKey accountKey = new AccountKey();
    /**
     * Field initializers run before the constructor body, so accountKey already exists when
     * accountData is built from it, and getAccountKey hands out that same key.
     */
    private final AccountData accountData;
    private final app.StateEngine stateEngine = new app.StateEngine();
    private final MarketingState marketing = new MarketingState();

    /**
     * Construction order matters: ChatSettings needs the wrapper, DynamicFeatureManager needs
     * ChatSettings, and SafeToSpendSync needs all three. The features back-link on settings can
     * only be set once both exist.
     */
    public SessionComponents(Context applicationContext) {
        // Any Throwable from the body, checked or not, goes through sneakyThrow, so the
        // constructor declares no exceptions yet still fails with the error that occurred.
        try {
            LocaleContextWrapper key;
            try {
                // newInstance takes constructor arguments as an array; its one element matches the
                // Context parameter requested from getDeclaredConstructor.
                Object[] args = {applicationContext};
                // The LocaleContextWrapper implementation class is resolved at runtime
                key = (LocaleContextWrapper) ((Class<?>) WebSettings.write(4 - TextUtils.getOffsetBefore("", 0),
                        693 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getDeclaredConstructor(Context.class)
                        .newInstance(args);
            } catch (Throwable t) {
                // Reflection wraps an exception thrown inside the constructor in an
                // InvocationTargetException; rethrowing its cause reports, for example, an
                // IllegalStateException from the wrapper's constructor instead of the reflective
                // wrapper. A Throwable with no cause is rethrown as it came.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // If the reflective step fails, control leaves before any component below is created
            // and the constructor throws, so no partly built instance reaches a caller.
            this.localeWrapper = key;
            // Takes only the Context and none of the other components.
            this.shortcut = new DynamicHelpStore(applicationContext);
            this.settings = new ChatSettings(applicationContext, localeWrapper);
            this.transitioning = new DynamicFeatureManager(applicationContext, settings);
            settings.features = transitioning;
            this.overflowState = new SafeToSpendSync(localeWrapper, settings, transitioning);
            this.accountData = new AccountData(applicationContext, accountKey);
            // Created last because it keeps this object as its callback; its constructor only
            // stores the callback and records the start and activity times, so no timer runs until
            // restartTimer or setForeground is called.
            this.dropDownState = new DropDownState(this);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override public final AccountKey getAccountKey() { return accountKey; }
    @Override public final DynamicHelpStore getShortcut() { return shortcut; }
    @Override public final AccountData getAccountData() { return accountData; }
    @Override public final DynamicFeatureManager getTransitionState() { return transitioning; }
    @Override public final SafeToSpendSync getOverflowState() { return overflowState; }
    @Override public final DropDownState getDropDownState() { return dropDownState; }
    @Override public final LocaleContextWrapper getLocaleWrapper() { return localeWrapper; }
    @Override public final DynamicHelpStore getHelpStore() { return shortcut; }
    @Override public final ChatSettings getSettings() { return settings; }
    @Override public final ChatSettings getChatSettings() { return settings; }
    @Override public final ChatSettings setAutoSizeTextTypeWithDefaults() { return settings; }
    @Override public final DynamicFeatureManager getTransitioning() { return transitioning; }
    /**
     * stateEngine and marketing are created by field initializers with no arguments and depend on
     * no other component.
     */
    @Override public final app.StateEngine getStateEngine() { return stateEngine; }
    @Override public final MarketingState getMarketing() { return marketing; }

    /** A session is active once it has a timeout level, as IntentLauncherTask tests it. */
    @Override public final boolean isSessionActive() { return dropDownState.timeoutLevel != -1; }
    /**
     * Forced exactly when the session is active: timeoutLevel at its initial -1 makes both false,
     * and any other value, 0 included, makes both true.
     */
    @Override public final boolean isDeviceAuthenticationForced() { return isSessionActive(); }

    @Override public final void apply(Bundle data) {
    }

    /**
     * From here every void callback has an empty body, and overloads sharing a name behave alike,
     * so whichever dispatch, write, process or handle overload the compiler picks for a call,
     * nothing changes and nothing is forwarded to the components.
     */
    @Override public final void dispatch(){}
    @Override public final void setTextSize() {}
    @Override public final void setImageBitmap() {}
    @Override public final void setImageDrawable() {}
    @Override public final void setImageResource() {}
    @Override public final void update(Bundle b) {}

    @Override public final void setSubtitle(Bundle b){}
    @Override public final void submit(Bundle b){}
    @Override public final void handle(){}
    @Override public final void setTabContainer(Bundle b){}
    @Override public final void setTitleOptional(Bundle b){}
    /**
     * The write overloads take dates, callbacks, money and accounts; none stores its arguments,
     * since no field here can hold them.
     */
    @Override public final void write(int window, java.util.Calendar date, String importSource){}
    @Override public final void write(){}
    @Override public final void write(int n, java.util.Calendar t, String s, Callback cb){}
    /**
     * DebitAccountDialog hands its arguments to a setCheckable with this signature on its own base
     * class; here the Bundle is discarded.
     */
    @Override public final void setCheckable(Bundle b){}
    @Override public final void process(boolean b){}
    @Override public final void restore(Bundle b){}
    @Override public final void setBackgroundDrawable(Bundle b){}
    @Override public final void setBackgroundResource(Bundle b){}
    @Override public final void process(){}
    /**
     * Returns a fixed false; hasCheckMark delegates here, so changing this value changes both
     * answers.
     */
    @Override public final boolean setCheckMarkDrawable(){ return false;}
    /**
     * DebitAccountDialog.setAdapter opens a blank address book editor; this method of the same
     * name opens nothing.
     */
    @Override public final void setAdapter(){}
    @Override public final void write(int n){}
    @Override public final void setVisibility(){}
    @Override public final void setAutoSizeTextTypeUniformWithConfiguration(){}
    @Override public final void setContentHeight(Bundle b){}
    @Override public final void setSupportBackgroundTintList(Bundle b){}
    @Override public final void setPopupCallback(Bundle b){}
    @Override public final void setCustomView(Bundle b){}
    @Override public final void setTextAppearance(){}
    @Override public final void setOverflowIcon(Bundle b){}
    @Override public final void dispatch(boolean b){}
    @Override public final void setPopupTheme(){}
    @Override public final void setDropDownWidth(){}
    @Override public final void setWindowTitle(Bundle b){}
    @Override public final void setCustomSelectionActionModeCallback(){}
    @Override public final void write(Settings s, String filename){}
    @Override public final void dispatch(int n){}
    /**
     * DropDownState.checkTimeout calls this with an empty Bundle once inactivity has expired or
     * the session is 300000 ms or more old; the body ignores it, so the state's warningShown flag
     * is the only trace.
     */
    @Override public final void showTimeoutWarning(Bundle b){}
    @Override public final void setExpandedFormat(Bundle b) {}
    @Override public final void setMenuCallbacks(){}
    @Override public final void setDropDownBackgroundResource(Bundle b){}
    @Override public final void setTitle(Bundle b){}
    @Override public final void process(Money accountingService){}
    @Override public final void dispatch(Bundle b){}
    /**
     * The two-string write, like store, save and present with two strings further down, drops both
     * values.
     */
    @Override public final void write(String account, String intentType){}
    @Override public final void write(String n, Money p){}
    @Override public final void write(Callback callback){}

    @Override public final void read(String documentType){}
    @Override public final void read(Settings settings, String s){}

    /**
     * setAmount further down takes the same long and BigDecimal pair and is equally empty.
     */
    @Override public final void dispatch(long y, BigDecimal w) {}

    @Override public final void write(AccountType amount, String date, BigDecimal rate, Money payee) {}

    @Override public final void write(Money money) {}

    @Override public final void write(Item accountSpinner) {}

    /**
     * DropDownState.checkTimeout calls this when the session is between 270000 and 300000 ms old
     * and inactivity has not expired, for example at 280000 ms; nothing happens here, and that
     * path does not reschedule the timer.
     */
    @Override public final void onIdle(){}

    @Override public final void write(Callback processingLabel, String paymentType) {}

    @Override public final void write(ApplicantData paymentBuilder, Callback result) {}

    @Override public final void write(Account container, Callback data){}

    @Override public final void dispatch(Settings cb){}

    @Override public final void process(java.lang.String amount, java.lang.String category) {}

    @Override public final void dispatch(Account old){}
    @Override public final void dispatch(Account newExpense, Callback oldExpense){}
    @Override public final void process(Account newExpense, Callback oldExpense){}
    /**
     * The process, read and handle overloads taking a Callback never invoke it, so a caller
     * waiting on that callback gets no answer.
     */
    @Override public final void process(Callback transactionList){}
    @Override public final void process(Settings listener) {}
    @Override public final void process(Listener listener) {}
    @Override public final void read(Callback s2t) {}
    @Override public final void read(java.lang.String category, java.lang.String amount) {}
    @Override public final void dispatch(Account a, boolean hideConvenienceFeeFields, int i, boolean b){}
    @Override public final void handle(Account a, boolean hideConvenienceFeeFields, int i, boolean b){}
    @Override public final void handle(int note, java.lang.String role, Callback cb) {}
    @Override public final void handle(java.lang.String amount, java.lang.String payee, java.lang.String category) {}

    @Override public final void dispatch(String s) {}
    @Override public final void handle(int n) {}
    @Override public final void handle(int n, int m, String s) {}
    @Override public final void handle(int n, Callback cb) {}
    @Override public final void handle(Bundle b) {}
    @Override public final void handle(String s) {}
    @Override public final void handle(String s, String s1, String s2, String s3) {}
    @Override public final void handle(String s, String s1, boolean b) {}
    @Override public final void handle(Callback cb) {}
    @Override public final void store(Bundle b) {}
    @Override public final void process(Bundle b) {}
    @Override public final void process(Callback cb, String s) {}
    @Override public final void process(boolean b, String s) {}
    @Override public final void read(int n) {}
    @Override public final void read(Bundle b) {}
    @Override public final void setActionBarHideOffset(Bundle b) {}
    @Override public final void setActionBarVisibilityCallback(Bundle b) {}
    @Override public final void setAutoSizeTextTypeUniformWithConfiguration(Bundle b) {}
    /**
     * Unlike DebitAccountDialog.setChecked, which rebuilds a fragment from its arguments, this
     * overload returns nothing and discards the Bundle.
     */
    @Override public final void setChecked(Bundle b) {}
    @Override public final void setContentView(Bundle b) {}
    @Override public final void setCustomSelectionActionModeCallback(Bundle b) {}
    @Override public final void setDropDownHorizontalOffset() {}
    @Override public final void setExpandedActionViewsExclusive() {}
    @Override public final void setExpandedActionViewsExclusive(Bundle b) {}
    @Override public final void setForceShowIcon(Bundle b) {}
    @Override public final void setGroupDividerEnabled(Bundle b) {}
    @Override public final void setHasDecor(Bundle b) {}
    @Override public final void setHasNonEmbeddedTabs(Bundle b) {}
    @Override public final void setHideOnContentScrollEnabled(Bundle b) {}
    @Override public final void setIcon(Bundle b) {}
    @Override public final void setItemInvoker(Bundle b) {}
    @Override public final void setLogo(Bundle b) {}
    @Override public final void setMenu() {}
    @Override public final void setMenu(Bundle b) {}
    @Override public final void setMenuCallbacks(Bundle b) {}
    @Override public final void setMenuPrepared(Bundle b) {}
    @Override public final void setOnMenuItemClickListener(Bundle b) {}
    @Override public final void setOverflowReserved(Bundle b) {}
    @Override public final void setOverlayMode() {}
    @Override public final void setOverlayMode(Bundle b) {}
    @Override public final void setPadding() {}
    @Override public final void setPadding(Bundle b) {}
    @Override public final void setPopupBackgroundDrawable() {}
    @Override public final void setPopupTheme(Bundle b) {}
    @Override public final void setPresenter(Bundle b) {}
    @Override public final void setPrimaryBackground(Bundle b) {}
    @Override public final void setShortcut(Bundle b) {}
    @Override public final void setSplitBackground(Bundle b) {}
    @Override public final void setStackedBackground() {}
    @Override public final void setStackedBackground(Bundle b) {}
    @Override public final void setSubtitle() {}
    @Override public final void setSupportBackgroundTintMode() {}
    @Override public final void setSupportBackgroundTintMode(Bundle b) {}
    @Override public final void setSupportButtonTintMode() {}
    @Override public final void setTextAppearance(Bundle b) {}
    @Override public final void setTransitioning(Bundle b) {}
    @Override public final void setUiOptions() {}
    @Override public final void setUiOptions(Bundle b) {}
    @Override public final void setVisibility(Bundle b) {}
    @Override public final void setWindowCallback(Bundle b) {}
    @Override public final void write(Bundle b) {}

    // ToolbarCallbacks' names for the callbacks, likewise doing nothing
    @Override public final void restoreState(Bundle state) {}
    /**
     * Refreshes nothing; no component is rebuilt or reloaded.
     */
    @Override public final void refresh() {}
    @Override public final void showTab(int arg0) {}
    @Override public final void setAmount(long arg0, BigDecimal arg1) {}
    @Override public final void navigate(Bundle arg0) {}
    @Override public final void navigate(String arg0) {}
    @Override public final void showAccount(RecurringPayment arg0) {}
    @Override public final void showAccount(RecurringPayment arg0, AccountKey arg1) {}
    @Override public final void open(RecurringPayment arg0, boolean arg1, int arg2, boolean arg3) {}
    @Override public final void showProfile(ProfileRecord2 arg0) {}
    /**
     * Does not reach dropDownState, whose own enabled field stays as it is.
     */
    @Override public final void setEnabled(boolean arg0) {}
    @Override public final void onRestore(Bundle arg0) {}
    @Override public final void dismiss() {}
    @Override public final void showMessage(int arg0) {}
    @Override public final void showMessage(int arg0, int arg1, String arg2) {}
    @Override public final void showMessage(int arg0, String arg1, AccountKey arg2) {}
    @Override public final void showMessage(int arg0, AccountKey arg1) {}
    /**
     * openScreen and openUrl below navigate nowhere; the Bundle and the string are dropped.
     */
    @Override public final void openScreen(Bundle arg0) {}
    @Override public final void openUrl(String arg0) {}
    @Override public final void update(String arg0, String arg1, String arg2) {}
    @Override public final void update(String arg0, String arg1, String arg2, String arg3) {}
    @Override public final void setCheckable(String arg0, String arg1, boolean arg2) {}
    @Override public final void showAccount(RecurringPayment arg0, boolean arg1, int arg2, boolean arg3) {}
    @Override public final void openAccount(AccountKey arg0) {}
    @Override public final void showDetails(Bundle arg0) {}
    @Override public final void keep(Bundle arg0) {}
    @Override public final void handleBack(Bundle arg0) {}
    /**
     * Clears nothing: the components built in the constructor stay in place.
     */
    @Override public final void clear() {}
    @Override public final void present(Bundle arg0) {}
    @Override public final void present(String arg0, String arg1) {}
    @Override public final void present(Invoice arg0) {}
    @Override public final void present(RecurringPayment arg0, AccountKey arg1) {}
    @Override public final void present(ProfileRecord2 arg0) {}
    @Override public final void present(AccountKey arg0) {}
    @Override public final void present(AccountKey arg0, String arg1) {}
    @Override public final void present(FolderType arg0) {}
    /**
     * Neither busy overload records the flag or the message.
     */
    @Override public final void setBusy(boolean arg0) {}
    @Override public final void setBusy(boolean arg0, String arg1) {}
    @Override public final void load(int arg0) {}
    @Override public final void load(Bundle arg0) {}
    @Override public final void load(String arg0) {}
    @Override public final void load(String arg0, String arg1) {}
    @Override public final void load(ProfileRecord2 arg0, String arg1) {}
    @Override public final void load(AccountKey arg0) {}
    @Override public final void hideActionBar(Bundle arg0) {}
    @Override public final void showActionBar(Bundle arg0) {}
    @Override public final void showList() {}
    @Override public final void applyUniformText() {}
    @Override public final void applyUniformText(Bundle arg0) {}
    @Override public final void execute(ServiceCallTask task) {}
    /**
     * The wearable Reply is accepted and dropped.
     */
    @Override public final void accept(nl.sydatro.bankieren.unbranded.service.wear.WearableService.Reply reply) {}
    @Override public final void handleBack() {}
    /**
     * Does not reach dropDownState, so neither its lastActivity nor its timer moves when this is
     * called.
     */
    @Override public final void keepSessionAlive() {}
    // The challenge's check mark, as setCheckMarkDrawable reports it
    @Override public final boolean hasCheckMark() { return setCheckMarkDrawable(); }
    @Override public final void readWithKey(int accountRef, AccountKey key) {}
    @Override public final void useAccount(AccountKey key) {}
    @Override public final void bind(RecurringPayment payment, AccountKey key) {}
    @Override public final void configure(RecurringPayment payment, boolean arg1, int arg2, boolean arg3) {}
    @Override public final void submit(RecurringPayment payment) {}
    @Override public final void submit(RecurringPayment payment, AccountKey key) {}
    /**
     * reset and invalidate below leave every component and dropDownState as they are.
     */
    @Override public final void reset() {}
    @Override public final void invalidate() {}
    @Override public final void IconCompatParcelizer() {}
    @Override public final void setBackground(Bundle arg0) {}
    @Override public final void showBackground(Bundle arg0) {}
    /**
     * A fixed false, independent of setCheckable, showCheckable or showChecked, none of which
     * store anything.
     */
    @Override public final boolean isChecked() { return false; }
    @Override public final void showCheckable(Bundle arg0) {}
    @Override public final void showChecked(Bundle arg0) {}
    @Override public final void resizeContent(Bundle arg0) {}
    @Override public final void showContent(Bundle arg0) {}
    @Override public final void clearSelection() {}
    @Override public final void clearSelection(Bundle arg0) {}
    @Override public final void showCustomView(Bundle arg0) {}
    /**
     * The key and value are not kept; no map or field exists here to hold them.
     */
    @Override public final void store(String key, String value) {}
    @Override public final void setDropDownState(Bundle arg0) {}
    @Override public final void collapse() {}
    @Override public final void hide() {}
    @Override public final void toggle() {}
    @Override public final void toggle(Bundle arg0) {}
    @Override public final void format(Bundle arg0) {}
    @Override public final void showIcon(Bundle arg0) {}
    @Override public final void showDivider(Bundle arg0) {}
    @Override public final void setDecor(Bundle arg0) {}
    @Override public final void setTabs(Bundle arg0) {}
    @Override public final void hideOnScroll(Bundle arg0) {}
    @Override public final void updateIcon(Bundle arg0) {}
    @Override public final void showImage() {}
    @Override public final void clearImage() {}
    @Override public final void resetImage() {}
    @Override public final void invoke(Bundle arg0) {}
    @Override public final void showLogo(Bundle arg0) {}
    @Override public final void hideMenu() {}
    @Override public final void showMenu(Bundle arg0) {}
    @Override public final void clearMenuCallbacks() {}
    @Override public final void attachMenuCallbacks(Bundle arg0) {}
    @Override public final void setMenuReady(Bundle arg0) {}
    @Override public final void setOnItemClick(Bundle arg0) {}
    @Override public final void showOverflowIcon(Bundle arg0) {}
    @Override public final void setOverflowState(Bundle arg0) {}
    @Override public final void hideOverlay() {}
    @Override public final void showOverlay(Bundle arg0) {}
    @Override public final void clearPadding() {}
    @Override public final void applyPadding(Bundle arg0) {}
    @Override public final void hidePopup() {}
    @Override public final void attachPopupCallback(Bundle arg0) {}
    @Override public final void resetPopupTheme() {}
    @Override public final void applyPopupTheme(Bundle arg0) {}
    @Override public final void attachPresenter(Bundle arg0) {}
    @Override public final void showPrimaryBackground(Bundle arg0) {}
    @Override public final void showShortcut(Bundle arg0) {}
    @Override public final void setActionMode(Bundle arg0) {}
    @Override public final void showSplitBackground(Bundle arg0) {}
    @Override public final void clearStacked() {}
    @Override public final void setStacked(Bundle arg0) {}
    @Override public final void clearSubtitle() {}
    @Override public final void showSubtitle(Bundle arg0) {}
    @Override public final void setTintList(Bundle arg0) {}
    @Override public final void clearTintMode() {}
    @Override public final void setTintMode(Bundle arg0) {}
    @Override public final void clearButtonTint() {}
    @Override public final void showTabContainer(Bundle arg0) {}
    @Override public final void resetText() {}
    @Override public final void setText(Bundle arg0) {}
    @Override public final void clearClassifier() {}
    @Override public final void clearTextSize() {}
    @Override public final void showTitle(Bundle arg0) {}
    @Override public final void showOptionalTitle(Bundle arg0) {}
    @Override public final void startTransition(Bundle arg0) {}
    @Override public final void clearUi() {}
    @Override public final void setUi(Bundle arg0) {}
    @Override public final void hideView() {}
    @Override public final void showView(Bundle arg0) {}
    @Override public final void attachWindowCallback(Bundle arg0) {}
    @Override public final void showWindowTitle(Bundle arg0) {}
    /**
     * None of the save overloads keeps its arguments, whether an int, a Bundle, strings, an
     * Invoice, a RecurringPayment or an AccountKey; accountData and accountKey are left as built.
     */
    @Override public final void save() {}
    @Override public final void save(int arg0) {}
    @Override public final void save(int arg0, Calendar arg1, String arg2) {}
    @Override public final void save(int arg0, Calendar arg1, String arg2, AccountKey arg3) {}
    @Override public final void save(Bundle arg0) {}
    @Override public final void save(String arg0, String arg1) {}
    @Override public final void save(String arg0, Invoice arg1) {}
    @Override public final void save(AccountType arg0, String arg1, BigDecimal arg2, Invoice arg3) {}
    @Override public final void save(Invoice arg0) {}
    @Override public final void save(CustomerType customerType) {}
    @Override public final void save(ApplicantData arg0, AccountKey arg1) {}
    @Override public final void save(RecurringPayment arg0, AccountKey arg1) {}
    @Override public final void save(ProfileRecord2 arg0, String arg1) {}
    @Override public final void save(AccountKey arg0) {}
    @Override public final void save(AccountKey arg0, String arg1) {}
    /**
     * Takes identifier, code, reference and Invoice and passes none of them on; nothing is
     * registered.
     */
    @Override public final void register(String identifier, String code, String reference, Invoice response) {}
    /**
     * The challenge string is dropped here and in sendConfirmationCode below, so no action is
     * signed and no code is sent.
     */
    @Override public final void signAction(String actionId, String challenge) {}
    @Override public final void sendConfirmationCode(String phoneNumber, String actionId, String challenge) {}
    @Override public final void submit(AccountKey signingData) {}
    @Override public final void search(Bundle options) {}
    @Override public final void loadMorePendingPayments() {}
    /**
     * The account number and refresh flag are both ignored; no transactions are loaded.
     */
    @Override public final void loadMorePsd2Transactions(String accountNumber, boolean refresh) {}
    @Override public final void exportTransaction(Bundle transaction) {}
    @Override public final void setFolder(FolderType folderType) {}
    @Override public final void onToolbarAction(boolean enabled) {}
    @Override public final void requestSync(Bundle args) {}
    @Override public final void requestAgreement(Bundle args) {}
    @Override public final void setExtras(Bundle args) {}
    @Override public final void onSelectionChanged(Bundle args) {}
    @Override public final void onSelectionConfirmed(Bundle args) {}
    // No callback here starts a payment or a savings transfer, so none is pending
    @Override public final boolean isPaymentsPending() { return false; }
    @Override public final boolean isSavingsPending() { return false; }
    @Override public final void updateGoal(Bundle args) {}
    @Override public final void onGoalsChanged(Bundle args) {}
    @Override public final void applyVisibility() {}
    @Override public final void applySubtitle() {}
    @Override public final void logEvent(Bundle event) {}
    @Override public final void update() {}
    /**
     * Sequence, transfer and address book requests through the next methods are accepted and
     * dropped; none reaches stateEngine or accountData.
     */
    @Override public final void startSequenceRequest(String sequenceNumber) {}
    @Override public final void onRouteChanged(String sequenceNumber) {}
    @Override public final void sendSequenceRequest(Bundle args) {}
    @Override public final void sendArguments(Bundle args) {}
    @Override public final void startRequest(Bundle args) {}
    @Override public final void setFormArgs(Bundle args) {}
    @Override public final void sendTransferRequest(Bundle args) {}
    @Override public final void addAddressBookItem(Bundle params) {}
    @Override public final void updateAddressBookItem(Bundle params) {}
    @Override public final void requestSequences(Bundle args) {}
    @Override public final void saveChangedSequences(Bundle args) {}
    /**
     * The flag is not recorded; no field here holds it.
     */
    @Override public final void setConfirmed(boolean confirmed) {}
    @Override public final void connect() {}
    /**
     * A fixed false, matching getConfig returning null just below.
     */
    @Override public final boolean hasConfig() { return false; }
    @Override public final ScanConfig getConfig() { return null; }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // runtime does not check it and a checked exception such as IOException escapes
        // undeclared. The method never returns; the throw at the call site only tells the compiler
        // that the catch block ends there.
        throw (T) thrown;
    }
}
