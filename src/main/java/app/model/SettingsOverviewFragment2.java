/*
 * Builds the settings overview screen by finding each setting row in the inflated layout, deciding
 * its visibility from flags on the ChatSettings object returned by
 * getToolbarCallbacks().getSettings(), and attaching a click handler constructed with this
 * fragment. The host context is stored as Callbacks in onAttach, which runs before onViewCreated,
 * so the host must implement that interface. One row merges up to three security options:
 * countEnabledSections decides whether it shows a single option, opens a popup, or is hidden.
 * onResume sets the title, and the options menu is rebuilt from this fragment's own menu resource.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import nl.snsbank.snsbankieren.R;

/**
 * Fragment rendering the 'Settings' overview screen.
 */
public final class SettingsOverviewFragment2 extends BaseFragment {

    /**
     * Holds the host context cast in onAttach; it stays null until the fragment is attached.
     */
    SettingsOverviewFragment2.Callbacks callbacks;

    public static Comparable newInstance() {
        return new SettingsOverviewFragment2();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement Callbacks, so a wrong
        // host fails at attach time rather than later.
        callbacks = (SettingsOverviewFragment2.Callbacks) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call the framework does not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        getToolbarCallbacks().getSettings();
        // Inverted resource flag: when the boolean resource is false, the contact row is hidden
        // below.
        boolean contactInfoHidden = !getResources().getBoolean(2131034156);

        SettingRowView webContainerRow = view.findViewById(R.id.fragment_settings_overview_mobile_app);
        webContainerRow.setOnClickListener(new ClickUniformHandler(this));

        SettingRowView paymentsRow = view.findViewById(R.id.fragment_settings_overview_mobile_payments);
        ChatSettings paymentsSettings = getToolbarCallbacks().getSettings();
        paymentsSettings.context = LocaleContextWrapper.wrap(paymentsSettings.context);
        paymentsSettings.context = LocaleContextWrapper.wrap(paymentsSettings.context);
        boolean paymentsSupported = paymentsSettings.context.getResources().getBoolean(2131034158);
        // Shown only when both the resource flag read through the wrapped context and
        // paymentsEnabled are true; either one false hides the row.
        paymentsRow.setVisibility(paymentsSupported && paymentsSettings.paymentsEnabled ? View.VISIBLE : View.GONE);
        paymentsRow.setOnClickListener(new ClickTintModeHandler(this));

        SettingRowView row7 = view.findViewById(R.id.fragment_settings_overview_accounts);
        ChatSettings accountsSettings = getToolbarCallbacks().getSettings();
        // Hidden only in the single case overviewRowsEnabled true and feedbackChatEnabled false;
        // any other combination, such as both true, keeps the accounts row visible.
        row7.setVisibility(accountsSettings.overviewRowsEnabled && !accountsSettings.feedbackChatEnabled ? View.GONE : View.VISIBLE);
        row7.setOnClickListener(new ClickWindowCallbackHandler(this));

        SettingRowView row2 = view.findViewById(R.id.fragment_settings_overview_debit_cards);
        ChatSettings debitCardSettings = getToolbarCallbacks().getSettings();
        debitCardSettings.context = LocaleContextWrapper.wrap(debitCardSettings.context);
        row2.setVisibility(debitCardSettings.debitCardEnabled ? View.VISIBLE : View.GONE);
        row2.setOnClickListener(new ClickBackgroundHandler(this));

        SettingRowView row3 = view.findViewById(R.id.fragment_settings_documents);
        row3.setOnClickListener(new ClickOverflowHandler(this));

        SettingRowView pinNavigationOrRow = view.findViewById(R.id.fragment_settings_overview_insight);
        ChatSettings insightSettings = getToolbarCallbacks().getSettings();
        boolean pinEnabled = insightSettings.isPinNavigationEnabled();
        boolean fingerprintEnabled = insightSettings.isFingerprintEnabled();
        insightSettings.context = LocaleContextWrapper.wrap(insightSettings.context);
        boolean biometricsEnabled = insightSettings.biometricsEnabled;

        // With exactly one option enabled, the row opens that option directly
        boolean showSingleRow = countEnabledSections() == 1;
        // These defaults stay unchanged only when no option is enabled, and in that case
        // showSingleRow is false and the row ends up hidden.
        int mainTextRes = 0;
        int iconRes = 0;
        View.OnClickListener onClickListener = null;
        // Each enabled check overwrites the previous text, icon and listener, so with several
        // options on biometrics beats fingerprint beats PIN; those values are used only when
        // exactly one option is on, where just one block assigns.
        if (pinEnabled) {
            mainTextRes = 2131886510;
            iconRes = 2131231277;
            onClickListener = new ToggleEnabledClickListener(this, showSingleRow);
        }
        if (fingerprintEnabled) {
            mainTextRes = 2131886511;
            iconRes = 2131231216;
            onClickListener = new ClickFlagHandler(this, showSingleRow);
        }
        if (biometricsEnabled) {
            mainTextRes = 2131886513;
            iconRes = 2131231180;
            onClickListener = new ClickToggleHandler(this, showSingleRow);
        }

        // Example: only fingerprint enabled gives a count of 1, so the row takes the fingerprint
        // text and icon and a ClickFlagHandler built with true. With two or three options the row
        // keeps its layout text and opens the popup listener.
        if (showSingleRow) {
            pinNavigationOrRow.setMainText(mainTextRes);
            pinNavigationOrRow.setIcon(iconRes);
            pinNavigationOrRow.setOnClickListener(onClickListener);
        } else {
            pinNavigationOrRow.setOnClickListener(new PopupRowClickListener(this));
        }
        // With a count of 0 the row is hidden, which also covers the unused default text and icon.
        pinNavigationOrRow.setVisibility(countEnabledSections() > 0 ? View.VISIBLE : View.GONE);

        SettingRowView messagesRow = view.findViewById(R.id.fragment_settings_overview_messages);
        ChatSettings messagesSettings = getToolbarCallbacks().getSettings();
        DynamicFeatureManager features = getToolbarCallbacks().getTransitioning();

        boolean rowsEnabled = messagesSettings.overviewRowsEnabled
                && !messagesSettings.feedbackChatEnabled;
        getResources();
        boolean settingsRowsHidden = !rowsEnabled;
        boolean messageCenterEnabled = features.isFeatureEnabled(AppFeature.BERICHTENCENTRUM);

        // With rows enabled the first text and icon apply. Otherwise the second pair applies only
        // when the message center feature is off; if it is on, the layout's own text stays.
        if (settingsRowsHidden == false) {
            messagesRow.setMainText(2131886544);
            messagesRow.setIcon(2131231264);
        } else if (messageCenterEnabled == false) {
            messagesRow.setMainText(2131886545);
            messagesRow.setIcon(2131231185);
        }
        // Hidden only when rows are enabled and the message center feature is off; every other
        // combination shows the row.
        messagesRow.setVisibility(!settingsRowsHidden && !messageCenterEnabled ? View.GONE : View.VISIBLE);
        messagesRow.setOnClickListener(new ClickTintListHandler(this));

        SettingRowView termsRow = view.findViewById(R.id.fragment_settings_overview_terms);
        termsRow.setOnClickListener(new ImageClickListener(this));

        SettingRowView contactRow = view.findViewById(R.id.fragment_settings_contact_information);
        int contactVisibility = contactInfoHidden ? View.GONE : View.VISIBLE;
        contactRow.setVisibility(contactVisibility);
        contactRow.setOnClickListener(new ClickExpandedViewHandler(this));

        SettingRowView webContainerRow2 = view.findViewById(R.id.fragment_settings_overview_webcontainer);
        // This row is always hidden here, even though a listener is still attached.
        webContainerRow2.setVisibility(View.GONE);
        webContainerRow2.setOnClickListener(new NoOpClickListener2(this));
    }

    /**
     * Counts how many of PIN navigation, fingerprint and biometrics are enabled, giving 0 to 3;
     * the result drives both the single-row choice and the insight row's visibility.
     */
    private int countEnabledSections() {
        ChatSettings settings = getToolbarCallbacks().getSettings();
        int cnt = settings.isPinNavigationEnabled() ? 1 : 0;
        if (settings.isFingerprintEnabled()) {
            cnt++;
        }

        // The context is wrapped before biometricsEnabled is read, in the same order as the
        // insight row setup in onViewCreated.
        settings.context = LocaleContextWrapper.wrap(settings.context);
        return settings.biometricsEnabled ? cnt + 1 : cnt;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set on every resume, so the title is restored when the user comes back from a screen
        // that changed it.
        setTitle(2131887597);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first drops items added by the activity or earlier fragments, so only this
        // fragment's menu resource is shown.
        menu.clear();
        inflater.inflate(2131623954, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // These three item ids are reported as handled by returning true, with no further action
        // here; any other id goes to the superclass.
        if ((item.getItemId() == R.id.MenuItemLsmPolicy)
                || (item.getItemId() == R.id.MenuItemLogOmniture)
                || (item.getItemId() == R.id.MenuItemCrashlytics)) {

        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final int getTitleRes() {
        return 2131888071;
    }

    @Override
    public final int getLayoutRes() {
        return 2131558542;
    }

    /**
     * Host activities must implement this interface; onAttach enforces it through the cast.
     */
    public interface Callbacks extends OverviewSettingsFragment.Application {

        void openMobileApp();

        void openPayments();

        void openAccounts();

        void openDebitCards();

        void openDocuments();

        void openInsight();

        void openMessages();

        void openTerms();

        void openContactInformation();

        void onToggleSelected(boolean singleOption);

        void onFlagClicked(boolean singleOption);

        void onToggleClicked(boolean singleOption);
    }
}
