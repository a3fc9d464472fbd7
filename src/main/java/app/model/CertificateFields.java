/*
 * Represents a five-part ASN.1 sequence: a leading version integer or object identifier, a serial
 * integer, two sequences of octet strings, and a sequence whose first octet string is the tail.
 * getInstance parses an existing structure through the private constructor, and the public
 * constructor builds one from short arrays whose values are byte values. toPrimitive writes the
 * fields back out in the order the parser reads them. The short getters convert the stored bytes
 * back to shorts on each call.
 */
package app.model;

import java.util.Vector;

public final class CertificateFields extends Asn1Encodable2 {
    /**
     * Holds the leading integer when one is present. toPrimitive writes it if non-null and
     * otherwise writes oid, so the public constructor, which sets it to 0, always produces a
     * leading integer.
     */
    private Asn1Integer version;
    public Asn1Integer serial;
    private byte[][] firstBlocks;
    private byte[][] secondBlocks;
    private byte[] tail;
    private BagAttributeKey oid;

    /**
     * Reads elements 0 to 4 by position. Elements 3 and 4 are cast straight to Asn1Reader rather
     * than converted with getInstance, so they must already be reader objects or the cast throws.
     */
    private CertificateFields(Asn1Reader asn1Reader) {
        int i;
        // The first element is either a version number or an object identifier.
        if (asn1Reader.get(0) instanceof Asn1Integer) {
            this.version = Asn1Integer.getInstance(asn1Reader.get(0));
        } else {
            this.oid = BagAttributeKey.getInstance(asn1Reader.get(0));
        }
        this.serial = Asn1Integer.getInstance(asn1Reader.get(1));
        Asn1Reader asn1Reader2 = Asn1Reader.getInstance(asn1Reader.get(2));
        this.firstBlocks = new byte[asn1Reader2.size()][];
        for (i = 0; i < asn1Reader2.size(); i++) {
            this.firstBlocks[i] = OctetString.getInstance(asn1Reader2.get(i)).getOctets();
        }
        Asn1Reader asn1Reader3 = (Asn1Reader) asn1Reader.get(3);
        this.secondBlocks = new byte[asn1Reader3.size()][];
        for (i = 0; i < asn1Reader3.size(); i++) {
            this.secondBlocks[i] = OctetString.getInstance(asn1Reader3.get(i)).getOctets();
        }
        // Only the first element of the fifth sequence is read; any further elements are dropped
        // and are not written back by toPrimitive.
        this.tail = OctetString.getInstance(((Asn1Reader) asn1Reader.get(4)).get(0)).getOctets();
    }

    public CertificateFields(int serial, short[][] firstBlocks, short[][] secondBlocks, short[] tail) {
        this.version = new Asn1Integer(0L);
        this.serial = new Asn1Integer(serial);
        this.firstBlocks = ShortArrays.toBytes(firstBlocks);
        this.secondBlocks = ShortArrays.toBytes(secondBlocks);
        // Each short is narrowed to its low 8 bits, so 200 is stored as -56 and getTail returns
        // 200 again, while 300 would be stored as 44.
        byte[] tailBytes = new byte[tail.length];
        for (int index = 0; index < tail.length; index++) {
            tailBytes[index] = (byte) tail[index];
        }
        this.tail = tailBytes;
    }

    /**
     * A null argument yields null instead of an exception.
     */
    public static CertificateFields getInstance(java.lang.Object obj) {
        if (obj != null) {
            return new CertificateFields(Asn1Reader.getInstance(obj));
        }
        return null;
    }

    public final short[][] getFirst() {
        return ShortArrays.toShorts(this.firstBlocks);
    }

    public final short[][] getSecond() {
        return ShortArrays.toShorts(this.secondBlocks);
    }

    public final short[] getTail() {
        byte[] bArr = this.tail;
        short[] sArr = new short[bArr.length];
        for (int i = 0; i < bArr.length; i++) {
            // Masking with 255 reads the byte as unsigned, so the stored -56 comes back as 200.
            sArr[i] = (short) (bArr[i] & 255);
        }
        return sArr;
    }

    @Override // app.model.Asn1Encodable2
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector asn1EncodableVector = new Asn1EncodableVector();
        if (this.version != null) {
            Vector vector = asn1EncodableVector.elements;
            Asn1Integer asn1Integer = this.version;
            vector.addElement(asn1Integer);
        } else {
            Vector vector2 = asn1EncodableVector.elements;
            BagAttributeKey bagAttributeKey = this.oid;
            vector2.addElement(bagAttributeKey);
        }
        Vector vector3 = asn1EncodableVector.elements;
        Asn1Integer asn1Integer2 = this.serial;
        vector3.addElement(asn1Integer2);
        Asn1EncodableVector asn1EncodableVector2 = new Asn1EncodableVector();
        for (int i = 0; i < this.firstBlocks.length; i++) {
            Vector vector4 = asn1EncodableVector2.elements;
            DerOctetString derOctetString = new DerOctetString(this.firstBlocks[i]);
            vector4.addElement(derOctetString);
        }
        Asn1Sequence asn1Sequence = new Asn1Sequence(asn1EncodableVector2);
        Vector vector5 = asn1EncodableVector.elements;
        vector5.addElement(asn1Sequence);
        Asn1EncodableVector asn1EncodableVector3 = new Asn1EncodableVector();
        for (int i2 = 0; i2 < this.secondBlocks.length; i2++) {
            Vector vector6 = asn1EncodableVector3.elements;
            DerOctetString derOctetString2 = new DerOctetString(this.secondBlocks[i2]);
            vector6.addElement(derOctetString2);
        }
        Asn1Sequence asn1Sequence2 = new Asn1Sequence(asn1EncodableVector3);
        Vector vector7 = asn1EncodableVector.elements;
        vector7.addElement(asn1Sequence2);
        Asn1EncodableVector asn1EncodableVector4 = new Asn1EncodableVector();
        Vector vector8 = asn1EncodableVector4.elements;
        DerOctetString derOctetString3 = new DerOctetString(this.tail);
        vector8.addElement(derOctetString3);
        Asn1Sequence asn1Sequence3 = new Asn1Sequence(asn1EncodableVector4);
        Vector vector9 = asn1EncodableVector.elements;
        vector9.addElement(asn1Sequence3);
        return new Asn1Sequence(asn1EncodableVector);
    }
}
