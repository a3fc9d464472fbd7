/*
 * Checks text length against optional lower and upper bounds, both for an EditText's current text
 * and for a String value; both routes share isValid.
 */
package app.model;

import android.text.TextUtils;
import android.widget.EditText;

public final class TextLengthValidator extends Validator2 {
    private Integer maxLength;
    private Integer minLength;

    @Override
    public final boolean validateView(Object view) {
        return isValid(((EditText) view).getText().toString());
    }

    @Override
    public final boolean validateValue(Object value) {
        return isValid((String) value);
    }

    public TextLengthValidator(int minLength, int maxLength) {
        this.minLength = Integer.valueOf(minLength);
        this.maxLength = Integer.valueOf(maxLength);
    }

    public TextLengthValidator(int maxLength) {
        // A minimum of 0 leaves only the maximum checked.
        this(0, maxLength);
    }

    // A non-positive limit is not checked
    private boolean isValid(String text) {
        boolean tooLong = false;
        // Null or empty text passes even when a minimum is set.
        if (TextUtils.isEmpty(text)) {
            return true;
        }
        boolean tooShort = this.minLength.intValue() > 0 && text.length() < this.minLength.intValue();
        if (this.maxLength.intValue() > 0 && text.length() > this.maxLength.intValue()) {
            tooLong = true;
        }
        // Example with limits 3 and 10: "ab" fails, "abc" passes, and any 11-character text fails.
        return !(tooShort | tooLong);
    }

    @Override
    public final int getErrorMessageId() {
        return 2131887630;
    }
}
