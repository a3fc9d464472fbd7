package app.model;

import java.text.ParseException;

/**
 * Converts values to and from text. parse reports unreadable text with ParseException.
 */
public interface StringConverter<T> {
    String format(T value);

    T parse(String text) throws ParseException;
}
