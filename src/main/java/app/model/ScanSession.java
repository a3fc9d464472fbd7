/*
 * Checks a value against validators in list order and stops at the first rejection; an empty list
 * accepts any value.
 */
package app.model;

import java.util.List;

public final class ScanSession {

    private ScanSession() {
    }

    // True when every validator accepts the value.
    public static boolean validate(List<Validator2> validators, String value) {
        for (Validator2 validator : validators) {
            if (!validator.validateValue(value)) {
                return false;
            }
        }
        return true;
    }
}
