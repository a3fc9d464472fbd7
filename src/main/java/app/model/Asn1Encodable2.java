package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An ASN.1 value. Its encoding is the DER encoding of its primitive form.
 */
public abstract class Asn1Encodable2 {
    public abstract Asn1Encodable3 toPrimitive();

    public byte[] getEncoded() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        toPrimitive().encode(out);
        return out.toByteArray();
    }
}
