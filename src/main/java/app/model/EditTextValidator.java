/*
 * Validates text, either a raw string or an EditText's content, by converting it to a comparable
 * value and comparing that with a fixed reference using one of five relations. Text that fails to
 * convert is logged through ErrorReporter with the text attached, and it counts as invalid.
 */
package app.model;

import java.lang.Comparable;

import android.widget.EditText;
import java.text.ParseException;

public final class EditTextValidator<T extends Comparable<? super T>> extends Validator2 {
    private StringConverter<T> converter;
    private Comparison comparison;
    /**
     * The value that every input is compared against with compareTo.
     */
    private T reference;

    public enum Comparison {
        EQUAL,
        GREATER,
        GREATER_OR_EQUAL,
        LESS,
        LESS_OR_EQUAL
    }

    public EditTextValidator(StringConverter<T> stringConverter, T reference, Comparison comparison) {
        this.converter = stringConverter;
        this.reference = reference;
        this.comparison = comparison;
    }

    private boolean isValid(String text) {
        T value;
        try {
            value = this.converter.parse(text);
        } catch (ParseException e) {
            // The text that failed to convert is attached under the key value before the exception
            // is logged.
            ErrorReporter.getInstance().core.setKey("value", text);
            ErrorReporter.getInstance().logException(e);
            return false;
        }
        // A converter that returns null makes the input invalid without any comparison.
        if (value == null) {
            return false;
        }
        Comparison comparison = this.comparison;
        if (comparison == Comparison.EQUAL) {
            if (value.compareTo(this.reference) == 0) {
                return true;
            }
            return false;
        } else if (comparison == Comparison.GREATER) {
            if (value.compareTo(this.reference) > 0) {
                return true;
            }
            return false;
        } else if (comparison == Comparison.GREATER_OR_EQUAL) {
            if (value.compareTo(this.reference) >= 0) {
                return true;
            }
            return false;
        } else if (comparison == Comparison.LESS) {
            if (value.compareTo(this.reference) < 0) {
                return true;
            }
            return false;
        } else if (comparison != Comparison.LESS_OR_EQUAL || value.compareTo(this.reference) > 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override // app.model.Validator2
    public final boolean validateValue(Object value) {
        return isValid((String) value);
    }

    @Override // app.model.Validator2
    public final boolean validateView(Object input) {
        // Casts the input to EditText, so any other view type throws ClassCastException.
        return isValid(((EditText) input).getText().toString());
    }

    @Override // app.model.Validator2
    public final int getErrorMessageId() {
        return 2131887630;
    }
}
