/*
 * Accepts empty text, or ten digits made of a 0, a digit from 1 to 9, and then eight more digits.
 */
package app.model;

public final class MobileNumberValidator extends PatternValidator {
    @Override
    public final int getErrorMessageId() {
        return 2131887630;
    }

    public MobileNumberValidator() {
        super("^([0]{1}[1-9]{1}[0-9]{8})$");
    }
}
