package app.model;

/**
 * A parcelled pair that ConfigNetworkSecurityPolicy reads back: field 2 an int, field 3 a string.
 */
public final class CertificateSource {
    final int value;
    final String name;

    public CertificateSource(int value, String name) {
        this.value = value;
        this.name = name;
    }
}
