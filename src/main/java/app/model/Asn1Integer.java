/*
 * Holds an ASN.1 INTEGER as raw content bytes, built from a number or from decoded DER contents,
 * and writes it back under tag 0x02.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

/**
 * ASN.1 INTEGER, kept as its two's-complement big-endian content bytes.
 */
public final class Asn1Integer extends Asn1Encodable3 {
    public final byte[] valueBytes;

    public Asn1Integer(long value) {
        this(BigInteger.valueOf(value));
    }

    public Asn1Integer(BigInteger value) {
        // toByteArray gives the minimal two's-complement form; for example, 128 becomes 0x00 0x80
        // so the sign bit stays clear.
        this.valueBytes = value.toByteArray();
    }

    Asn1Integer(byte[] contents) {
        if (contents.length == 0) {
            throw new IllegalArgumentException("malformed integer");
        }
        // Copies the contents so later changes to the source array cannot alter the value; INTEGER
        // needs at least one byte, so empty contents are rejected.
        this.valueBytes = contents.clone();
    }

    public static Asn1Integer getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }
        if (obj instanceof Asn1Encodable2 && ((Asn1Encodable2) obj).toPrimitive() instanceof Asn1Integer) {
            return (Asn1Integer) ((Asn1Encodable2) obj).toPrimitive();
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public final BigInteger getValue() {
        return new BigInteger(this.valueBytes);
    }

    @Override
    final void encode(ByteArrayOutputStream out) {
        writeTlv(out, 0x02, this.valueBytes);
    }
}
