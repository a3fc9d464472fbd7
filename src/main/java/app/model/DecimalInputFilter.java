/*
 * Input filter for amounts that use a comma as the decimal separator. It builds the text the edit
 * would produce, drops periods, and allows at most maxLength integer digits and two decimals.
 * Returning inserted accepts the edit, possibly with a period turned into a comma; returning the
 * replaced slice leaves the field unchanged.
 */
package app.model;

import android.text.InputFilter;
import android.text.Spanned;

public final class DecimalInputFilter implements InputFilter {
    private final int maxLength;

    public DecimalInputFilter(int decimalLength) {
        this.maxLength = decimalLength;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        String replaced = dest.subSequence(dstart, dend).toString();
        // The edit counts as one typed character when the source is one character long, or when
        // removing the replaced text, used as a regex, from the insertion leaves one character.
        // Only then is a period turned into a comma.
        boolean containsDot = source.length() == 1 || inserted.replaceAll(replaced, "").length() == 1;
        if (containsDot) {
            inserted = inserted.replace(".", ",");
        }
        StringBuilder modifiedDest = new StringBuilder();
        // Copies dest without the replaced range, then inserts the new text at dstart.
        for (int i = 0; i < dest.length(); i++) {
            if (i < dstart || i >= dend) {
                modifiedDest.append(dest.charAt(i));
            }
        }
        modifiedDest.insert(dstart, inserted);
        String resultDigits = modifiedDest.toString().replace(".", "");
        boolean isValid = true;
        if (resultDigits.contains(",")) {
            String[] split = resultDigits.split(",");
            String integerString = "";
            String decimalString = "";
            int length = split.length;
            if (length != 1) {
                if (length == 2) {
                    integerString = split[0];
                    decimalString = split[1];
                }
            } else if (!resultDigits.startsWith(",")) {
                integerString = split[0];
            } else {
                decimalString = split[0];
            }
            // With maxLength 5, 12,34 passes, 12,345 fails on decimals, 123456,1 fails on integer
            // digits, and a second comma always fails.
            if (resultDigits.length() - resultDigits.replaceAll(",", "").length() != 1 || decimalString.length() > 2 || integerString.length() > this.maxLength) {
                isValid = false;
            }
        } else if (resultDigits.length() > this.maxLength) {
            isValid = false;
        }
        return isValid ? inserted : replaced;
    }
}
