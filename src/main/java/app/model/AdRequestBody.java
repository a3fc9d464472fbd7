package app.model;

/**
 * Body of the banner request: the Base64 (URL-safe) source value, its reference and an extra value.
 */
public final class AdRequestBody {
    public String encodedValue;
    public String referenceValue;
    public String extraValue;
}
