package app.model;

/**
 * The private key specification a KeyMaterial carries.
 */
public interface KeySpecData {
}
