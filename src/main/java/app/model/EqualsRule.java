/*
 * Checks that a field's text equals an expected value, which is either a fixed string or the text
 * of another EditText read again at every check.
 */
package app.model;

import android.widget.EditText;

public final class EqualsRule extends Validator2 {

    public EqualsRule(final String expected) {
        this.expected = expected;
    }

    public EqualsRule(final EditText expected) {
        this.editText = expected;
    }

    private EditText editText;
    private String expected;

    @Override
    public final boolean validateView(final Object value) {
        String actual = ((EditText) value).getText().toString();
        // When built from an EditText, expected is overwritten from it on every call, so the
        // comparison follows later edits to that field.
        if (editText != null) {
            expected = editText.getText().toString();
        }
        // Only expected goes through PhoneNumbers.initials; the actual text is compared exactly as
        // typed.
        return PhoneNumbers.initials(expected).equals(actual);
    }

    @Override
    public final boolean validateValue(final Object value) {
        String actual = (String) value;
        if (editText != null) {
            expected = editText.getText().toString();
        }
        return PhoneNumbers.normalize(expected).equals(actual);
    }

    @Override
    public final int getErrorMessageId() {
        return 2131887286;
    }
}
