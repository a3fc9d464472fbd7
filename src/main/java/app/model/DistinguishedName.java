/*
 * RFC 2253 text is turned into its DER form once, in the constructor, and that decoded object
 * serves as the primitive form.
 */
package app.model;

import javax.security.auth.x500.X500Principal;

/**
 * X.500 name from its RFC 2253 text, e.g. "CN=DeviceKey".
 */
public final class DistinguishedName extends Asn1Encodable2 {
    private final Asn1Encodable3 name;

    public DistinguishedName(String name) {
        // X500Principal throws IllegalArgumentException when the name text is malformed.
        this.name = new Asn1Reader(new X500Principal(name).getEncoded()).readObject();
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        return this.name;
    }
}
