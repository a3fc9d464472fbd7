package app.model;

/**
 * The second listener type WebViewMethodCalledOnWrongThreadViolation joins; nothing calls it through
 * this type.
 */
public interface GenericInflater {
}
