package app.model;

import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

// The rules of the citizen service number (BSN) field: filled in, nine digits that pass the
// eleven test, and not the number of another applicant of the same application.
final class SsnValidators {

    private SsnValidators() {
    }

    static List create(Context context, final List<String> excluded, String usedMessage, ApplicantType applicantRole) {
        List validators = new ArrayList();
        validators.add(new RequiredValidator());
        validators.add(new Validator2() {
            @Override
            public boolean validateView(Object view) {
                return validateValue(((EditText) view).getText().toString());
            }

            @Override
            public boolean validateValue(Object value) {
                return isValid((String) value);
            }
        });
        validators.add(new Validator2() {
            @Override
            public boolean validateView(Object view) {
                return validateValue(((EditText) view).getText().toString());
            }

            @Override
            public boolean validateValue(Object value) {
                return excluded == null || !excluded.contains(value);
            }
        });
        return validators;
    }

    // Eleven test: 9*d1 + 8*d2 + ... + 2*d8 - d9 is a multiple of 11.
    static boolean isValid(String ssn) {
        if (ssn == null || !ssn.matches("\\d{9}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 8; i++) {
            sum += (9 - i) * (ssn.charAt(i) - '0');
        }
        sum -= ssn.charAt(8) - '0';
        return sum % 11 == 0;
    }
}
