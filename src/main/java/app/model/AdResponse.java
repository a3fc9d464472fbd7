package app.model;

/**
 * Answer to the banner request; its handler reads it.
 */
public final class AdResponse {
}
