/*
 * Collects the account number for a registration step. newInstance stores the initial number, the
 * excluded numbers, the name shown in texts, the role and the button label as arguments. read
 * unpacks them and, on first creation, adds a DescriptionRow child into the account container.
 * addFields wraps that row in a TextViewField with validators and an AccountAiValueListener that
 * copies the entered text into accountAi. It also installs an error presenter whose clearErrors
 * hands accountAi to the AccountAiListener host, first asking for confirmation in a dialog when it
 * is empty.
 */
package app.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FilterQueryProvider;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import nl.snsbank.snsbankieren.R;
import app.model.PrintJobInfo;

/**
 * Form page where an account number is typed into a nested DescriptionRow; accountAi holds the
 * current value, empty when nothing usable is entered.
 */
public final class AccountAiFragment extends FormButtonFragment<TextViewField<?>> implements QueryHandler {
    /**
     * Account numbers the user may not choose. addFields iterates this list directly, so it must
     * be non-null by then.
     */
    private ArrayList<String> excludedAccounts;
    /**
     * Host activity, cast from the context in RemoteActionCompatParcelizer and set to null in
     * Keep. The dialog and presenter callbacks dereference it.
     */
    AccountAiListener listener;
    private String accountAiName;
    /**
     * Package-private so AccountAiValueListener can write it. It is read from the arguments or
     * saved state under the key "EXTRA_REGISTRATION_ACCOUNT_AI".
     */
    String accountAi;
    /**
     * Selects the dialog message and whether subText2 and the instruction view get name-specific
     * text.
     */
    private AccountRole accountRole;

    /**
     * string is the initial account number, arrayList the excluded numbers, string2 the name used
     * in texts, and string3 the continue label. The number goes under the same key onSaveState
     * uses, so restoreState can read either bundle.
     */
    public static AccountAiFragment newInstance(String string, ArrayList<String> arrayList, String string2, AccountRole accountRole, String string3) {
        AccountAiFragment accountAiFragment = new AccountAiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTRATION_ACCOUNT_AI_NAME", string2);
        bundle.putParcelable("EXTRA_REGISTRATION_ACCOUNT_AI_ROLE", accountRole);
        bundle.putString("EXTRA_REGISTRATION_ACCOUNT_AI", string);
        bundle.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", string3);
        bundle.putStringArrayList("EXTRA_REGISTRATION_EXCLUDED_ACCOUNTS", arrayList);
        accountAiFragment.setCheckable(bundle);
        return accountAiFragment;
    }

    @Override
    public final void RemoteActionCompatParcelizer(Context context) {
        super.RemoteActionCompatParcelizer(context);
        // The hosting context must implement AccountAiListener, or this cast throws
        // ClassCastException.
        this.listener = (AccountAiListener) context;
    }

    @Override
    public final void Keep() {
        this.listener = null;
        super.Keep();
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        AccountAiFragment accountAiFragment = this;
        // setPopupCallback() is used here as the bundle that newInstance filled.
        accountAiFragment.accountAiName = accountAiFragment.setPopupCallback().getString("EXTRA_REGISTRATION_ACCOUNT_AI_NAME");
        accountAiFragment.accountRole = (AccountRole) accountAiFragment.setPopupCallback().getParcelable("EXTRA_REGISTRATION_ACCOUNT_AI_ROLE");
        accountAiFragment.excludedAccounts = accountAiFragment.setPopupCallback().getStringArrayList("EXTRA_REGISTRATION_EXCLUDED_ACCOUNTS");
        // Passes the arguments through restoreState, which seeds accountAi from the initial
        // number.
        accountAiFragment.restoreState(accountAiFragment.setPopupCallback());
        // Only on first creation: after recreation the child fragment manager restores the row
        // itself, and adding again would put a second row in the container.
        if (bundle == null) {
            // The row is prefilled only when accountAi passes DutchTextFormatter.isIban; any other
            // value starts it empty.
            DescriptionRow dutchIbanFragment = DescriptionRow.newInstance(-1, DutchTextFormatter.isIban(accountAiFragment.accountAi) ? accountAiFragment.accountAi : "", true, false);
            androidx.fragment.app.FragmentTransaction fragmentTransaction = accountAiFragment.getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.view_signup_pregistration_accountai_container, dutchIbanFragment, null);
            fragmentTransaction.commit();
            // Runs the add at once, so addFields, setDropDownBackgroundResource and
            // getAccountAiFragment can find the row by its container id.
            accountAiFragment.getChildFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle != null) {
            this.accountAi = bundle.getString("EXTRA_REGISTRATION_ACCOUNT_AI");
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        // Stored under the argument key, so a restored page reads the typed value instead of the
        // initial one.
        bundle.putString("EXTRA_REGISTRATION_ACCOUNT_AI", this.accountAi);
        super.onSaveState(bundle);
    }

    @Override
    public final void addFields(View object, List<TextViewField<?>> object2) {
        // The field's value is the DescriptionRow itself, so listeners receive the row rather than
        // an EditText.
        DescriptionRow dutchIbanFragment = (DescriptionRow) this.getChildFragmentManager().findFragmentById(R.id.view_signup_pregistration_accountai_container);
        ValidatedField fc = new TextViewField(dutchIbanFragment, (TextView) object.findViewById(R.id.view_signup_registration_accountai_textView));
        this.setCheckable();
        ArrayList<String> object3 = this.excludedAccounts;
        List list = new ArrayList<>();
        // Validators are added in order: the format check first, then one exclusion check per
        // entry. For example, two excluded accounts give three validators.
        Validator2 accountValidator = new PostcodeFieldValidator();
        accountValidator.errorResId = 2131887035;
        list.add(accountValidator);
        // One extra validator per account that may not be chosen
        for (String excludedAccount : object3) {
            Validator2 excludedValidator = new ExpectedTextValidator(excludedAccount);
            excludedValidator.errorResId = 2131887236;
            list.add(excludedValidator);
        }
        fc.validators.addAll(list);
        // Keeps accountAi in step with the row as the user types.
        AccountAiValueListener o1 = new AccountAiValueListener(this);
        fc.listeners.add(o1);
        ((List)object2).add(fc);
        this.setErrorPresenter(new FormErrorPresenter(){

            @Override
            public final void clearErrors(List<? extends TextViewField<?>> object) {
                super.clearErrors(object);
                final AccountAiFragment fragment = AccountAiFragment.this;
                fragment.requireActivity();
                // An empty accountAi (nothing, or fewer than three characters typed) is not
                // rejected. The user confirms in a dialog and the host then receives the empty
                // value. Any other value goes straight to the host.
                if (TextUtils.isEmpty((CharSequence)fragment.accountAi)) {
                    final DialogInterface.OnClickListener confirmListener = (dialog, which) -> fragment.listener.onAccountAiChanged(fragment.accountAi);
                    String message;
                    // The account holder gets a fixed message; other roles get accountAiName
                    // formatted into it.
                    if (fragment.accountRole == AccountRole.REKENINGHOUDER) {
                        message = fragment.getString(2131887037);
                    } else {
                        message = fragment.getString(2131887038, fragment.accountAiName);
                    }
                    BottomNavActivity activity = (BottomNavActivity)fragment.setCheckable();
                    DialogHelper.DialogBuilder builders = DialogHelper.create(activity, fragment.getString(2131887039), message, true);
                    // DialogHelper fills either frameworkBuilder or compatBuilder, and each button
                    // is set on whichever one is non-null.
                    AlertDialog.Builder positiveBuilder = builders.frameworkBuilder;
                    if (positiveBuilder != null) {
                        positiveBuilder.setPositiveButton(2131887764, confirmListener);
                    } else {
                        builders.compatBuilder.RemoteActionCompatParcelizer(2131887764, confirmListener);
                    }
                    AlertDialog.Builder negativeBuilder = builders.frameworkBuilder;
                    if (negativeBuilder != null) {
                        // A null listener only dismisses the dialog, leaving the page open for
                        // editing.
                        negativeBuilder.setNegativeButton(2131887719, null);
                    } else {
                        builders.compatBuilder.setNegativeButton(2131887719, null);
                    }
                    DialogHelper.show(activity, builders);
                    // Returning here keeps the direct host call below from also firing.
                    return;
                }
                fragment.listener.onAccountAiChanged(fragment.accountAi);
            }

            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity)AccountAiFragment.this.setCheckable();
            }
        });
    }

    @Override
    public final void IconCompatParcelizer(View object, Bundle bundle) {
        super.IconCompatParcelizer((View)object, bundle);
        ((TextView)object.findViewById(R.id.view_signup_registration_accountai_subText1)).setText((CharSequence)this.getString(2131887032, this.accountAiName));
        if (this.accountRole != AccountRole.REKENINGHOUDER) {
            ((TextView)object.findViewById(R.id.view_signup_registration_accountai_subText2)).setText((CharSequence)this.getString(2131887034, this.accountAiName));
            ((InstructionDialogView)object.findViewById(R.id.instructionRelativeLayout)).setText(this.getString(2131887041, this.accountAiName));
        }
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        // Registers this page as the row's query handler afterwards. The row must already exist
        // from read, or the cast yields null and the assignment throws.
        setTitle(2131887031);
        ((DescriptionRow)this.getChildFragmentManager().findFragmentById(R.id.view_signup_pregistration_accountai_container)).queryHandler = this;
    }

    @Override
    public final Button findContinueButton(View view) {
        return (Button)view.findViewById(R.id.view_signup_registration_accountAi_normal_next_button);
    }

    @Override
    public final int getLayoutRes() {
        return 2131558565;
    }

    @Override
    public final int getTitleRes() {
        return 2131888097;
    }

    /**
     * This page ignores the row's QueryHandler callbacks, so both methods are empty.
     */
    @Override
    public final void clear() {
    }

    @Override
    public final void query(String string, FilterQueryProvider filterQueryProvider) {
    }

    /**
     * Static accessor that AccountAiValueListener uses to reach the row.
     */
    static DescriptionRow getAccountAiFragment(AccountAiFragment accountAiFragment) {
        return (DescriptionRow)accountAiFragment.getChildFragmentManager().findFragmentById(R.id.view_signup_pregistration_accountai_container);
    }

    /**
     * Implemented by the host activity. It receives the chosen number, which may be empty.
     */
    public static interface AccountAiListener {
        public void onAccountAiChanged(String accountAi);
    }

}
