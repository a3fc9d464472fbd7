/*
 * Runs a multi-step setup flow for one account, where each fragment callback pushes the next step.
 * It starts at an onboarding fragment or, when launched with an account, at a setup or income
 * step. Shared state is the chosen AccountInfo2 plus the income and expense Appointment lists
 * picked along the way, saved to and restored from the instance-state bundle. Incomes are chosen
 * before expenses, and onSequencesSelected merges both into the list given to
 * OnboardingFinalFragment. The flow ends by finishing, opening AccountDetailActivity or navigating
 * to the settings section.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import java.util.ArrayList;
import java.util.List;

public class SafeToSpendActivity extends BottomNavActivity implements OnboardingFragment.Listener, ChooseAccountFragment.ChooseListener, OnboardingSetupFragment.Listener, MainIncomeFragment.HostCallbacks, IncomeIncorrectFragment.Listener, OnboardingTransactionsFragment.Listener, OnboardingFinalFragment.OnboardingCallback {
    private AccountInfo2 accountInfo;
    private List<Appointment> expenses;
    private boolean inOnboardingFlow;
    private List<Appointment> incomes;

    /**
     * Outside onboarding the caller must pass accountInfo, since showInitialFragment reads its
     * fields. In onboarding the passed value is dropped, and the account is set later through
     * IconCompatParcelizer.
     */
    public static void start(Context context, boolean inOnboardingFlow, AccountInfo2 accountInfo) {
        Intent intent = new Intent(context, SafeToSpendActivity.class);
        intent.putExtra("EXTRA_IN_ONBOARDING_FLOW", inOnboardingFlow);
        if (!inOnboardingFlow) {
            intent.putExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO", accountInfo);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getToolbarCallbacks().reset();
        // A missing extra counts as onboarding, because the default is true.
        boolean booleanExtra = getIntent().getBooleanExtra("EXTRA_IN_ONBOARDING_FLOW", true);
        this.inOnboardingFlow = booleanExtra;
        // On a fresh start the first fragment is chosen. With a saved bundle no fragment is shown
        // here, and the fields come back under the keys written in onSaveInstanceState, while
        // inOnboardingFlow is always read from the Intent.
        if (!booleanExtra && bundle == null) {
            this.accountInfo = (AccountInfo2) getIntent().getParcelableExtra("EXTRA_SAFE_TO_SPEND_ACCOUNT_INFO");
            showInitialFragment();
        } else if (bundle == null) {
            showInitialFragment();
        } else {
            this.accountInfo = (AccountInfo2) bundle.getParcelable("INSTANCE_STATE_SELECTED_ACCOUNT_INFO");
            // Either list may restore as null, because onSaveInstanceState skips writing null
            // lists.
            this.incomes = bundle.getParcelableArrayList("INSTANCE_STATE_CHANGED_INCOMES");
            this.expenses = bundle.getParcelableArrayList("INSTANCE_STATE_CHANGED_EXPENSES");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("INSTANCE_STATE_SELECTED_ACCOUNT_INFO", this.accountInfo);
        if (this.incomes != null) {
            // Copied into an ArrayList because putParcelableArrayList takes that type.
            bundle.putParcelableArrayList("INSTANCE_STATE_CHANGED_INCOMES", new ArrayList<>(this.incomes));
        }
        if (this.expenses != null) {
            bundle.putParcelableArrayList("INSTANCE_STATE_CHANGED_EXPENSES", new ArrayList<>(this.expenses));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // From the final step, back closes the activity instead of returning to earlier setup
        // steps.
        if (!(getCurrentFragment() instanceof OnboardingFinalFragment)) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    private void showInitialFragment() {
        // Onboarding replaces the first fragment rather than pushing it. Otherwise isOnboarded
        // picks OnboardingSetupFragment, and a non-onboarded account goes to MainIncomeFragment
        // for its id and ref.
        if (this.inOnboardingFlow) {
            replaceFragment(OnboardingFragment.newInstance(), false);
        } else if (this.accountInfo.isOnboarded) {
            pushFragment(OnboardingSetupFragment.newInstance());
        } else {
            pushFragment(MainIncomeFragment.newInstance(this.accountInfo.accountId, this.accountInfo.accountRef));
        }
    }

    @Override
    public final void onNextClicked() {
        pushFragment(ChooseAccountFragment.newInstance());
    }

    @Override
    public final void IconCompatParcelizer(AccountInfo2 accountInfo2) {
        // Sets the account that every later step dereferences, so during onboarding this must run
        // before those steps.
        this.accountInfo = accountInfo2;
    }

    @Override
    public final void setActionBarHideOffset() {
        // Same choice as the non-onboarding start in showInitialFragment, now using the account
        // set during onboarding.
        if (this.accountInfo.isOnboarded) {
            pushFragment(OnboardingSetupFragment.newInstance());
        } else {
            pushFragment(MainIncomeFragment.newInstance(this.accountInfo.accountId, this.accountInfo.accountRef));
        }
    }

    @Override
    public final void onUseSettings() {
        // Skipping expense selection passes a null expense list, and any stored incomes still
        // reach the final step.
        onSequencesSelected(null);
    }

    @Override
    public final void setContentHeight() {
        // Income step comes first; its result arrives in onIncomeSequencesSelected, which stores
        // it and opens the expense step.
        pushFragment(OnboardingTransactionsFragment.newInstance(this.accountInfo.accountId, Direction.INCOME));
    }

    @Override
    public final void setGroupDividerEnabled() {
        pushFragment(IncomeIncorrectFragment.newInstance());
    }

    @Override
    public final void onIncomeSequencesSelected(List<Appointment> list) {
        this.incomes = list;
        pushFragment(OnboardingTransactionsFragment.newInstance(this.accountInfo.accountId, Direction.EXPENSE));
    }

    @Override
    public final void onSequencesSelected(List<Appointment> list) {
        this.expenses = list;
        String accountId = this.accountInfo.accountId;
        int accountRef = this.accountInfo.accountRef;
        // Builds a new list with expenses first, then incomes; null or empty lists add nothing.
        // For example, two expenses and null incomes give a two-item list, and both null give an
        // empty list, not null.
        ArrayList<Appointment> arrayList = new ArrayList<>();
        List<Appointment> list2 = this.expenses;
        if (list2 != null && !list2.isEmpty()) {
            arrayList.addAll(this.expenses);
        }
        List<Appointment> list3 = this.incomes;
        if (!(list3 == null || list3.isEmpty())) {
            arrayList.addAll(this.incomes);
        }
        pushFragment(OnboardingFinalFragment.newInstance(accountId, accountRef, arrayList));
    }

    @Override
    public final void openSafeToSpend() {
        // Opens the detail screen for the same account and finishes, so this flow is not returned
        // to on back.
        AccountDetailActivity.start(this, this.accountInfo.accountRef, this.accountInfo.accountId, this.accountInfo.iban, this.accountInfo.alias);
        finish();
    }

    @Override
    public final void onFinishClicked() {
        finish();
    }

    @Override
    public final void openSettings() {
        Bundle bundle = new Bundle();
        // The settings section receives this key and value in its bundle; false is forwarded
        // unchanged.
        bundle.putString("EXTRA_NAVIGATE_TO_FRAGMENT", "SHOW_SAFE_TO_SPEND_SETTINGS");
        navigateTo(NavSection.SETTINGS, bundle, false);
    }

    @Override
    public final void onSettingsClicked() {
        openSettings();
    }

    @Override
    public final void onSetupNew() {
        // Restarts income setup for the current account whatever its isOnboarded flag is.
        pushFragment(MainIncomeFragment.newInstance(this.accountInfo.accountId, this.accountInfo.accountRef));
    }
}
