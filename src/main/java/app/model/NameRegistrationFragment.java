/*
 * Collects a person's first names, given name, initials, insertion and surname, and optionally a
 * partner's insertion and surname, then hands them to the host activity. newInstance stores the
 * starting values in the arguments under the same keys that onSaveInstanceState writes. onCreate
 * can therefore seed the String fields from either Bundle. addFields builds one TextViewField per
 * input, each with validators, a binder and a value listener that copies edited text into this
 * fragment's package-private fields. The error presenter's clearErrors override then normalises
 * initials, drops partner values when the switch is off, and calls SubmitListener.onSubmit.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

/**
 * The field type is TextViewField<?> so that one list can hold the EditText fields and the
 * SettingRowView switch field.
 */
public final class NameRegistrationFragment extends FormButtonFragment<TextViewField<?>> {

    /**
     * Set in onAttach by casting the host Context, which throws ClassCastException if the activity
     * does not implement SubmitListener; null after onDetach.
     */
    private SubmitListener listener;
    private TextViewField<EditText> firstNamesField;
    /**
     * The String fields are package-private so that the listener classes in this package can write
     * them directly; they are what gets saved and submitted, not the views' text.
     */
    String firstNames;
    String givenName;
    /**
     * Package-private; clearErrors writes the formatted initials back into its EditText before
     * submitting.
     */
    TextViewField<EditText> initialsField;
    String initials;
    String insertion;
    String surname;
    /**
     * Its checkBox decides at submit time whether the partner values are kept or nulled.
     */
    SettingRowView partnerSwitch;
    private TextViewField<EditText> partnerInsertionField;
    String partnerInsertion;
    private TextViewField<EditText> partnerSurnameField;
    String partnerSurname;

    /**
     * Any value may be null, because Bundle.putString accepts null and restoreFromBundle then
     * reads null back. The continue-button text goes under a form-level key that this class never
     * reads itself.
     */
    public static NameRegistrationFragment newInstance(String firstNames, String givenName, String initials, String insertion, String surname, String partnerInsertion, String partnerSurname, String continueButtonText) {
        final NameRegistrationFragment fragment = new NameRegistrationFragment();
        final Bundle args = new Bundle();
        args.putString("EXTRA_REGISTRATION_FIRST_NAMES", firstNames);
        args.putString("EXTRA_REGISTRATION_GIVEN_NAME", givenName);
        args.putString("EXTRA_REGISTRATION_INITIALS", initials);
        args.putString("EXTRA_REGISTRATION_INSERTION", insertion);
        args.putString("EXTRA_REGISTRATION_SURNAME", surname);
        args.putString("EXTRA_REGISTRATION_PARTNER_INSERTION", partnerInsertion);
        args.putString("EXTRA_REGISTRATION_PARTNER_SURNAME", partnerSurname);
        args.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", continueButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.listener = (SubmitListener) context;
    }

    @Override
    public final void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds the name fields from the saved state, or else from the newInstance arguments.
        // onSaveInstanceState writes the same keys, so a Bundle from either source fits
        // restoreFields.
        restoreFromBundle(savedInstanceState != null ? savedInstanceState : getArguments());
    }

    /**
     * The base class restores first. A null Bundle leaves every name field unchanged, which is
     * null on a fresh instance, and getString returns null for any missing key.
     */
    @Override
    public final void restoreFromBundle(final Bundle savedInstanceState) {
        super.restoreFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            firstNames = savedInstanceState.getString("EXTRA_REGISTRATION_FIRST_NAMES");
            givenName = savedInstanceState.getString("EXTRA_REGISTRATION_GIVEN_NAME");
            initials = savedInstanceState.getString("EXTRA_REGISTRATION_INITIALS");
            insertion = savedInstanceState.getString("EXTRA_REGISTRATION_INSERTION");
            surname = savedInstanceState.getString("EXTRA_REGISTRATION_SURNAME");
            partnerInsertion = savedInstanceState.getString("EXTRA_REGISTRATION_PARTNER_INSERTION");
            partnerSurname = savedInstanceState.getString("EXTRA_REGISTRATION_PARTNER_SURNAME");
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        // These keys must match restoreFromBundle and newInstance exactly, or a value is silently
        // lost on restore.
        outState.putString("EXTRA_REGISTRATION_FIRST_NAMES", firstNames);
        outState.putString("EXTRA_REGISTRATION_GIVEN_NAME", givenName);
        outState.putString("EXTRA_REGISTRATION_INITIALS", initials);
        outState.putString("EXTRA_REGISTRATION_INSERTION", insertion);
        outState.putString("EXTRA_REGISTRATION_SURNAME", surname);
        outState.putString("EXTRA_REGISTRATION_PARTNER_INSERTION", partnerInsertion);
        outState.putString("EXTRA_REGISTRATION_PARTNER_SURNAME", partnerSurname);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final Button findContinueButton(final View view) {
        return (Button) view.findViewById(R.id.view_signup_registration_name_normal_next_button);
    }

    @Override
    public final void addFields(final View v, final List<TextViewField<?>> result) {
        // Assigned before the fields are built, because the switch field and clearErrors both use
        // it.
        partnerSwitch = v.findViewById(R.id.view_signup_registration_partner_switch);

        // First names field.
        final EditText firstNamesEditText = v.findViewById(R.id.view_signup_registration_first_names_editText);
        // Kept in a field rather than a local, because the initials EqualsRule below needs its
        // EditText. This field must therefore be built before the initials field.
        firstNamesField = new TextViewField<>(firstNamesEditText, (TextView) v.findViewById(R.id.view_signup_registration_first_names_label));
        requireContext();
        firstNamesField.validators.addAll(NameValidators.firstNamesValidators());
        firstNamesField.listeners.add(new FirstNamesListener(this));
        firstNamesField.binder = new FallbackTextSetter(this);
        firstNamesField.value.setOnFocusChangeListener(new EditTextFocusListener(this, firstNamesEditText));
        result.add(firstNamesField);

        // Given name field.
        final TextViewField<EditText> givenNameField = new TextViewField<>(v.findViewById(R.id.view_signup_registration_given_name_editText), (TextView) v.findViewById(R.id.view_signup_registration_given_name_label));
        requireContext();
        // A raw List lets validators of different types share one list. The pattern rejects a
        // leading whitespace character and otherwise allows only ASCII letters, whitespace,
        // hyphens and apostrophes. For example, "Anne-Marie" passes and " Anne" fails. An empty
        // string matches.
        final List validators = new ArrayList<>();
        final Validator2 patternValidator = new PatternValidator("^(?!\\s)([a-zA-Z\\s\\-'])*$");
        patternValidator.errorResId = R.string.showCase_Name_givenName_alphabetic_error;
        validators.add(patternValidator);
        validators.add(new TextLengthValidator(15));
        givenNameField.validators.addAll(validators);
        givenNameField.listeners.add(new GivenNameListener(this));
        givenNameField.binder = new SecondaryTextSetter(this);
        result.add(givenNameField);

        // Initials field.
        final EditText initialsEditText = v.findViewById(R.id.view_signup_registration_initials_editText);
        final TextView initialsLabel = v.findViewById(R.id.view_signup_registration_initials_label);
        initialsField = new TextViewField<>(initialsEditText, initialsLabel);
        // The watcher is attached directly to the EditText, so initials are reformatted while the
        // user types, separately from validation.
        initialsEditText.addTextChangedListener(new InitialsTextWatcher(this, initialsEditText));
        requireContext();
        // A raw List, so the add below compiles whatever NameValidators returns; that list must be
        // modifiable, or add throws UnsupportedOperationException.
        final List initialsValidators = NameValidators.initialsValidators();
        // Ties the initials check to the first-names EditText, which depends on firstNamesField
        // being assigned above.
        initialsValidators.add(new EqualsRule(firstNamesField.value));
        initialsField.validators.addAll(initialsValidators);
        initialsField.listeners.add(new InitialsListener(this));
        initialsField.binder = new FormattedTextSetter(this);
        result.add(initialsField);

        // Insertion field.
        final TextViewField<EditText> insertionField = new TextViewField<>(v.findViewById(R.id.view_signup_registration_insertion_editText), (TextView) v.findViewById(R.id.view_signup_registration_insertion_label));
        requireContext();
        insertionField.validators.addAll(NameValidators.insertionValidators());
        insertionField.listeners.add(new InsertionListener(this));
        insertionField.binder = new SignatureTextBinder(this);
        result.add(insertionField);

        // Surname field.
        final TextViewField<EditText> surnameField = new TextViewField<>(v.findViewById(R.id.view_signup_registration_lastname_editText), (TextView) v.findViewById(R.id.view_signup_registration_lastName_label));
        requireContext();
        surnameField.validators.addAll(NameValidators.surnameValidators());
        surnameField.listeners.add(new SurnameListener(this));
        surnameField.binder = new TextBinder(this);
        result.add(surnameField);

        // Partner switch field.
        final TextViewField<SettingRowView> partnerSwitchField = new TextViewField<>(partnerSwitch, partnerSwitch.mainText);
        final LinearLayout linearLayout = v.findViewById(R.id.Signup_Registration_partner_linearLayout);
        // Toggling the switch drives the visibility of the layout that holds the partner inputs.
        partnerSwitchField.value.setOnCheckedChangeListener(new LayoutVisibilityListener(linearLayout));
        partnerSwitchField.binder = new CheckBoxVisibilityBinder(this, linearLayout);
        result.add(partnerSwitchField);

        // Partner insertion field
        partnerInsertionField = new TextViewField<>(v.findViewById(R.id.view_signup_registration_insertion_partner_editText), (TextView) v.findViewById(R.id.view_signup_registration_insertion_partner_label));
        requireContext();
        partnerInsertionField.validators.addAll(NameValidators.insertionValidators());
        partnerInsertionField.listeners.add(new PartnerInsertionListener(this));
        partnerInsertionField.binder = new PresetTextSetter(this);
        // Only the two partner fields carry a condition; the other fields have none.
        partnerInsertionField.condition = new VisibilityPredicate(this);
        result.add(partnerInsertionField);

        // Partner surname field
        partnerSurnameField = new TextViewField<>(v.findViewById(R.id.view_signup_registration_lastname_partner_editText), (TextView) v.findViewById(R.id.view_signup_registration_lastName_partner_label));
        requireContext();
        partnerSurnameField.validators.addAll(NameValidators.surnameValidators());
        partnerSurnameField.listeners.add(new PartnerSurnameListener(this));
        partnerSurnameField.binder = new TertiaryTextSetter(this);
        partnerSurnameField.condition = new UncheckedPredicate(this);
        result.add(partnerSurnameField);

        // The submit work lives in clearErrors, so the order inside it (format, clear partner
        // values, then notify) is the order in which the values reach onSubmit.
        setErrorPresenter(new FormErrorPresenter() {

            @Override
            public final void clearErrors(final List<? extends TextViewField<?>> fields) {
                super.clearErrors(fields);

                // Written back so the view shows the same formatted initials that are about to be
                // submitted.
                initials = DutchTextFormatter.format(initials);
                initialsField.value.setText(initials);

                // With the switch off, the partner values are nulled and their EditTexts emptied
                // (setText(null) shows empty text), so hidden entries are not submitted.
                if (!partnerSwitch.checkBox.isChecked()) {
                    partnerInsertion = null;
                    partnerInsertionField.value.setText(partnerInsertion);
                    partnerSurname = null;
                    partnerSurnameField.value.setText(partnerSurname);
                }

                // Initials are sent with all whitespace and dots removed: "J. P." becomes "J.P."
                // after the first replace and "JP" after the second. A null value stays null.
                listener.onSubmit(firstNames, givenName, initials != null ? initials.replaceAll("\\s+", "").replaceAll("\\.", "") : null, insertion, surname, partnerInsertion, partnerSurname);
            }

            @Override
            public final BottomNavActivity getActivity() {
                // The cast throws ClassCastException if the host activity is not a
                // BottomNavActivity.
                return (BottomNavActivity) NameRegistrationFragment.this.getActivity();
            }

        });

    }

    /**
     * GONE also removes the layout from measurement, so the space of the hidden partner inputs
     * collapses.
     */
    static void showPartnerFields(final LinearLayout layout, final boolean show) {
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void updateTitle() {
        super.updateTitle();
        setTitle(R.string.view_signup_registration_description);
    }

    @Override
    public final int getTitleRes() {
        return R.string.showcase_signup_name_title;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.content_name_normal_registration;
    }

    /**
     * Implemented by the host activity. It receives the initials already stripped of spaces and
     * dots, and null partner values whenever the switch was off.
     */
    public interface SubmitListener {

        void onSubmit(String firstNames, String givenName, String initials, String insertion, String surname, String partnerInsertion, String partnerSurname);

    }

}
