package app.model;

/**
 * An activity hosting a signing that names the signing method in method-specific errors.
 */
public interface SigningHost {
    String methodLabel();
}
