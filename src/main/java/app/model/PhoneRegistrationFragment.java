/*
 * Registration page for a mobile number, built on EmailPage. newInstance stores phone and
 * tasOption under the keys that restoreState and onSaveState use. addFields builds a required,
 * format-checked phone field: PhoneValueListener copies its text into phone, and
 * PhoneFormatWatcher keeps the "06" prefix. EmailPage then adds its own fields. The presenter
 * shows a dialog quoting the entered email, and onConfirmed passes phone, email and tasOption to
 * the listener.
 */
package app.model;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class PhoneRegistrationFragment extends EmailPage {
    /**
     * Written by PhoneValueListener through setPhone.
     */
    String phone;
    private TextViewField<EditText> phoneField;
    /**
     * Saved with phone and submitted with it in onConfirmed.
     */
    TriState tasOption;

    /**
     * Static setter used by PhoneValueListener. It returns the stored string.
     */
    static String setPhone(PhoneRegistrationFragment phoneRegistrationFragment, String string) {
        phoneRegistrationFragment.phone = string;
        return string;
    }

    /**
     * Static accessor used by PhoneFormatWatcher to reach the EditText.
     */
    static TextViewField getPhoneField(PhoneRegistrationFragment phoneRegistrationFragment) {
        return phoneRegistrationFragment.phoneField;
    }

    /**
     * string is the phone, string2 the email, string3 the applicant name, string4 the button
     * label; state may be null.
     */
    public static PhoneRegistrationFragment newInstance(String string, String string2, TriState state, String string3, AccountRole accountRole, String string4) {
        PhoneRegistrationFragment fragment = new PhoneRegistrationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_REGISTRATION_EMAIL", string2);
        bundle.putString("EXTTRA_APPLICANT_NAME", string3);
        bundle.putParcelable("EXTRA_APPLICANT_ROLE", accountRole);
        bundle.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", string4);
        bundle.putString("EXTRA_REGISTRATION_PHONE", string);
        bundle.putParcelable("EXTRA_REGISTRATION_TAS_OPTION", state);
        fragment.setCheckable(bundle);
        return fragment;
    }

    @Override
    public final void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // With no bundle, phone and tasOption keep their current values.
        if (bundle != null) {
            this.phone = bundle.getString("EXTRA_REGISTRATION_PHONE");
            this.tasOption = (TriState)bundle.getParcelable("EXTRA_REGISTRATION_TAS_OPTION");
        }
    }

    @Override
    public final void onSaveState(Bundle bundle) {
        bundle.putString("EXTRA_REGISTRATION_PHONE", this.phone);
        bundle.putParcelable("EXTRA_REGISTRATION_TAS_OPTION", this.tasOption);
        super.onSaveState(bundle);
    }

    @Override
    public final void addFields(View view, List<TextViewField<?>> list) {
        this.phoneField = new TextViewField<>((EditText)view.findViewById(R.id.view_signup_registration_phone_editText), (TextView)view.findViewById(R.id.view_signup_registration_phone_textView));
        this.phoneField.validators.add(new RequiredValidator());
        Validator2 phoneValidator = new PhoneNumberValidator();
        // The format check carries its own error text; RequiredValidator was added before it.
        phoneValidator.errorResId = 2131887279;
        this.phoneField.validators.add(phoneValidator);
        ValidatedField fg = this.phoneField;
        PhoneValueListener o1 = new PhoneValueListener(this);
        fg.listeners.add(o1);
        this.phoneField.binder = new ButtonLabelBinder(this);
        // The prefix watcher is attached to the EditText itself, alongside the field's value
        // listener.
        this.phoneField.value.addTextChangedListener(new PhoneFormatWatcher(this));
        ((List)list).add(this.phoneField);
        SettingRowView tasSwitch = (SettingRowView)view.findViewById(R.id.view_registration_tas_switch);
        // Initial switch state: TRUE turns it on; null turns it on unless applicantType is
        // GEMACHTIGDE; FALSE or UNDEFINED turns it off. For example, null with GEMACHTIGDE gives
        // off.
        boolean bl = true;
        if (!TriState.TRUE.equals(this.tasOption)) {
            bl = this.tasOption == null ? !AccountRole.GEMACHTIGDE.equals((Object)this.applicantType) : false;
        }
        tasSwitch.setChecked(bl);
        tasSwitch.setOnCheckedChangeListener(new CheckedChangeListener2(this));
        this.tasOption = tasSwitch.switchView.isChecked() ? TriState.TRUE : TriState.FALSE;
        view.findViewById(R.id.view_registration_info_header).setVisibility(View.GONE);
        // This overrides the value taken from the switch: the switch and info header are hidden,
        // and tasOption leaves setupFields as UNDEFINED.
        this.tasOption = TriState.UNDEFINED;
        tasSwitch.setVisibility(View.GONE);
        // EmailPage adds its fields after the phone field, and the dialog below reads its
        // emailField.
        super.addFields(view, list);
        final PhoneRegistrationFragment phoneRegistrationFragment = this;
        this.setErrorPresenter(new PhoneCallback(){

            @Override
            public final void clearErrors(List<? extends TextViewField<?>> object) {
                super.clearErrors(object);
                DismissListener2 confirmListener = new DismissListener2(this);
                PhoneRegistrationFragment phoneRegistrationFragment2 = phoneRegistrationFragment;
                androidx.fragment.app.FragmentActivity activity = phoneRegistrationFragment2.setCheckable();
                // The message quotes the email field's current text, not the stored email value.
                Object[] arrobject = new Object[]{phoneRegistrationFragment2.emailField.value.getText().toString()};
                DialogHelper.DialogBuilder builders = DialogHelper.create(activity, phoneRegistrationFragment2.getString(2131887632), phoneRegistrationFragment2.getString(2131887085, arrobject), true);
                // Only one of frameworkBuilder and compatBuilder is set, and each button goes on
                // whichever one is non-null.
                AlertDialog.Builder positiveBuilder = builders.frameworkBuilder;
                if (positiveBuilder != null) {
                    positiveBuilder.setPositiveButton(2131887764, confirmListener);
                } else {
                    builders.compatBuilder.RemoteActionCompatParcelizer(2131887764, confirmListener);
                }
                AlertDialog.Builder negativeBuilder = builders.frameworkBuilder;
                if (negativeBuilder != null) {
                    // A null listener only dismisses the dialog and nothing is submitted.
                    negativeBuilder.setNegativeButton(2131887719, null);
                } else {
                    builders.compatBuilder.setNegativeButton(2131887719, null);
                }
                DialogHelper.show(activity, builders);
            }

            public final void onConfirmed() {
                // tasOption is UNDEFINED here, because addFields leaves it that way.
                phoneRegistrationFragment.listener.onEmailSubmitted(phoneRegistrationFragment.phone, phoneRegistrationFragment.email, phoneRegistrationFragment.tasOption);
            }

            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity)phoneRegistrationFragment.setCheckable();
            }
        });
    }

    /** The presenter that submits the contact details once the user confirms them in a dialog. */
    abstract static class PhoneCallback extends FormErrorPresenter {
        /**
         * Implemented by the presenter created in addFields.
         */
        abstract void onConfirmed();
    }

    @Override
    public final void setDropDownBackgroundResource() {
        super.setDropDownBackgroundResource();
        setTitle(2131887076);
    }

    @Override
    public final int getLayoutRes() {
        return 2131558568;
    }

    @Override
    public final int getTitleRes() {
        return 2131888100;
    }
}
