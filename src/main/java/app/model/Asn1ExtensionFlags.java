/*
 * Maps an ASN.1 sequence of an octet string and an optional integer to a byte array and an int,
 * and back. Parsing fills the int from the second element or falls back to 12. toPrimitive drops
 * the integer when it equals 12, so the default round-trips as a one-element sequence.
 */
package app.model;

import java.math.BigInteger;

public class Asn1ExtensionFlags extends Asn1Encodable2 {
    public byte[] octets;
    public int number;

    public static Asn1ExtensionFlags getInstance(Object obj) {
        if (obj instanceof Asn1ExtensionFlags) {
            return (Asn1ExtensionFlags) obj;
        }
        return obj != null ? new Asn1ExtensionFlags(Asn1Reader.getInstance(obj)) : null;
    }

    private Asn1ExtensionFlags(Asn1Reader asn1Reader) {
        this.octets = OctetString.getInstance(asn1Reader.get(0)).getOctets();
        if (asn1Reader.size() == 2) {
            // The value bytes are read as a signed big-endian number, and intValue keeps only the
            // low 32 bits.
            this.number = new BigInteger(Asn1Integer.getInstance(asn1Reader.get(1)).valueBytes).intValue();
        } else {
            this.number = 12;
        }
    }

    public Asn1ExtensionFlags(byte[] octets, int number) {
        byte[] copy;
        if (octets == null) {
            copy = null;
        } else {
            copy = new byte[octets.length];
            System.arraycopy(octets, 0, copy, 0, octets.length);
        }
        this.octets = copy;
        this.number = number;
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.elements.addElement(new DerOctetString(this.octets));
        // 12 is the default and is left out of the encoding
        if (this.number != 12) {
            vector.elements.addElement(new Asn1Integer(this.number));
        }
        return new Asn1Sequence(vector);
    }
}
