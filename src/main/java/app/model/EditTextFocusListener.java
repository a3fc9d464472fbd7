/*
 * Focus listener for a name field. When the field loses focus, it fills the fragment's initials
 * field with NameFormatter's result for the typed text. This happens only while the initials field
 * is still empty, so initials the user typed are never overwritten.
 */
package app.model;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    private final NameRegistrationFragment fragment;
    private final EditText sourceField;

    public EditTextFocusListener(NameRegistrationFragment nameRegistrationFragment, EditText editText) {
        this.fragment = nameRegistrationFragment;
        this.sourceField = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing; only leaving the field can trigger the fill.
        if (!hasFocus) {
            // Fill the derived field from the source field when it is still empty
            EditText derivedField = this.fragment.initialsField.value;
            String text = derivedField.getText().toString();
            if (text == null || text.isEmpty()) {
                derivedField.setText(NameFormatter.format(this.sourceField.getText().toString()));
            }
        }
    }
}
