package app.model;

/**
 * An authentication factor of a device; type is the name AuthMethod.toFactorType gives.
 */
public final class Factor {
    public String type;
}
