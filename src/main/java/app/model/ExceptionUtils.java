package app.model;

/**
 * Passed to each JsonConvertible conversion.
 */
public final class ExceptionUtils {
}
