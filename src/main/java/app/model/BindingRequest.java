package app.model;

/**
 * Passed through to {@link BinderMapper} lookups.
 */
public interface BindingRequest {
}
