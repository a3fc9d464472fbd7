package app.model;

import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class SafeToSpendSync {
    public DynamicFeatureManager featureManager;
    public SafeToSpendStore store;

    public ChatSettings settings;

    public SafeToSpendSync(LocaleContextWrapper context, ChatSettings settings, DynamicFeatureManager featureManager) {
        this.settings = settings;
        this.store = new SafeToSpendStore(context);
        this.featureManager = featureManager;
    }

    /**
     * Any non-null date counts as activated; passing null stores false and so deactivates Safe to
     * Spend.
     */
    public final void setSafeToSpendActivated(Calendar newCalendar){
        boolean hasAccepted = newCalendar != null; // Safe to spend counts as activated once a date is set
        this.store.localeContext.write(this.settings.getAlias(false), "safeToSpendIsActivated", Boolean.valueOf(hasAccepted));
    }

    public final void setAccountActiveInApp(String accountId, int accountType, boolean isActive){
        this.store.saveFlag(this.settings.getAlias(false), accountId, accountType, "safeToSpendAccountIsActiveInApp", isActive);
    }

    /**
     * Copies the stored safeToSpendAccountIsOnboarded and safeToSpendAccountIsActiveInApp
     * flags onto every account that has stored flags.
     * @param acounts - AccountInfo2 list.
     */
    public final void applyAccountFlags(List<AccountInfo2> acounts){
        try {
            SafeToSpendStore store = this.store;
            ChatSettings settings = this.settings;
            JSONObject accountFlag;
            String key = settings.getAlias(false);
            // The flags array is read once and searched for every account, under the same storage
            // key used for the other Safe to Spend values.
            JSONArray flags = store.loadAccounts(key);
            for (AccountInfo2 account : acounts) {
                accountFlag = SafeToSpendStore.findAccount(account.accountId, account.accountRef, flags);

                // Accounts without stored flags keep whatever onboarded and active values they
                // already hold.
                if(accountFlag == null){
                    continue;
                }
                // getBoolean throws JSONException if a key is missing or not boolean; that ends
                // the loop, so earlier accounts stay updated and later ones are untouched.
                account.isOnboarded = accountFlag.getBoolean("safeToSpendAccountIsOnboarded");
                account.isActiveInApp = accountFlag.getBoolean("safeToSpendAccountIsActiveInApp");
            }
        } catch (JSONException e) {
            // The exception is passed on here and not rethrown, so callers never see a failure.
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * This method will determine if Safe to Spend onboarding should be shown.
     *
     * Safe to Spend on-boarding notification is shown when the following conditions are true:
     *       1) Safe to Spend has not been activated yet
     *       2) the onboarding notification has not been dismissed
     *       3) the user has eligible accounts
     *       4) the MIJN_BUDGET feature is enabled
     *
     * @return true when the onboarding should be shown
     */
    public final boolean shouldShowSafeToSpendOnboarding() {
        String key = this.settings.getAlias(false);
        boolean activated = this.store.localeContext.ComponentActivity$2(key, "safeToSpendIsActivated", false);
        boolean dismissed = this.store.localeContext.ComponentActivity$2(key, "saveToSpendOnboardingNotificationDismissed", false);
        boolean hasEligibleAccounts = this.store.localeContext.ComponentActivity$2(this.settings.getAlias(false), "saveToSpendHasEligibleAccounts", false);
        boolean budgetEnabled = this.featureManager.isFeatureEnabled(AppFeature.MIJN_BUDGET);
        // All four must hold; any one of them false hides the onboarding.
        return !activated && !dismissed && hasEligibleAccounts && budgetEnabled;
    }

}
