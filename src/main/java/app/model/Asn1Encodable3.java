package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A primitive ASN.1 value that writes its own tag, length and contents in DER.
 */
public abstract class Asn1Encodable3 extends Asn1Encodable2 {
    @Override
    public Asn1Encodable3 toPrimitive() {
        return this;
    }

    abstract void encode(ByteArrayOutputStream out) throws IOException;

    /**
     * Writes one tag, the definite length (short form below 128, else 0x80 | count of length bytes) and the contents.
     */
    static void writeTlv(ByteArrayOutputStream out, int tag, byte[] contents) {
        out.write(tag);
        int length = contents.length;
        if (length < 128) {
            out.write(length);
        } else {
            int count = 0;
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
            out.write(0x80 | count);
            for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
                out.write(length >>> shift);
            }
        }
        out.write(contents, 0, length);
    }
}
