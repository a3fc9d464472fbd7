/*
 * Rejects missing input from an EditText or a String in two modes chosen by the constructor. The
 * no-argument form rejects only empty text, while the byte form, whose argument is unused, also
 * rejects whitespace-only text.
 */
package app.model;

import android.widget.EditText;

public final class RequiredValidator extends Validator2 {
    // When false, input made up of whitespace only is rejected as well.
    private boolean required;

    @Override
    public final int getErrorMessageId() {
        return 2131887647;
    }

    @Override
    public final boolean validateView(Object input) {
        String value = ((EditText) input).getText().toString();
        boolean empty = android.text.TextUtils.isEmpty(value);
        // With required true this check is skipped, so "  " passes while "" fails; with required
        // false both fail.
        if (!required && (value == null || value.trim().length() == 0)) {
            return false;
        }
        if (!empty) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        boolean empty = android.text.TextUtils.isEmpty(text);
        // The same rule as validateView, applied to plain strings; null counts as empty and fails
        // in both modes.
        if (!required && (text == null || text.trim().length() == 0)) {
            return false;
        }
        if (!empty) {
            return true;
        }
        return false;
    }

    public RequiredValidator() {
        required = true;
    }

    public RequiredValidator(byte b) {
        required = false;
    }
}
