/*
 * Converts between Integer values and their decimal text.
 */
package app.model;

import java.text.ParseException;

public final class IntegerConverter implements StringConverter {

    @Override
    public final String format(final Object value) {
        // value must be an Integer, otherwise the cast throws ClassCastException.
        return ((Integer) value).toString();
    }

    @Override
    public final Object parse(final String value) throws ParseException {
        return parseInt(value);
    }

    private static Integer parseInt(final String value) throws ParseException {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException exception) {
            ErrorReporter.getInstance().core.metadata.setKey("value", value);
            ErrorReporter.getInstance().logException(exception);
            throw new ParseException(exception.getMessage(), 0);
        }
    }

}
