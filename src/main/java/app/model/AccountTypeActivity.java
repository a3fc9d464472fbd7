/*
 * Reads the account-creation data from the launching intent, builds one row per account role (with
 * the applicant's full name when that role already has one) and shows the rows in a sharing
 * fragment. The data survives recreation through the saved-state bundle, under the same key the
 * intents use. Fragment callbacks either explain a role in an info dialog, open the applicant form
 * for a role that has no applicant yet, or move on after setting the type back to the account
 * holder.
 */
package app.model;

import nl.snsbank.snsbankieren.R;

public class AccountTypeActivity extends BottomNavActivity implements ProductFeatureFragment3.Callback {

    /**
     * Account-creation data passed along in every outgoing intent; its type field tells the next
     * screen which applicant it handles.
     */
    private ApplicantData accountData;

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // Precondition: the launching intent must carry extras holding this parcelable.
        android.os.Bundle bundleExtra = getIntent().getExtras();
        this.accountData = (ApplicantData) bundleExtra.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
        // Rows are built only on first creation; afterwards the fragment manager restores the
        // shown fragment, and onRestoreInstanceState replaces accountData with the saved copy.
        if (bundle == null) {
            java.util.ArrayList arrayList = new java.util.ArrayList();
            for (AccountRole role : this.accountData.accountDetails.roles) {
                // Relies on every AccountRole having an ApplicantType constant of the same name,
                // or valueOf throws IllegalArgumentException.
                ApplicantType applicantType = ApplicantType.valueOf(role.name());
                ActionInfo applicantRow = new ActionInfo();
                applicantRow.role = role;
                // Every row starts with action NONE; label is set only for types that
                // already have an applicant.
                applicantRow.action = ActionInfo.Action.NONE;
                if (this.accountData.hasApplicant(applicantType)) {
                    Applicant applicant = this.accountData.getApplicant(applicantType);
                    applicantRow.label = DutchTextFormatter.fullName(applicant.lastName, applicant.firstName, applicant.namePrefix, applicant.partnerName, applicant.partnerNamePrefix, applicant.partnerLastName);
                }
                arrayList.add(applicantRow);
            }
            showFragment(AccountSharingFragment.newInstance(arrayList));
        }
    }

    @Override
    public void onRestoreInstanceState(android.os.Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.accountData = (ApplicantData) savedInstanceState.getParcelable("EXTRA_CREATE_ACCOUNT_DATA");
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        outState.putParcelable("EXTRA_CREATE_ACCOUNT_DATA", this.accountData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onContinue() {
        // Sets the type to the account holder before handing the data on, whatever role was edited
        // last.
        this.accountData.type = ApplicantType.REKENINGHOUDER;
        android.content.Intent intent = new android.content.Intent(this, CreateAccountActivity2.class);
        // If CreateAccountActivity2 is already in the back stack, the activities above it are
        // cleared and that instance receives the data.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXTRA_CREATE_ACCOUNT_DATA", this.accountData);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs whenever the activity comes back to the front, so the type set in onApplicantEdited
        // is undone once the applicant form returns.
        this.accountData.type = ApplicantType.REKENINGHOUDER;
    }

    @Override
    public final void onApplicantEdited(ApplicantType applicantType) {
        // A type that already has an applicant is not edited again: a dialog names the role,
        // capitalized after spaces and hyphens, and its single button has no listener, so it only
        // dismisses.
        if (this.accountData.hasApplicant(applicantType)) {
            String label = FormatUtils.describe(AccountRole.valueOf(applicantType.name()));
            String string = getString(2131887165, label);
            DialogHelper.DialogBuilder dialog = DialogHelper.create(this, getString(2131887166, AccountText.capitalize(label, new char[]{' ', '-'})), string, false);
            android.app.AlertDialog.Builder builder = dialog.builder;
            // The helper's dialog holds either a platform or a compat builder; the null check
            // picks whichever one exists.
            if (builder != null) {
                builder.setPositiveButton(2131887726, null);
            } else {
                dialog.compatBuilder.setPositiveButton(2131887726, null);
            }
            DialogHelper.show(this, dialog);
            return;
        }
        // The type tells CreateAccountActivity which applicant to create.
        this.accountData.type = applicantType;
        android.content.Intent intent = new android.content.Intent(this, CreateAccountActivity.class);
        intent.putExtra("EXTRA_CREATE_ACCOUNT_DATA", this.accountData);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public final void onApplicantSelected(ApplicantType applicantType) {
        // Only the co-holder and authorised-person types show an info dialog; any other type does
        // nothing.
        switch (applicantType) {
            case MEDE_REKENINGHOUDER:
                showDialogFragment(SignupInfoFragment.newInstance(2131887172, 2131888116, 2131887173));
                return;
            case GEMACHTIGDE:
                showDialogFragment(SignupInfoFragment.newInstance(2131887168, 2131888114, 2131887169));
                return;
            default:
                return;
        }
    }
}
