package app.model;

/**
 * The field that an {@link ECPoint}'s coordinates lie in.
 */
public interface ECField {
}
