/*
 * Checks an EditText's text or a plain String against a stored value, with both methods applying
 * the same rule: only non-empty text equal to that value fails, so empty input and any other text
 * pass.
 */
package app.model;

import android.text.TextUtils;
import android.widget.EditText;

public final class ExpectedValueValidator extends Validator2 {
    private String expectedValue;

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_must_match;
    }

    @Override
    public final boolean validateView(Object view) {
        // view must be an EditText.
        String value = ((EditText) view).getText().toString();
        // A null expectedValue never equals a String, so every input then passes.
        if (!TextUtils.isEmpty(value) && value.equals(this.expectedValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        if (!TextUtils.isEmpty(text) && text.equals(this.expectedValue)) {
            return false;
        }
        return true;
    }

    public ExpectedValueValidator(String expectedValue) {
        this.expectedValue = expectedValue;
    }
}
