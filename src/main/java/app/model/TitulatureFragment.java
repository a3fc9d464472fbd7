/*
 * Lets the user choose how a name is shown, own surname first or partner surname first, and passes
 * the chosen SurnameFormat to the host activity. The name parts come in through newInstance
 * arguments, are loaded by readArguments during onCreate and are written back under the same keys
 * in onSaveInstanceState. addFields shows both renderings in a single-choice group and registers
 * that group as a validated field. The error presenter's clearErrors callback reports the
 * selection through the listener, and showErrors shows a dialog instead. The listener is taken
 * from the host context in onAttach and set to null in onDetach.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import java.util.List;
import nl.snsbank.snsbankieren.R;

/**
 * Shows the choice for the titulature.
 */
public final class TitulatureFragment extends FormButtonFragment<ValidatedField<? extends View>> {

    /**
     * Map with all possible choices.
     */
    final static SparseArray<SurnameFormat> titulatureByViewId;

    private TitulatureListener listener;

    private SingleChoiceGroup settingRowGroup;

    private String initials;
    private String insertion;
    private String surname;
    private String partnerInsertion;
    private String partnerSurname;
    SurnameFormat titulatureCodeType;

    static {
        // Keys are layout view ids, values are the formats those rows stand for; SparseArray.get
        // returns null for any id not added here.
        titulatureByViewId = new SparseArray<>();
        titulatureByViewId.put(R.id.fragment_titulature_own_surname_first,
                SurnameFormat.SURNAME_PARTNER_SURNAME);
        titulatureByViewId.put(R.id.fragment_titulature_patner_surname_first,
                SurnameFormat.PARTNER_SURNAME_SURNAME);
    }

    /**
     * Create a titulature fragment from the given parameters.
     * @param initials The initials of the customer.
     * @param insertion The insertion of the customer.
     * @param surname The surname of the customer.
     * @param partnerInsertion the insertion of the customer's partner.
     * @param partnerSurname The surname of the customer's parner.
     * @param titulatureCodeType The assumed previous selection.
     * @param continueButtonText The text for the continue button.
     * @return The titulature fragment.
     */
    public static TitulatureFragment newInstance(String initials, String insertion, String surname,
            String partnerInsertion, String partnerSurname, SurnameFormat titulatureCodeType,
            String continueButtonText) {
        // The argument keys must match those read in readArguments and written in
        // onSaveInstanceState, or values are silently lost.
        TitulatureFragment fragment = new TitulatureFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_REGISTRATION_INITIALS", initials);
        args.putString("EXTRA_REGISTRATION_INSERTION", insertion);
        args.putString("EXTRA_REGISTRATION_SURNAME", surname);
        args.putString("EXTRA_REGISTRATION_PARTNER_INSERTION", partnerInsertion);
        args.putString("EXTRA_REGISTRATION_PARTNER_SURNAME", partnerSurname);
        args.putParcelable("EXTRA_REGISTRATION_TITULATURE_CODE_TYPE", titulatureCodeType);
        args.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", continueButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Listener for titulature selection.
     */
    public interface TitulatureListener {

        /**
         * Called when an option is selected.
         *
         * @param titulature the selected choice.
         */
        void onSelected(SurnameFormat titulature);

    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host context must implement TitulatureListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = (TitulatureListener) context;
    }

    @Override
    public void onDetach() {
        // Both error callbacks below dereference listener, so they depend on the fragment being
        // attached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the fields from the newInstance arguments bundle; when arguments are null, every
        // field stays null.
        readArguments(getArguments());

    }

    @Override
    public void readArguments(final Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // A null bundle leaves all fields unchanged.
        if (savedInstanceState != null) {
            initials = savedInstanceState.getString("EXTRA_REGISTRATION_INITIALS");
            insertion = savedInstanceState.getString("EXTRA_REGISTRATION_INSERTION");
            surname = savedInstanceState.getString("EXTRA_REGISTRATION_SURNAME");
            partnerInsertion = savedInstanceState
                    .getString("EXTRA_REGISTRATION_PARTNER_INSERTION");
            partnerSurname = savedInstanceState
                    .getString("EXTRA_REGISTRATION_PARTNER_SURNAME");
            titulatureCodeType = savedInstanceState
                    .getParcelable("EXTRA_REGISTRATION_TITULATURE_CODE_TYPE");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putString("EXTRA_REGISTRATION_INITIALS", initials);
        outState.putString("EXTRA_REGISTRATION_INSERTION", insertion);
        outState.putString("EXTRA_REGISTRATION_SURNAME", surname);
        outState.putString("EXTRA_REGISTRATION_PARTNER_INSERTION", partnerInsertion);
        outState.putString("EXTRA_REGISTRATION_PARTNER_SURNAME", partnerSurname);
        outState.putParcelable("EXTRA_REGISTRATION_TITULATURE_CODE_TYPE",
                titulatureCodeType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void addFields(final View view,
            final List<ValidatedField<? extends View>> monitoredFields) {
        // The group holds the two setting rows found next, whose ids are the keys of
        // titulatureByViewId.
        settingRowGroup = (SingleChoiceGroup) view
                .findViewById(R.id.fragment_titulature_setting_row_group);

        final SettingRowView setting = (SettingRowView) view
                .findViewById(R.id.fragment_titulature_own_surname_first);
        // Each row shows the same name parts rendered with a different SurnameFormat, and that
        // format matches the map entry for the row's id, so the label the user picks agrees with
        // the format that is reported.
        setting.setMainText(
                DutchTextFormatter.formatName(initials, insertion,
                        surname, partnerInsertion, partnerSurname, SurnameFormat.SURNAME_PARTNER_SURNAME));
        setting.setMainTextVisibility(true);

        final SettingRowView settingPartner = (SettingRowView) view
                .findViewById(R.id.fragment_titulature_patner_surname_first);
        settingPartner.setMainText(
                DutchTextFormatter.formatName(initials, insertion,
                        surname, partnerInsertion, partnerSurname, SurnameFormat.PARTNER_SURNAME_SURNAME));
        settingPartner.setMainTextVisibility(true);

        // This group is the only field this method adds to monitoredFields.
        final ValidatedField<SingleChoiceGroup> validatedField = new ValidatedField<>(
                settingRowGroup);
        // The validator on the group decides whether the form reports errors through showErrors or
        // clears them through clearErrors.
        validatedField.validators.add(new NotNegativeOneRule());
        validatedField.binder = new SelectionUpdater(this);
        monitoredFields.add(validatedField);
        final TitulatureFragment fragment = this;
        setErrorPresenter(new NestedItemsFragment.ErrorListener<ValidatedField<?>>() {

            @Override
            public void clearErrors(final List<? extends ValidatedField<?>> fields) {
                // checkedId is a view id, not a list index, so it is mapped back to a format
                // through the static table; an id outside the two keys yields null, which is
                // passed to the listener as is.
                int selectedItem = fragment.settingRowGroup.checkedId;
                final SurnameFormat
                        titulature = titulatureByViewId.get(selectedItem);
                fragment.listener.onSelected(titulature);
            }

            @Override
            public void showErrors(final List<? extends ValidatedField<?>> fields) {
                // Takes the first field only; this method registers just the group, so that is the
                // field read here.
                ValidatedField<SingleChoiceGroup> field = ((ValidatedField<SingleChoiceGroup>) fields
                        .get(0));
                String title = fragment.getString(2131887152);
                // The key of the first error is an Integer used as a string resource id for the
                // dialog message.
                String message = fragment
                        .getString(((Integer) field.firstError().getKey()).intValue());
                HostActivity activity = fragment.getHostActivity();
                DialogHelper.DialogBuilder builder = DialogHelper
                        .create(activity, title, message,
                                false);
                // The helper's builder holds either a platform builder or a compat builder; the
                // button is set on whichever is non-null, and its null click handler means tapping
                // it just closes the dialog.
                if (builder.alertBuilder != null) {
                    builder.alertBuilder.setPositiveButton(
                            2131887726, null);
                } else {
                    builder.compatBuilder.setPositiveButton
                            (2131887726, null);
                }
                DialogHelper.show(activity, builder);
            }
        });

    }

    @Override
    public void setupTitle() {
        super.setupTitle();
        setTitle(2131887152);
    }

    @Override
    public Button findContinueButton(final View view) {
        // Supplies the continue button from this fragment's own layout to the form base class.
        return (Button) view.findViewById(R.id.view_signup_registration_titulature_next_button);

    }

    @Override
    public int getTitleResId() {
        return 2131888113;
    }

    @Override
    public int getLayoutResId() {
        return 2131558574;
    }
}
