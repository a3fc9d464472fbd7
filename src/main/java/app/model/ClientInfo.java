/*
 * Holds client and device attributes behind abstract accessors, all of them strings except the
 * Integer sdkLevel. A concrete subclass supplies the storage for these values and a Builder whose
 * setters each return the builder, so calls chain before build().
 */
package app.model;

public abstract class ClientInfo {

    /**
     * Each setter matches one accessor of the outer class, and build() produces the ClientInfo
     * from the values that were set.
     */
    public abstract static class Builder {
        public abstract Builder setCountry(String country);

        public abstract ClientInfo build();

        public abstract Builder setHardware(String hardware);

        public abstract Builder setDevice(String device);

        public abstract Builder setFingerprint(String fingerprint);

        public abstract Builder setLocale(String locale);

        public abstract Builder setManufacturer(String manufacturer);

        public abstract Builder setModel(String model);

        public abstract Builder setSdkLevel(Integer sdkLevel);

        public abstract Builder setCarrier(String carrier);

        public abstract Builder setProduct(String product);

        public abstract Builder setBuildId(String buildId);

        public abstract Builder setAppBuild(String appBuild);
    }

    public abstract Integer sdkLevel();

    public abstract String country();

    public abstract String hardware();

    public abstract String device();

    public abstract String fingerprint();

    public abstract String locale();

    public abstract String manufacturer();

    public abstract String model();

    public abstract String carrier();

    public abstract String product();

    public abstract String buildId();

    public abstract String appBuild();
}
