/*
 * Drives an account balance settings screen: a spinner of accounts read from a cursor, a credit
 * limit switch row, a display switch row and an instruction text chosen from their states. Stored
 * values are read and written by resolving a class through ClassResolver and invoking a named
 * method reflectively on settings.delegate, keyed by settings.getAlias(false). onResume loads the
 * stored switch states and attaches listeners, and onPause detaches them, so switch changes are
 * stored only while the screen is resumed. Choosing another account, a new cursor or a flipped
 * switch each end by recomputing row visibility, the divider or the instruction text.
 */
package app.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;

import nl.snsbank.snsbankieren.R;

/**
 * Account balance settings: the selected account, the credit limit row, the display row and the matching
 * instruction text.
 */

public final class AccountBalanceFragment extends BaseFragment implements AccountSpinner.Listener {
    /**
     * Set in onCreate from the toolbar callbacks, so it is null before then; every stored-value
     * read and write in this class goes through its delegate and alias.
     */
    ChatSettings settings;
    SettingRowView displayRow;
    /**
     * Set in onAttach by casting the host context, so the hosting activity must implement
     * AccountChangeListener or attaching fails with a ClassCastException.
     */
    private AccountChangeListener accountChangeListener;
    private AccountSpinner accountSpinner;
    private SettingRowView creditLimitRow;
    private InstructionDialogView instructionView;

    /**
     * Takes no arguments; everything the screen shows comes from the host's settings and the
     * spinner's cursor.
     */
    public static Comparable newInstance() {
        return new AccountBalanceFragment();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Needs the toolbar callbacks to be reachable during onCreate, since every later lookup
        // dereferences settings.
        settings = getToolbarCallbacks().getSettings();
        // Paired with onDestroy, which turns the up arrow off again.
        setShowHomeAsUp(true);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
                // No action needed
            }

            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Compares the stored account ref with the accountRef of the selected row and
                // returns early when they match, so reselecting the same account keeps both
                // switches as they are. Example: stored 12 and selected row 12 returns at once;
                // stored 12 and selected row 15 updates the rows, clears both switches, tells the
                // host about ref 15 and recomputes the instruction text.
                try {
                    ChatSettings chatSettings = settings;
                    LocaleContextWrapper store = chatSettings.delegate;
                    String userKey = chatSettings.getAlias(false);
                    int previousProductRef;
                    try {
                        Object[] args = {userKey};
                        // Reflectively calls the method named ImmLeaksCleaner with the alias and
                        // unboxes its Integer result as the stored account ref.
                        previousProductRef = (Integer) ((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 5,
                                693 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                .getMethod("ImmLeaksCleaner", String.class).invoke(store, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception thrown by the called method in an
                        // InvocationTargetException; rethrowing its cause surfaces the original
                        // exception, while an error from the lookup itself is rethrown as is. The
                        // same unwrapping guards every reflective call below.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    AccountSpinner spinner = accountSpinner;
                    CursorWrapper cursorWrapper = new CursorWrapper(spinner.adapter.getCursor());
                    int selectedItemPosition = spinner.getSelectedItemPosition();
                    // Positions the adapter's cursor on the selected row so the column reads that
                    // follow come from that row.
                    cursorWrapper.cursor.moveToPosition(selectedItemPosition);
                    int currentProductRef = cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("accountRef"));
                    if (previousProductRef == currentProductRef) return;

                    // The productGroup column is used as an ordinal into AccountFeature.values(),
                    // so a value outside 0 to length minus 1 throws
                    // ArrayIndexOutOfBoundsException.
                    AccountFeature accountFeature = AccountFeature.values()[cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("productGroup"))];
                    // Must run before refreshDivider, which reads the credit limit row's
                    // visibility to decide the display row's top divider.
                    updateCreditLimitVisibility(AccountBalanceFragment.this, accountFeature);
                    refreshDivider(AccountBalanceFragment.this);

                    creditLimitRow.setChecked(false);
                    displayRow.setChecked(false);
                    String accountAlias = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("alias"));
                    String maskedIBAN = cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("accountNumber"));

                    // The host gets the ref, the alias and the accountNumber column of the new row
                    // before the instruction text is recomputed.
                    accountChangeListener.onAccountChanged(currentProductRef, accountAlias, maskedIBAN);
                    refreshInstructionText(AccountBalanceFragment.this);
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }
        };

        // The listener built above reads accountSpinner and the rows through the fragment when an
        // item is selected, so these lookups only need to finish before the first selection
        // arrives.
        accountSpinner = (AccountSpinner) view.findViewById(R.id.view_account_balance_account_spinner);
        accountSpinner.setOnItemSelectedListener(listener);

        creditLimitRow = (SettingRowView) view.findViewById(R.id.credit_limit_row);
        displayRow = (SettingRowView) view.findViewById(R.id.account_balance_display_wear_enable_linearLayout);
        instructionView = (InstructionDialogView) view.findViewById(R.id.account_balance_instruction_relativeLayout);
    }

    /**
     * Picks one instruction string from a decision tree: the demo row wins first, then whether the
     * account type has a credit limit, whether that limit is stored as enabled, whether a display
     * is available and whether the display is stored as enabled. Example: a BETALEN_LENEN account
     * with the limit enabled, a display available and the display enabled returns the overlapping,
     * display-enabled text; the same account with the display disabled falls through to the
     * overlapping, display-disabled text.
     */
    final void updateInstructionText() {
        try {
            AccountSpinner spinner = this.accountSpinner;
            CursorWrapper cursorWrapper = new CursorWrapper(spinner.adapter.getCursor());
            int selectedItemPosition = spinner.getSelectedItemPosition();
            cursorWrapper.cursor.moveToPosition(selectedItemPosition);
            AccountFeature accountFeature = AccountFeature.values()[cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("productGroup"))];

            boolean isFeatureVisible = isFeatureVisible(accountFeature);
            boolean isDisplayAvailable = this.isDisplayAvailable();

            // Mirrors the demo-row test in isDisplayAvailable and onCursorChanged: when the
            // adapter shows its disabled entry, position 0 is that entry.
            boolean isDemoAccount = accountSpinner.adapter.showDisabled && accountSpinner.getSelectedItemPosition() == 0;
            if (isDemoAccount) {
                instructionView.setText(R.string.view_watch_installation_instruction_demoAccount);
                return;
            }

            if (isFeatureVisible) { //then there is a credit limit setting
                LocaleContextWrapper creditLimitStore = settings.delegate;
                String creditLimitKey = settings.getAlias(false);
                boolean isCreditLimitEnabled;
                try {
                    Object[] args = {creditLimitKey};
                    // Reads the stored credit limit flag through the one-argument method named
                    // Keep; a null result would fail on unboxing.
                    isCreditLimitEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(3 - TextUtils.indexOf("", '0', 0),
                            Process.getGidForName("") + 694,
                            (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("Keep", String.class).invoke(creditLimitStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (isCreditLimitEnabled) { //then the credit limit is enabled

                    if (isDisplayAvailable) { //then a display is active
                        LocaleContextWrapper displayStore = settings.delegate;
                        String displayKey = settings.getAlias(false);
                        boolean isDisplayEnabled;
                        try {
                            Object[] args = {displayKey};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int first = 4 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            int second = 693 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Reads the stored display flag through the method named
                            // ComponentActivity$3, the same read used in every display branch.
                            isDisplayEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(first, second,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1)))
                                    .getMethod("ComponentActivity$3", String.class).invoke(displayStore, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }

                        if (isDisplayEnabled) { //then the display is enabled
                            instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_defaultDisplayEnabled_overlapping);
                            return;
                        }
                    }

                    // With a display available, this line is reached only when the stored display
                    // flag is false, so it yields the disabled variant.
                    if (isDisplayAvailable) { //then a display is active
                        instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_defaultDisplayDisabled_overlapping);
                        return;
                    }

                    // Reached only when no display is available, whatever the stored display flag
                    // says.
                    instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_noDefaultDisplay_overlapping); //there is no default display
                    return;
                }

                //else the credit limit is not enabled

                if (isDisplayAvailable) { //then a display is active
                    LocaleContextWrapper displayStore = settings.delegate;
                    String displayKey = settings.getAlias(false);
                    boolean isDisplayEnabled;
                    try {
                        Object[] args = {displayKey};
                        isDisplayEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L) + 4,
                                693 - View.getDefaultSize(0, 0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                                .getMethod("ComponentActivity$3", String.class).invoke(displayStore, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (isDisplayEnabled) { //then the display is enabled
                        instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_defaultDisplayEnabled);
                        return;
                    }
                }

                // As in the overlapping branch, a display that is available but stored as disabled
                // lands here.
                if (isDisplayAvailable) { //then a display is active
                    instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_defaultDisplayDisabled);
                    return;
                }

                instructionView.setText(R.string.view_watch_installation_instruction_defaultAccountBalance_noDefaultDisplay);
                return;
            }

            //else there is no credit limit setting
            if (isDisplayAvailable) { //then a display is active
                LocaleContextWrapper displayStore = settings.delegate;
                String displayKey = settings.getAlias(false);
                boolean isDisplayEnabled;
                try {
                    Object[] args = {displayKey};
                    isDisplayEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(4 - TextUtils.indexOf("", ""),
                            693 - Color.argb(0, 0, 0, 0),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                            .getMethod("ComponentActivity$3", String.class).invoke(displayStore, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (isDisplayEnabled) { //then the display is enabled
                    instructionView.setText(R.string.view_watch_installation_instruction_noDefaultAccountBalance_defaultDisplayEnabled);
                    return;
                }
            }


            // Same fallthrough for accounts without a credit limit: available but disabled
            // display.
            if (isDisplayAvailable) { //then a display is active
                instructionView.setText(R.string.view_watch_installation_instruction_noDefaultAccountBalance_defaultDisplayDisabled);
                return;
            }

            instructionView.setText(R.string.view_watch_installation_instruction_noDefaultAccountBalance_noDefaultDisplay); //there is no default display
        } catch (Throwable undeclared) {
            // Rethrows the reflective and runtime failures unchanged without a throws clause on
            // this method.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        accountChangeListener = (AccountChangeListener) context;
    }

    /**
     * Shows the stored states of the credit limit and display rows and starts listening for changes.
     */
    @Override
    public final void onResume() {
        // The stored states are applied with setChecked before each listener is attached, so
        // restoring them does not pass through the new listeners; a fresh listener is made on each
        // resume because onPause clears them.
        try {
            super.onResume();

            setTitle(R.string.view_settings_local_accountbalance);

            LocaleContextWrapper creditLimitStore = settings.delegate;
            String creditLimitKey = settings.getAlias(false);
            boolean isCreditLimitEnabled;
            try {
                Object[] args = {creditLimitKey};
                int first = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                int second = (Process.myPid() >> 22) + 693;
                float minVolume = AudioTrack.getMinVolume();
                // Reads the stored credit limit flag through the one-argument method named Keep.
                isCreditLimitEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(first, second,
                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                        .getMethod("Keep", String.class).invoke(creditLimitStore, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            creditLimitRow.setChecked(isCreditLimitEnabled);
            creditLimitRow.setOnCheckedChangeListener(new SettingCheckedListener());

            SettingRowView displayRow = this.displayRow;
            LocaleContextWrapper displayStore = settings.delegate;
            String displayKey = settings.getAlias(false);
            boolean isDisplayEnabled;
            try {
                Object[] args = {displayKey};
                int first = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                float complexToFloat = TypedValue.complexToFloat(0);
                // Reads the stored display flag through the method named ComponentActivity$3.
                isDisplayEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(first,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 693,
                        (char) (-1 - TextUtils.indexOf("", '0', 0))))
                        .getMethod("ComponentActivity$3", String.class).invoke(displayStore, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            displayRow.setChecked(isDisplayEnabled);
            this.displayRow.setOnCheckedChangeListener(new ToggleCheckedListener());

            // Registers this fragment as the spinner's AccountSpinner.Listener until onPause
            // clears it again.
            accountSpinner.setListener(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void onPause() {
        // Detaching all three listeners means changes made while paused are neither stored nor
        // reflected in the instruction text until the next onResume reattaches them.
        super.onPause();
        // Clean up relevant references
        creditLimitRow.setOnCheckedChangeListener(null);
        displayRow.setOnCheckedChangeListener(null);
        accountSpinner.setListener(null);
    }

    // The up arrow that onCreate turned on goes with this screen; the screen below shows none.
    @Override
    public final void onDestroy() {
        super.onDestroy();
        setShowHomeAsUp(false);
    }

    @Override
    public final int getThemeResId() {
        return R.style.AppTheme_AccountBalanceTheme_Onboarding;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.view_account_balance_fragment;
    }

    /**
     * Looks for the row with the stored account ref
     *
     * @param cursorWrapper the accounts of the spinner
     * @return the position of that row, or 0 if there is none
     */
    @Override
    public final int getSelectionIndex(CursorWrapper cursorWrapper) {
        // Scans with moveToNext from wherever the cursor currently sits and returns the position
        // of the first row whose accountRef equals the stored ref. Example: starting before the
        // first row with refs 3, 7 and 9 and a stored ref of 7, the second iteration matches and
        // returns position 1.
        try {
            // While there are still rows in the cursor compare their account ref with the stored one
            cursorWrapper.hasRows();
            while (cursorWrapper.cursor.moveToNext()) {
                LocaleContextWrapper store = settings.delegate;
                // The stored ref is read again for each row inside the loop rather than once
                // before it.
                String userKey = settings.getAlias(false);
                int accountRef;
                try {
                    Object[] args = {userKey};
                    int first = 4 - TextUtils.indexOf("", "");
                    float maxVolume = AudioTrack.getMaxVolume();
                    accountRef = (Integer) ((Class<?>) ClassResolver.resolve(first,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 692,
                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                            .getMethod("ImmLeaksCleaner", String.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int currentRef = cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("accountRef"));
                if (currentRef != accountRef)
                    continue;
                return cursorWrapper.cursor.getPosition();
            }
            // Returned both for an empty cursor and when no row matches, which selects the first
            // row.
            return 0;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Updates the credit limit row, the divider and the instruction text for the selected account.
     * The demo account has no product group.
     */
    @Override
    public final void onCursorChanged(CursorWrapper cursorWrapper) {
        // For the demo row no productGroup is read and the feature is null; isFeatureVisible(null)
        // is false, so the credit limit row is hidden. Any other row maps its productGroup ordinal
        // to an AccountFeature.
        AccountSpinner spinner = this.accountSpinner;
        AccountSpinnerAdapter adapter = spinner.adapter;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        AccountFeature selectedAccount = !(adapter.showDisabled && selectedItemPosition == 0)
                ? AccountFeature.values()[cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("productGroup"))]
                : null;

        creditLimitRow.setVisibility(isFeatureVisible(selectedAccount) ? View.VISIBLE : View.GONE);

        // Runs after the credit limit row's visibility is set, because the divider decision reads
        // it.
        updateDividerVisibility();
        updateInstructionText();
    }

    /**
     * Check if there is credit limit compatibility with the account type
     */
    private boolean isFeatureVisible(AccountFeature accountFeature) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // check fails loudly before the fragment is attached to an activity.
        requireActivity();
        // Only these two account types have a credit limit setting; null or any other feature
        // gives false.
        return AccountFeature.BETALEN_LENEN.equals(accountFeature)
                || AccountFeature.HYPOTHEKEN.equals(accountFeature);
    }

    /**
     * Check if the display can be used
     *
     * @return true when a real account is selected and the availability check succeeds
     */
    private boolean isDisplayAvailable() {
        requireActivity();
        AccountSpinner spinner = this.accountSpinner;
        AccountSpinnerAdapter adapter = spinner.adapter;
        int selectedItemPosition = spinner.getSelectedItemPosition();
        boolean isDemoAccount = adapter.showDisabled && selectedItemPosition == 0;
        Context context = getHostContext();
        // GoogleApiAvailability reports 0, ConnectionResult.SUCCESS, when Google Play services are
        // usable on this device; any other code counts as unavailable.
        boolean isIos = (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0);
        // The demo row never gets a display row, even when Play services are available.
        return !isDemoAccount && isIos;
    }

    /**
     * Hides the display row when no display is available; when it is shown, its top divider
     * appears only if the credit limit row is hidden. Example: a mortgage account shows both rows,
     * so the display row has no top divider; a demo or non-credit account hides the credit limit
     * row, and if the display row is still visible it gets its own top divider.
     */
    private void updateDividerVisibility() {
        boolean isDisplayAvailable = this.isDisplayAvailable();

        displayRow.setVisibility(isDisplayAvailable ? View.VISIBLE : View.GONE);

        if (isDisplayAvailable) { // If the display row is shown
            boolean isVisible = creditLimitRow.getVisibility() == View.VISIBLE;
            displayRow.setTopDividerVisibility(!isVisible);
        }

    }

    /**
     * Static entry points used by the anonymous spinner listener and the switch listeners to reach
     * the fragment's instance methods.
     */
    static void refreshDivider(AccountBalanceFragment fragment) {
        fragment.updateDividerVisibility();
    }

    static void refreshInstructionText(AccountBalanceFragment fragment) {
        fragment.updateInstructionText();
    }

    /**
     * Same visibility rule as onCursorChanged, applied for a feature already read from the
     * selected row.
     */
    static void updateCreditLimitVisibility(AccountBalanceFragment fragment, AccountFeature accountFeature) {
        fragment.creditLimitRow.setVisibility(fragment.isFeatureVisible(accountFeature) ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks for confirmation before the display is enabled; disabling is stored right away.
     */
    static void onToggleChanged(AccountBalanceFragment fragment, boolean isChecked) {
        try {
            // When the switch is turned on and the stored display flag is already true, nothing is
            // shown or stored; only a stored false opens the confirm dialog.
            if (isChecked) {
                LocaleContextWrapper store = fragment.settings.delegate;
                String userKey = fragment.settings.getAlias(false);
                boolean isDisplayEnabled;
                try {
                    Object[] args = {userKey};
                    isDisplayEnabled = (Boolean) ((Class<?>) ClassResolver.resolve(4
                            - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            692 - TextUtils.lastIndexOf("", '0', 0),
                            (char) Drawable.resolveOpacity(0, 0)))
                            .getMethod("ComponentActivity$3", String.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (!isDisplayEnabled) {
                    DisplayEnableConfirmListener confirmListener = new DisplayEnableConfirmListener(fragment);
                    DisplayEnableCancelListener cancelListener = new DisplayEnableCancelListener(fragment);
                    // The two string resources are passed by id; what happens on confirm or cancel
                    // is up to the two listener objects, which get the fragment.
                    DialogHelper.showConfirmDialog(fragment.getHostActivity(), 2131886909, 2131886908, confirmListener, cancelListener, false);
                }
            }
            // isChecked does not change between the two tests, so exactly one of the two branches
            // runs per call.
            if (!isChecked) {
                LocaleContextWrapper store = fragment.settings.delegate;
                String userKey = fragment.settings.getAlias(false);
                try {
                    // Arguments follow the (String, boolean) signature of the method named
                    // AppCompatViewInflater: the alias key first, then false.
                    Object[] args = new Object[2];
                    args[1] = false;
                    args[0] = userKey;
                    ((Class<?>) ClassResolver.resolve(4 - KeyEvent.normalizeMetaState(0),
                            693 - (Process.getThreadPriority(0) + 20 >> 6),
                            (char) TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("AppCompatViewInflater", String.class, boolean.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Only the turning-off path refreshes the instruction text here.
                fragment.updateInstructionText();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * getActionBar returns null when the activity's theme has no framework action bar, in which
     * case nothing is changed; requireActivity throws if the fragment is detached.
     */
    private void setShowHomeAsUp(boolean showHomeAsUp) {
        if (requireActivity().getActionBar() != null) {
            requireActivity().getActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so the
        // compiler sees the path end. It never returns.
        throw (T) thrown;
    }

    /**
     * Implemented by the hosting activity, as enforced by the cast in onAttach, and called only
     * when a different account than the stored one is selected.
     */
    public interface AccountChangeListener {
        void onAccountChanged(int productRef, String accountAlias, String maskedIBAN);
    }

    /**
     * Stores the checked state of the credit limit row.
     */
    final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private AccountBalanceFragment fragment;

        private SettingCheckedListener() {
            fragment = AccountBalanceFragment.this;
        }

        /**
         * Writes the new state through the two-argument (String, boolean) method named Keep,
         * distinct from the one-argument Keep used for reading, and then recomputes the
         * instruction text.
         */
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            try {
                LocaleContextWrapper store = fragment.settings.delegate;
                String userKey = fragment.settings.getAlias(false);
                try {
                    Object[] args = new Object[2];
                    args[1] = isChecked;
                    args[0] = userKey;
                    ((Class<?>) ClassResolver.resolve(TextUtils.lastIndexOf("", '0') + 5,
                            TextUtils.getTrimmedLength("") + 693,
                            (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                            .getMethod("Keep", String.class, boolean.class).invoke(store, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                refreshInstructionText(fragment);
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }
    }

    /**
     * Forwards each display switch change to onToggleChanged, which decides between the confirm
     * dialog and storing false.
     */
    final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
        private AccountBalanceFragment fragment;

        private ToggleCheckedListener() {
            fragment = AccountBalanceFragment.this;
        }

        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            onToggleChanged(fragment, isChecked);
        }
    }
}
