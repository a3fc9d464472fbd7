/*
 * Rejects a value that matches any entry of the fixed FORBIDDEN list, whether it comes from an
 * EditText or is given as a plain string.
 */
package app.model;

import android.widget.EditText;

public final class ForbiddenValueRule extends Validator2 {

    private static final String[] FORBIDDEN = {"", "", "", ""};

    @Override
    public final int getErrorMessageId() {
        return 2131887285;
    }

    @Override
    public final boolean validateView(final Object value) {
        String actual = ((EditText) value).getText().toString();
        // Text from the view is lowercased with the app locale before matching, while
        // validateValue compares the string as given.
        if (actual != null) {
            actual = actual.toLowerCase(LocaleHelper.getLocale());
        }
        return isAllowed(actual);
    }

    @Override
    public final boolean validateValue(final Object value) {
        return isAllowed((String) value);
    }

    private static boolean isAllowed(final String actual) {
        boolean result = true;
        // Scans the whole list without stopping early. Any exact match makes the result false, and
        // a null value matches no entry, so it passes.
        for (String value: FORBIDDEN) {
            if (value.equals(actual)) {
                result = false;
            }
        }
        return result;
    }

}
