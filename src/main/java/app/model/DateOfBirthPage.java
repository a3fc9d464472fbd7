/*
 * Form page that collects a date of birth and hands it to the hosting activity. newInstance packs
 * the initial date, minimum age, role and button text into the arguments. onCreate reads them, and
 * restoreState also reloads date and role from a bundle written by onSaveState. Once the view
 * exists, the field gets a hint and a click handler built from a suggested date. addFields wires
 * validators built from minAge and applicantType, plus a DateOfBirthFieldListener that stores each
 * valid parse in dateOfBirth. It also installs an error presenter that forwards dateOfBirth to the
 * Listener each time errors are cleared.
 */
package app.model;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;

public final class DateOfBirthPage extends FormButtonFragment<TextViewField<?>> {
    private static final String EXTRA_REGISTRATION_MINAGE = "EXTRA_REGISTRATION_MINAGE";
    private static final String EXTRA_REGISTRATION_DATEOFBIRTH = "EXTRA_REGISTRATION_DATEOFBIRTH";
    private static final String EXTRA_REGISTRATION_ROLE = "EXTRA_REGISTRATION_ROLE";
    EditText dateOfBirthField;
    Calendar dateOfBirth;
    private int minAge;
    private AccountRole applicantType;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private Listener listener;

    public static DateOfBirthPage newInstance(Calendar dob, int minAge, AccountRole role, String buttonText) {
        DateOfBirthPage page = new DateOfBirthPage();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_REGISTRATION_DATEOFBIRTH, dob);
        args.putInt(EXTRA_REGISTRATION_MINAGE, minAge);
        args.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", buttonText);
        args.putParcelable(EXTRA_REGISTRATION_ROLE, role);
        page.setArguments(args);
        return page;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host context does not implement Listener, this cast throws ClassCastException at
        // attach time.
        listener = (Listener) context;
    }

    @Override
    public void onDetach() {
        // Cleared so the detached host is no longer referenced; the error presenter reads this
        // field only when it is called.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Uses the same keys as newInstance, so restoreState can read either the arguments or a
        // saved bundle.
        outState.putSerializable(EXTRA_REGISTRATION_DATEOFBIRTH, dateOfBirth);
        outState.putParcelable(EXTRA_REGISTRATION_ROLE, applicantType);
        super.onSaveState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dateOfBirth = (Calendar) getArguments().getSerializable(EXTRA_REGISTRATION_DATEOFBIRTH);
        minAge = getArguments().getInt(EXTRA_REGISTRATION_MINAGE);
        // This call is where applicantType is first set, and addFields passes it to the
        // validators.
        restoreState(getArguments());
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        // A null bundle leaves the current values as they are.
        if (state != null) {
            dateOfBirth = (Calendar) state.getSerializable(EXTRA_REGISTRATION_DATEOFBIRTH);
            applicantType = (AccountRole) state.getParcelable(EXTRA_REGISTRATION_ROLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateOfBirthField = (EditText) view.findViewById(R.id.view_signup_registration_dateofbirth_editText);
        Calendar initialDate = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        initialDate.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        // The current Europe/Amsterdam time, shifted by DateUtils.millisOffset, is the base for
        // the suggested date.
        initialDate.setTimeInMillis(initialDate.getTimeInMillis() + DateUtils.millisOffset);
        // Suggested date: 1 January, 30 years ago
        initialDate.add(Calendar.YEAR, -30);
        // MONTH is zero-based, so 0 is January; for a current year Y the suggestion becomes 1
        // January of Y-30.
        initialDate.set(Calendar.MONTH, 0);
        initialDate.set(Calendar.DAY_OF_MONTH, 1);
        // Formats the suggestion with the NUMERIC pattern in the same zone, so the hint shows the
        // same day the calendar holds.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DateUtils.FormatPattern.NUMERIC.toString(), DutchTextFormatter.getLocale());
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String dateHint = dateFormat.format(initialDate.getTime());
        dateOfBirthField.setHint(dateHint);
        // Tapping the field gives the opener this suggested calendar.
        dateOfBirthField.setOnClickListener(new DatePickerOpener(this, initialDate));
        dateSetListener = new DateSetListener2(this);
    }

    @Override
    public final Button findContinueButton(View view) {
        return (Button) view.findViewById(R.id.view_signup_registration_dateofbirth_normal_next_button);
    }

    @Override
    public void addFields(View view, List<TextViewField<?>> fields) {
        // Looks up the same EditText that onViewCreated stores in dateOfBirthField.
        EditText dateOfBirthText = (EditText) view.findViewById(R.id.view_signup_registration_dateofbirth_editText);
        TextViewField<EditText> dateOfBirthInput = new TextViewField<>(dateOfBirthText,
                (TextView) view.findViewById(R.id.view_signup_registration_dateOfBirth_label));
        // The validators depend on minAge and applicantType, so both must already be loaded when
        // fields are added.
        List validators = DateOfBirthValidators.create(getContext(), this.minAge, this.applicantType);
        dateOfBirthInput.validators.addAll(validators);
        DateOfBirthFieldListener fieldListener = new DateOfBirthFieldListener(this);
        dateOfBirthInput.listeners.add(fieldListener);
        dateOfBirthInput.binder = new DateTextBinder2(this);
        fields.add(dateOfBirthInput);
        // Local alias used inside the anonymous presenter to read listener and dateOfBirth.
        DateOfBirthPage page = this;
        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public void clearErrors(List<? extends TextViewField<?>> fields) {
                super.clearErrors(fields);
                // Sends the current dateOfBirth, which may still be the value passed to
                // newInstance if no valid entry has been parsed.
                page.listener.onDateSelected(page.dateOfBirth);
            }

            @Override
            public AppBaseActivity getActivity() {
                // Assumes the hosting activity is an AppBaseActivity.
                return (AppBaseActivity) page.getActivity();
            }
        });
    }

    @Override
    public void setupView() {
        super.setupView();
        // The signup header set here differs from the resource that getTitleResource returns.
        setTitle(R.string.signup_dateOfBirth_header);
    }

    @Override
    public int getTitleResource() {
        return R.string.global_dateofbirth_title;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.view_signup_registration_dateofbirth;
    }

    /**
     * The hosting context must implement this; it receives the date each time the form's errors
     * are cleared.
     */
    public interface Listener {
        void onDateSelected(Calendar date);
    }
}
