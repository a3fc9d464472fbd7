package app.model;

/**
 * A way to authenticate or sign. The ordinal is what bundles and parcels carry, so the order
 * stays fixed.
 */
public enum AuthMethod {
    PINCODE(true),
    FINGERPRINT(true),
    DEVICE_BINDING(false),
    DIGIPASS(true),
    DIGICODE(true),
    PHONE_NUMBER(true);

    /**
     * Whether signing is done once this method succeeds; otherwise the next method follows.
     */
    public final boolean completesSigning;

    AuthMethod(boolean completesSigning) {
        this.completesSigning = completesSigning;
    }

    /**
     * The factor type a registered device lists for this method, enabled or not.
     */
    public final String toFactorType(boolean enabled) {
        return enabled ? name() : name() + "_DISABLED";
    }
}
