package app.model;

/**
 * OCTET STRING written in DER.
 */
public final class DerOctetString extends OctetString {
    public DerOctetString(byte[] octets) {
        super(octets);
    }
}
