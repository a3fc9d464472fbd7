/*
 * Base form page for entering an applicant's email address. Email, name and role come from the
 * arguments in onCreate and from saved state through restoreState, and onSaveState writes them
 * under the same keys. addFields builds the single email field with required and format
 * validators. It adds an EmailFieldListener that copies each valid entry into email and a binder
 * that fills the field from email. The hosting context must implement Listener, as onAttach casts
 * it.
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

public abstract class EmailPage extends FormButtonFragment<TextViewField<?>> {
    static final String EXTRA_ORDER_EMAIL = "EXTRA_REGISTRATION_EMAIL";
    static final String EXTRA_APPLICANT_NAME = "EXTTRA_APPLICANT_NAME";
    static final String EXTRA_APPLICANT_ROLE = "EXTRA_APPLICANT_ROLE";

    private String name;
    /**
     * Protected, so subclasses can read the latest valid entry.
     */
    protected String email;
    protected AccountRole applicantType;
    TextViewField<EditText> emailField;
    protected Listener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement Listener, this cast throws ClassCastException at attach
        // time.
        listener = (Listener) context;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments go through restoreState, so initial values and saved values share one loading
        // path.
        restoreState(getArguments());
    }

    @Override
    public void restoreState(Bundle state) {
        super.restoreState(state);
        if (state != null) {
            email = state.getString(EXTRA_ORDER_EMAIL);
            name = state.getString(EXTRA_APPLICANT_NAME);
            applicantType = (AccountRole) state.getParcelable(EXTRA_APPLICANT_ROLE);
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putString(EXTRA_ORDER_EMAIL, email);
        outState.putString(EXTRA_APPLICANT_NAME, name);
        outState.putParcelable(EXTRA_APPLICANT_ROLE, applicantType);
        super.onSaveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any role other than REKENINGHOUDER, including null, replaces the subheader with one that
        // includes name.
        if (applicantType != AccountRole.REKENINGHOUDER) {
            ((TextView) view.findViewById(R.id.view_registration_email_subText)).setText(getString(R.string.registration_email_coapplicant_subheader, name));
        }
    }

    @Override
    public final Button findContinueButton(View view) {
        return (Button) view.findViewById(R.id.view_registration_contact_normal_next_button);
    }

    @Override
    public void addFields(View view, List<TextViewField<?>> fields) {
        emailField = new TextViewField<>((EditText) view.findViewById(R.id.view_registration_email_editText), (TextView) view.findViewById(R.id.view_registration_email_textView));
        emailField.validators.add(new RequiredValidator());
        emailField.validators.add(new FormatValidator());
        emailField.listeners.add(new EmailFieldListener(this));
        // Writes the current email, which can be null, into the EditText.
        emailField.binder = text -> { text.setText(email); };
        fields.add(emailField);
    }

    public interface Listener {
        void onEmailSubmitted(String email, String name, TriState state);
    }
}
