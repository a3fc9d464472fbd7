/*
 * Checks that text is an IBAN: through a TextView or as a String, plus a static check for Dutch
 * ones.
 */
package app.model;

import android.text.TextUtils;
import android.widget.TextView;

// An IBAN whose check digits hold; Dutch.isValid also wants the Dutch country code.
public final class IbanValidator extends Validator2 {

    @Override
    public final boolean validateView(Object view) {
        // The view must be a TextView, or the cast throws.
        return validateValue(((TextView) view).getText().toString());
    }

    @Override
    public final boolean validateValue(Object value) {
        String text = (String) value;
        return !TextUtils.isEmpty(text) && DutchTextFormatter.isIban(text);
    }

    public static final class Dutch {
        private Dutch() {
        }

        public static boolean isValid(String text) {
            // The country check trims and upper-cases, so " nl..." passes it; isIban still gets
            // the untrimmed text.
            return !TextUtils.isEmpty(text) && text.trim().toUpperCase().startsWith("NL") && DutchTextFormatter.isIban(text);
        }
    }
}
