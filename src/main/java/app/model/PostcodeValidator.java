/*
 * Accepts four digits not starting with 0, one whitespace character and two uppercase letters,
 * such as "1234 AB", but not "0123 AB" or "1234AB".
 */
package app.model;

public final class PostcodeValidator extends PatternValidator {
    public PostcodeValidator() {
        super("^([1-9]{1}[0-9]{3}\\s[A-Z]{2})$");
    }

    @Override
    public final int getErrorMessageId() {
        return R.string.rl_ui_validation_invalid_postalcode;
    }
}
