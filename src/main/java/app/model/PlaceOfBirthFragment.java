/*
 * Form step that collects a place of birth in one EditText field, checked by required, pattern and
 * length validators. PlaceOfBirthTextWatcher copies typed text into placeOfBirth. The field
 * survives recreation through the shared bundle key. When the error presenter clears errors, the
 * current value is passed to the host's Listener.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import java.util.List;
import nl.snsbank.snsbankieren.R;

public final class PlaceOfBirthFragment extends FormButtonFragment<TextViewField<?>>
{
    /**
     * One key for both the arguments and the saved state, so restoreFromBundle reads either bundle
     * the same way.
     */
    private static final String EXTRA_REGISTRATION_PLACEOFBIRTH = "EXTRA_REGISTRATION_PLACEOFBIRTH";
    private Listener listener;
    String placeOfBirth;

    public static PlaceOfBirthFragment newInstance(String placeOfBirth, String formButtonTitle) {
        PlaceOfBirthFragment placeOfBirthFragment = new PlaceOfBirthFragment();
        Bundle extras = new Bundle();
        extras.putString(EXTRA_REGISTRATION_PLACEOFBIRTH, placeOfBirth);
        extras.putString("EXTRA_FORM_CONTINUE_BUTTON_TEXT", formButtonTitle);
        placeOfBirthFragment.setArguments(extras);
        return placeOfBirthFragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Listener, or this cast throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    public final void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Seeds placeOfBirth from the saved state, or else from the arguments set in newInstance,
        // so the field starts with the value passed in.
        restoreFromBundle(savedInstanceState != null ? savedInstanceState : getArguments());
    }

    @Override
    public final void restoreFromBundle(Bundle savedInstanceState) {
        super.restoreFromBundle(savedInstanceState);
        if (savedInstanceState != null) {
            placeOfBirth = savedInstanceState.getString(EXTRA_REGISTRATION_PLACEOFBIRTH);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Written so that restoreFromBundle in onCreate gets the last typed value back after
        // recreation.
        outState.putString(EXTRA_REGISTRATION_PLACEOFBIRTH, placeOfBirth);
    }

    @Override
    public final int getLayoutResId() {
        return 2131558573;
    }

    @Override
    public final int getTitleResId() {
        return 2131888109;
    }

    @Override
    public final Button findContinueButton(View view) {
        return (Button) view.findViewById(R.id.view_signup_registration_placeofbirth_normal_next_button);
    }

    @Override
    public final void addFields(final View view, final List<TextViewField<?>> formFields) {
        EditText editTextView = (EditText) view.findViewById(R.id.view_signup_registration_placeofbirth_editText);
        TextViewField<EditText> textViewField = new TextViewField<>(editTextView,
                (TextView) view.findViewById(R.id.view_signup_registration_placeofbirth_label));
        // Accepts any number of ASCII letters, whitespace, dots, hyphens and apostrophes:
        // "'s-Hertogenbosch" matches, but "Zürich" fails because ü is outside a-z. An empty string
        // also matches, so RequiredValidator is the check that covers empty input.
        Validator2 patternValidator = new PatternValidator("^([a-zA-Z\\s\\.\\-'])*$");
        patternValidator.errorResId = 2131887288;
        textViewField.validators.add(new RequiredValidator());
        textViewField.validators.add(patternValidator);
        textViewField.validators.add(new TextLengthValidator(35));
        // The watcher keeps placeOfBirth in step with the text, which the presenter below then
        // reports.
        textViewField.listeners.add(new PlaceOfBirthTextWatcher(this));
        textViewField.binder = new PlaceOfBirthTextBinder(this);
        textViewField.errorCallback = new ValidationErrorListener(this);
        formFields.add(textViewField);
        // After the standard clearing, the current placeOfBirth goes to the host, so the host
        // learns the value each time errors are cleared.
        setErrorPresenter(new FormErrorPresenter() {
            @Override
            public final void clearErrors(List<? extends TextViewField<?>> errorFields) {
                super.clearErrors(errorFields);
                listener.onPlaceOfBirthChanged(placeOfBirth);
            }

            @Override
            public final AppBaseActivity getActivity() {
                return (AppBaseActivity) PlaceOfBirthFragment.this.getActivity();
            }
        });
    }

    @Override
    public final void onResume() {
        super.onResume();
        setTitle(2131887128);
    }

    public interface Listener {
        void onPlaceOfBirthChanged(String str);
    }
}
