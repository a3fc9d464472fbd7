/*
 * Holds two byte arrays as a version-0 ASN.1 sequence of two octet strings. Instances come from
 * raw arrays or from a parsed sequence via fromObject, and toPrimitive writes the same layout
 * back. Both paths copy the arrays, so later changes to the caller's or parser's buffers do not
 * reach the stored fields. A sequence built by toPrimitive has the shape the parsing constructor
 * expects, so encoding and decoding round-trip.
 */
package app.model;

import java.math.BigInteger;

public final class KeyPair2 extends Asn1Encodable2 {
    public final byte[] second;
    public final byte[] first;

    /**
     * bArr becomes first and bArr2 becomes second; each is copied element by element, and a null
     * argument leaves its field null.
     */
    public KeyPair2(byte[] bArr, byte[] bArr2) {
        byte[] bArr3;
        byte[] bArr4 = null;
        if (bArr == null) {
            bArr3 = null;
        } else {
            bArr3 = new byte[bArr.length];
            System.arraycopy(bArr, 0, bArr3, 0, bArr.length);
        }
        this.first = bArr3;
        if (bArr2 != null) {
            bArr4 = new byte[bArr2.length];
            System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
        }
        this.second = bArr4;
    }

    /**
     * Expects element 0 to be an integer and elements 1 and 2 to be octet strings.
     */
    private KeyPair2(Asn1Reader asn1Reader) {
        BigInteger value = BigInteger.valueOf(0);
        Asn1Integer read = Asn1Integer.getInstance(asn1Reader.elementAt(0));
        // The version integer must be exactly zero; any other value throws
        // IllegalArgumentException before either field is read.
        if (new BigInteger(read.valueBytes).equals(value)) {
            byte[] octets = OctetString.getInstance(asn1Reader.elementAt(1)).getOctets();
            byte[] secondCopy = null;
            byte[] firstCopy;
            if (octets == null) {
                firstCopy = null;
            } else {
                firstCopy = new byte[octets.length];
                System.arraycopy(octets, 0, firstCopy, 0, octets.length);
            }
            this.first = firstCopy;
            // Element 2 fills second, matching the order in which toPrimitive writes first and
            // then second.
            byte[] secondOctets = OctetString.getInstance(asn1Reader.elementAt(2)).getOctets();
            if (secondOctets != null) {
                secondCopy = new byte[secondOctets.length];
                System.arraycopy(secondOctets, 0, secondCopy, 0, secondOctets.length);
            }
            this.second = secondCopy;
            return;
        }
        throw new IllegalArgumentException("unknown version of sequence");
    }

    /**
     * A null argument returns null instead of throwing; anything else goes through Asn1Reader.from
     * and may fail there.
     */
    public static KeyPair2 fromObject(Object obj) {
        if (obj != null) {
            return new KeyPair2(Asn1Reader.from(obj));
        }
        return null;
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        // The order is version 0, first, then second; the parsing constructor relies on this
        // order.
        Asn1EncodableVector elements = new Asn1EncodableVector();
        elements.elements.addElement(new Asn1Integer(0L));
        elements.elements.addElement(new DerOctetString(this.first));
        elements.elements.addElement(new DerOctetString(this.second));
        return new Asn1Sequence(elements);
    }  
}
