package app.model;

/**
 * Function from an input to a value.
 */
public interface SpannableString {
    Object apply(PrecomputedText input);
}
