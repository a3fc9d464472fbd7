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
    private final AccountKey accountKey;
    private final Shortcut shortcut;
    private final AccountData accountData;
    private final TransitionState transitionState;
    private final OverflowState overflowState;
    private final DropDownState dropDownState;

    /**
     * Construction order matters: AccountData needs the key, TransitionState needs AccountData,
     * and OverflowState needs all three. The transitionState back-link on accountData can only be
     * set once both exist.
     */
    public SessionComponents(Context applicationContext) {
        try {
            AccountKey key;
            try {
                Object[] args = {applicationContext};
                // The AccountKey implementation class is resolved at runtime
                key = (AccountKey) ((Class<?>) WebSettings.write(4 - TextUtils.getOffsetBefore("", 0),
                        693 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getDeclaredConstructor(Context.class)
                        .newInstance(args);
            } catch (Throwable t) {
                // Reflective construction wraps constructor failures in an exception, so the cause
                // is rethrown to surface the original error. Any other throwable that has a cause
                // is unwrapped the same way.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.accountKey = key;
            this.shortcut = new Shortcut(applicationContext);
            this.accountData = new AccountData(applicationContext, accountKey);
            this.transitionState = new TransitionState(applicationContext, accountData);
            accountData.transitionState = transitionState;
            this.overflowState = new OverflowState(accountKey, accountData, transitionState);
            // Built last and handed this object as its callback. Its constructor only stores the
            // reference, so the unfinished dropDownState field is never read.
            this.dropDownState = new DropDownState(this);
        } catch (Throwable t) {
            // Rethrows checked throwables unchanged without wrapping them. The throw statement
            // also ensures the final fields are never left unassigned.
            throw sneakyThrow(t);
        }
    }

    /**
     * Each getter returns the same instance for the lifetime of this object.
     */
    @Override public final AccountKey getAccountKey() { return accountKey; }
    @Override public final Shortcut getShortcut() { return shortcut; }
    @Override public final AccountData getAccountData() { return accountData; }
    @Override public final TransitionState getTransitionState() { return transitionState; }
    @Override public final OverflowState getOverflowState() { return overflowState; }
    @Override public final DropDownState getDropDownState() { return dropDownState; }

    /**
     * Every ActionEvent callback from here down does nothing and keeps no state.
     */
    @Override public final void apply(Bundle data) {
    }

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
    @Override public final void write(int window, java.util.Calendar date, String importSource){}
    @Override public final void write(){}
    @Override public final void write(int n, java.util.Calendar t, String s, Callback cb){}
    @Override public final void setCheckable(Bundle b){}
    @Override public final void process(boolean b){}
    @Override public final void restore(Bundle b){}
    @Override public final void setBackgroundDrawable(Bundle b){}
    @Override public final void setBackgroundResource(Bundle b){}
    @Override public final void process(){}
    /**
     * Always reports false.
     */
    @Override public final boolean setCheckMarkDrawable(){ return false;}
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
     * DropDownState reports timeouts here. This implementation discards them, so nothing reacts
     * through this object.
     */
    @Override public final void showTimeoutWarning(Bundle b){}
    @Override public final void setExpandedFormat(Bundle b) {}
    @Override public final void setMenuCallbacks(){}
    @Override public final void setDropDownBackgroundResource(Bundle b){}
    @Override public final void setTitle(Bundle b){}
    @Override public final void process(Money accountingService){}
    @Override public final void dispatch(Bundle b){}
    @Override public final void write(String account, String intentType){}
    @Override public final void write(String n, Money p){}
    @Override public final void write(Callback callback){}

    @Override public final void read(String documentType){}
    @Override public final void read(Settings settings, String s){}

    @Override public final void dispatch(long y, BigDecimal w) {}

    @Override public final void write(AccountType amount, String date, BigDecimal rate, Money payee) {}

    @Override public final void write(Money money) {}

    @Override public final void write(Item accountSpinner) {}

    /**
     * Likewise, session-warning notifications from DropDownState end here with no effect.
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

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so it never fails. T is inferred as RuntimeException
        // at the call site, so no throws clause is needed there.
        throw (T) thrown;
    }
}
