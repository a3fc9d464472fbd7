package app.model;

import java.io.ByteArrayOutputStream;

/**
 * An ASN.1 value of the application class: its tag number, whether it is constructed, and its
 * encoded contents. fromByteArray reads the one DER value that bytes hold.
 */
public abstract class Asn1Object extends Asn1Encodable3 {
    final boolean constructed;
    final int tag;
    final byte[] contents;

    protected Asn1Object(boolean constructed, int tag, byte[] contents) {
        this.constructed = constructed;
        this.tag = tag;
        this.contents = contents;
    }

    /** Malformed input, or bytes left over after the value, throw IllegalArgumentException. */
    public static Asn1Encodable3 fromByteArray(byte[] data) {
        Asn1Reader reader = new Asn1Reader(data);
        Asn1Encodable3 value = reader.readObject();
        if (value == null || reader.readObject() != null) {
            throw new IllegalArgumentException("not a single encoded value");
        }
        return value;
    }

    @Override
    void encode(ByteArrayOutputStream out) {
        writeTlv(out, (constructed ? 0x60 : 0x40) | tag, contents);
    }
}
