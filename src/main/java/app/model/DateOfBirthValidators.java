/*
 * Assembles, in a fixed order, the validators run on a birth date field: a required check, a date
 * check against an age of zero, and a date check against the age limit for the role. Each date
 * validator reads the EditText's text and reports its own error string id.
 */
package app.model;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import nl.snsbank.snsbankieren.R;

// The rules of the birth date field: filled in, a date as dd-MM-yyyy, and old enough for the role.
final class DateOfBirthValidators {

    private DateOfBirthValidators() {
    }

    static List create(Context context, int minAge, AccountRole role) {
        // Computed once here and captured by the last validator, so every later check uses the
        // same limit.
        final int ageLimit = AppUtils.ageLimit(context, minAge, role);
        List validators = new ArrayList();
        // Added first, so the empty case comes before either date check in the list.
        validators.add(new RequiredValidator());
        validators.add(new Validator2() {
            @Override
            public boolean validateView(Object view) {
                // Casts to EditText, so any other view passed in throws ClassCastException.
                return validateValue(((EditText) view).getText().toString());
            }

            @Override
            public boolean validateValue(Object value) {
                // A date today or earlier is at least 0 years old.
                return AppUtils.isOldEnough(0, (String) value);
            }

            @Override
            public int getErrorMessageId() {
                return R.string.signup_dateOfBirth_invalid_error;
            }
        });
        // Same text handling as the check above, but compared with the computed age limit instead
        // of zero.
        validators.add(new Validator2() {
            @Override
            public boolean validateView(Object view) {
                return validateValue(((EditText) view).getText().toString());
            }

            @Override
            public boolean validateValue(Object value) {
                return AppUtils.isOldEnough(ageLimit, (String) value);
            }

            @Override
            public int getErrorMessageId() {
                return R.string.signup_dateOfBirth_age_error;
            }
        });
        return validators;
    }
}
