/*
 * Requires text longer than two characters, taken from a DescriptionRow's getIban for views or
 * given directly as a string.
 */
package app.model;

import android.text.TextUtils;

public final class MinLengthRule extends Validator2 {

    @Override
    public final int getErrorMessageId() {
        return (R.string.form_error_expected_length);
    }

    @Override
    public final boolean validateView(final Object row) {
        DescriptionRow row2 = (DescriptionRow) row;
        String value = row2.getIban();
        // Null or empty text fails. Otherwise "ab" (length 2) fails and "abc" (length 3) passes.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        return (value.length() > 2);
    }

    @Override
    public final boolean validateValue(final Object value) {
        String text = (String) value;
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        return (text.length() > 2);
    }

}
