/*
 * Immutable wrapper around one String, fixed in the constructor.
 */
package app.model;

/**
 * Holds a text.
 */
public class TextHolder {

    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
