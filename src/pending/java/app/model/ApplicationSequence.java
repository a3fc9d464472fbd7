package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Application-specific ASN.1 object whose contents are the BER encodings of the given elements,
 * written with indefinite length.
 */
public final class ApplicationSequence extends Asn1Object {
    public ApplicationSequence(int tagNo, Asn1EncodableVector vec) {
        super(true, tagNo, encodeContents(vec));
    }

    private static byte[] encodeContents(Asn1EncodableVector v) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Elements are encoded in vector order. Any encoding failure aborts construction with
        // ChainedStateException.
        for (int i = 0; i != v.elements.size(); i++) {
            try {
                bOut.write(((EncodableObject) v.elements.elementAt(i)).getEncoded("BER"));
            } catch (IOException e) {
                throw new ChainedStateException("malformed object: " + e, e);
            }
        }

        return bOut.toByteArray();
    }

    /**
     * The tag byte 96 is 0x40 for the application class plus 0x20 for the constructed bit, and 64
     * is 0x40 alone. Length byte 128 is 0x80, the indefinite-length marker.
     */
    @Override
    final void encode(final Asn1Writer stream) {
        // Application class tag, with the constructed bit when set.
        stream.writeTag(constructed ? 96 : 64, tag);

        // Indefinite length: contents followed by two zero bytes.
        stream.write(128);
        stream.writeBytes(contents);
        stream.write(0);
        stream.write(0);
    }

}
