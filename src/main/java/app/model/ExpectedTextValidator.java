/*
 * Validates text against a stored string, reading it either from a DescriptionRow's getIban value
 * or from a String. Both paths share one rule in isValidText, which fails only when the text is
 * longer than two characters and equal to the stored string.
 */
package app.model;

import android.text.TextUtils;

public final class ExpectedTextValidator extends Validator2 {
    private String expected;

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_must_match;
    }

    @Override
    public final boolean validateView(Object view) {
        return isValidText(((DescriptionRow) view).getIban());
    }

    @Override
    public final boolean validateValue(Object value) {
        return isValidText((String) value);
    }

    public ExpectedTextValidator(String expected) {
        this.expected = expected;
    }

    /**
     * With expected "NL12": "" passes as empty, "NL" passes on length, "NL13" passes as different,
     * and only "NL12" fails.
     */
    private boolean isValidText(String text) {
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        if (text.length() <= 2) {
            return true;
        }
        if (!text.equals(this.expected)) {
            return true;
        }
        return false;
    }
}
