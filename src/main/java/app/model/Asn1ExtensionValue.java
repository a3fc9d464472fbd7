/*
 * Converts between an ASN.1 sequence holding an octet string plus an optional integer and an
 * object with a copied byte array and an int. A sequence of any size other than 2 yields 12, and
 * encoding leaves the integer out when it is 12, so that value never appears in the encoding.
 */
package app.model;

import java.math.BigInteger;

public class Asn1ExtensionValue extends Asn1Encodable2 {
    public byte[] octets;
    public int number;

    public static Asn1ExtensionValue getInstance(Object obj) {
        if (obj instanceof Asn1ExtensionValue) {
            return (Asn1ExtensionValue) obj;
        }
        return obj != null ? new Asn1ExtensionValue(Asn1Reader.getInstance(obj)) : null;
    }

    private Asn1ExtensionValue(Asn1Reader asn1Reader) {
        this.octets = OctetString.getInstance(asn1Reader.get(0)).getOctets();
        if (asn1Reader.size() == 2) {
            this.number = new BigInteger(Asn1Integer.getInstance(asn1Reader.get(1)).valueBytes).intValue();
        } else {
            this.number = 12;
        }
    }

    /**
     * The array is copied, so later changes to the caller's array do not reach this object; a null
     * array stays null.
     */
    public Asn1ExtensionValue(byte[] octets, int number) {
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
