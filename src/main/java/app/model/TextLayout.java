/*
 * Thin subclass that passes its text unchanged to TextHolder.
 */
package app.model;

public final class TextLayout extends TextHolder {

    public TextLayout(String text) {
        super(text);
    }
}
