/*
 * Holds the bytes of an ASN.1 OCTET STRING and writes them under tag 0x04; getInstance accepts
 * such a string, its DER bytes or a wrapper whose primitive is one.
 */
package app.model;

import java.io.ByteArrayOutputStream;

/**
 * ASN.1 OCTET STRING.
 */
public abstract class OctetString extends Asn1Encodable3 {
    final byte[] octets;

    OctetString(byte[] octets) {
        if (octets == null) {
            throw new NullPointerException("'octets' cannot be null");
        }
        this.octets = octets;
    }

    /**
     * Accepts an octet string or the DER bytes of one.
     */
    public static OctetString getInstance(Object obj) {
        if (obj == null || obj instanceof OctetString) {
            return (OctetString) obj;
        }
        if (obj instanceof byte[]) {
            // DER bytes are parsed and the result passed back through this method, so bytes of any
            // other type end in the exception below.
            return getInstance(new Asn1Reader((byte[]) obj).readObject());
        }
        if (obj instanceof Asn1Encodable2 && ((Asn1Encodable2) obj).toPrimitive() instanceof OctetString) {
            return (OctetString) ((Asn1Encodable2) obj).toPrimitive();
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public final byte[] getOctets() {
        // The stored array itself is returned, so a caller's changes to it change this string.
        return this.octets;
    }

    @Override
    final void encode(ByteArrayOutputStream out) {
        writeTlv(out, 0x04, this.octets);
    }
}
