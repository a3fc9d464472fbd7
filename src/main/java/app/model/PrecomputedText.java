package app.model;

/**
 * Input handed to a {@link SpannableString} function.
 */
public interface PrecomputedText {
}
