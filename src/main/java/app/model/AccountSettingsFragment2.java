/*
 * Settings screen for one account. The account arrives as a parcelable argument and passes once
 * through the overflow state's applyAccountFlags in onCreate. It then decides which parts of the
 * layout onViewCreated reveals. The onboarded switch row shows the alias and formatted IBAN;
 * toggling it reports the new state to the overflow state and may make the row non-clickable.
 * Clicks are routed through small listener classes back to the static helpers and to the host
 * context, which must implement Listener. onAttach and onCreate must run before the view code,
 * because it reads both fields through checks that throw when they are unset.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class AccountSettingsFragment2 extends BaseFragment {
    /**
     * Maps view ids to views looked up from the current root view; findViewCached fills it lazily
     * and onDestroyView empties it.
     */
    private HashMap viewCache;
    /**
     * Set in onCreate from the arguments; every read checks it for null and throws an
     * uninitialized-property exception instead of proceeding.
     */
    private AccountInfo2 accountInfo;
    /**
     * The attached context, cast in onAttach; the edit-row click listeners read it through
     * getListener.
     */
    private AccountSettingsFragment2.Listener listener;
    /**
     * Holds newInstance; the byte argument only selects the public constructor and its value is
     * unused.
     */
    public static final AccountSettingsFragment2.Companion Companion = new AccountSettingsFragment2.Companion((byte)0);

    /**
     * Accessor for the click listeners; calls Intrinsics.throwUninitializedPropertyAccessException if onAttach has not yet stored the
     * listener.
     */
    public static final AccountSettingsFragment2.Listener getListener(AccountSettingsFragment2 fragment) {
        AccountSettingsFragment2.Listener listener = fragment.listener;
        if(listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        return listener;
    }

    /**
     * Uses the same null check as getListener, so the package's click listeners can read the
     * private account field.
     */
    public static final AccountInfo2 getAccountInfo(AccountSettingsFragment2 fragment) {
        AccountInfo2 info = fragment.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        return info;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558519;
    }

    @Override
    public final int getTitleRes() {
        return 2131887979;
    }

    // Makes the row non-clickable when it is unchecked and the account is not linked, verified and joint
    private final void updateRowClickable() {
        SettingRowView row = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
        Intrinsics.checkNotNull(row, "");
        boolean checked = row.switchButton.isChecked();
        // disable stays 1 only when the switch is off and any of selected, hasDate or
        // isActiveInApp is false. For example, unchecked with hasDate false leaves 1, and the row
        // becomes non-clickable.
        int disable = 1;
        if(!checked) {
            AccountInfo2 it = this.accountInfo;
            if(it == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
            }

            if((it.selected && it.hasDate) && it.isActiveInApp) {
                disable = 0;
            }
        } else {
            disable = 0;
        }

        // Nothing here makes the row clickable again; this method only ever switches it to
        // non-clickable.
        if(disable != 0) {
            View rowView = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
            Intrinsics.checkNotNull(rowView, "");
            rowView.setClickable(false);
        }

    }

    /**
     * Runs on each switch toggle through OnboardedCheckedChangeListener. It re-evaluates
     * clickability against the new switch state, then tells the overflow state whether this
     * account is active in the app. Example: turning off the switch of an ineligible account makes
     * updateRowClickable disable the row, then sends false with the account's id and reference.
     */
    public static final void onOnboardedCheckedChanged(AccountSettingsFragment2 fragment, boolean isChecked) {
        View row = (SettingRowView)fragment.findViewCached(R.id.accountIsOnboardedSettingRow);
        Intrinsics.checkNotNull(row, "");
        // A row that is already non-clickable is not re-evaluated, since updateRowClickable could
        // only disable it again.
        if(row.isClickable()) {
            fragment.updateRowClickable();
        }

        ToolbarCallbacks callbacks = fragment.getToolbarCallbacks();
        Intrinsics.checkNotNull(callbacks, "");
        SafeToSpendSync sync = callbacks.getOverflowState();
        AccountInfo2 info = fragment.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        String accountId = info.accountId;
        AccountInfo2 info1 = fragment.accountInfo;
        if(info1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        sync.setAccountActiveInApp(accountId, info1.accountRef, isChecked);
    }

    /**
     * The parent activity is closed before onboarding starts; a missing parent activity goes to
     * Intrinsics.throwNpe instead of skipping the close.
     */
    public static final void onStartOnboarding(AccountSettingsFragment2 fragment) {
        HostActivity activity = fragment.getHostActivity();
        if(activity == null) {
            Intrinsics.throwNpe();
        }

        activity.finish();
        // The fragment's host must be a Context or this cast throws; the activity is started after
        // finish with false and the current account.
        Context context = (Context)fragment.getHost();
        AccountInfo2 info = fragment.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        SafeToSpendActivity.start(context, false, info);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "");
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting context implements Listener.
        this.listener = (AccountSettingsFragment2.Listener)context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // The arguments come from Companion.newInstance under the same key; with no arguments or
        // no account, this goes to Intrinsics.throwNpe.
        this.accountInfo = args != null?(AccountInfo2)args.getParcelable("EXTRA_SAFE_TO_SPEND_ACCOUNT"):null;
        if(this.accountInfo == null) {
            Intrinsics.throwNpe();
        }

        AccountInfo2 it = this.accountInfo;
        if(it == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        // applyAccountFlags takes a list, so the one account is wrapped. singletonList is
        // fixed-size, so reading element 0 back afterwards yields the same object.
        List accountList = Collections.singletonList(it);
        Intrinsics.checkNotNullExpressionValue(accountList, "");
        ToolbarCallbacks callbacks = this.getToolbarCallbacks();
        Intrinsics.checkNotNull(callbacks, "");
        callbacks.getOverflowState().applyAccountFlags(accountList);
        this.accountInfo = (AccountInfo2)accountList.get(0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views makes a recreated view hierarchy do fresh lookups instead of
        // returning views from the destroyed one.
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the view from the cache, or looks it up under getView() and stores it. It returns
     * null without caching when there is no root view. A missing id is stored as null, so later
     * calls look it up again.
     */
    private View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, savedInstanceState);
        ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setMainTextVisibility(true);
        ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setSubTextVisibility(true);
        SettingRowView row = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
        Intrinsics.checkNotNull(row, "");
        TextView mainText = row.mainText;
        Intrinsics.checkNotNull(mainText, "");
        AccountInfo2 info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        mainText.setText((CharSequence)info.alias);
        row = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
        info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        row.setSubText(DutchTextFormatter.formatAccountNumber(info.iban));
        ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setOnCheckedChangeListener((OnCheckedChangeListener)(new OnboardedCheckedChangeListener(this)));
        row = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
        Intrinsics.checkNotNull(row, "");
        info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        // The switch starts on only when isActive, isOwned and isOnboarded all hold; its change
        // listener is already attached at this point.
        row.setChecked((info.isActive && info.isOwned) && info.isOnboarded);
        info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        // Fully eligible account: show the edit group and wire its two rows.
        if(((info.selected && info.hasDate) && info.isActiveInApp) && (info.isActive && info.isOwned)) {
            View editGroup = this.findViewCached(R.id.accountEditSettingsGroup);
            Intrinsics.checkNotNull(editGroup, "");
            editGroup.setVisibility(View.VISIBLE);
            ((TextView)this.findViewCached(R.id.extraIncomeTextView)).setOnClickListener((OnClickListener)(new ExtraIncomeClickListener(this)));
            ((TextView)this.findViewCached(R.id.recurringExpensesTextView)).setOnClickListener((OnClickListener)(new RecurringExpensesClickListener(this)));
            return;
        }

        info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        // Reached only when the branch above failed, so an eligible account here is never owned.
        if(((info.selected && info.hasDate) && info.isActiveInApp) && !(info.isActive && info.isOwned)) {
            View onboardedRow = this.findViewCached(R.id.accountIsOnboardedSettingRow);
            Intrinsics.checkNotNull(onboardedRow, "");
            onboardedRow.setEnabled(false);
            ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setBottomDividerVisibility(true);
            View startButton = this.findViewCached(R.id.startOnboardingButton);
            Intrinsics.checkNotNull(startButton, "");
            startButton.setVisibility(View.VISIBLE);
            ((Button)this.findViewCached(R.id.startOnboardingButton)).setOnClickListener((OnClickListener)(new StartOnboardingClickListener(this)));
            return;
        }

        info = this.accountInfo;
        if(info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
        }

        // An ineligible account can still have its switch on, since the switch's first state
        // depends only on isActive, isOwned and isOnboarded.
        if(!((info.selected && info.hasDate) && info.isActiveInApp)) {
            row = (SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow);
            Intrinsics.checkNotNull(row, "");
            if(row.switchButton.isChecked()) {
                View title = this.findViewCached(R.id.accountNotAvailableTitle);
                Intrinsics.checkNotNull(title, "");
                title.setVisibility(View.VISIBLE);
                TextView titleText = (TextView)this.findViewCached(R.id.accountNotAvailableTitle);
                Intrinsics.checkNotNull(titleText, "");
                titleText.setText(this.getText(2131887981));
                titleText = (TextView)this.findViewCached(R.id.accountNotAvailableTitle);
                // The typeface is read back from the same view, so only its style changes to bold.
                TextView typefaceSource = (TextView)this.findViewCached(R.id.accountNotAvailableTitle);
                Intrinsics.checkNotNull(typefaceSource, "");
                titleText.setTypeface(typefaceSource.getTypeface(), Typeface.BOLD);
                View subtitle = this.findViewCached(R.id.accountNotAvailableSubtitle);
                Intrinsics.checkNotNull(subtitle, "");
                subtitle.setVisibility(View.VISIBLE);
                ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setBottomDividerVisibility(true);
                // The switch is on here, so this leaves the row clickable; turning the switch off
                // later then disables the row.
                this.updateRowClickable();
                return;
            }
        }

        // Only ineligible accounts with the switch off reach here, because every eligible case
        // returned above.
        View title = this.findViewCached(R.id.accountNotAvailableTitle);
        Intrinsics.checkNotNull(title, "");
        title.setVisibility(View.VISIBLE);
        TextView titleText = (TextView)this.findViewCached(R.id.accountNotAvailableTitle);
        Intrinsics.checkNotNull(titleText, "");
        titleText.setText(this.getText(2131887982));
        ((SettingRowView)this.findViewCached(R.id.accountIsOnboardedSettingRow)).setBottomDividerVisibility(true);
        // With the switch off and the account ineligible, this call always makes the row
        // non-clickable.
        this.updateRowClickable();
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Stores the account under the key onCreate reads; a null account throws before any
         * fragment is built.
         */
        public static AccountSettingsFragment2 newInstance(AccountInfo2 accountInfo) {
            Intrinsics.checkNotNullParameter(accountInfo, "");
            AccountSettingsFragment2 fragment = new AccountSettingsFragment2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXTRA_SAFE_TO_SPEND_ACCOUNT", (Parcelable)accountInfo);
            fragment.setArguments(bundle);
            return fragment;
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Implemented by the hosting context; each method receives the id of the shown account, which
     * the click listener has checked for null.
     */
    public interface Listener {
        void onExtraIncomeClicked(String accountId);

        void onRecurringExpensesClicked(String accountId);
    }
}
