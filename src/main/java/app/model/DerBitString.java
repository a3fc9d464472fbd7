/*
 * Holds BIT STRING content and encodes it in DER, wrapping with tag 0x03 one unused-bit count byte
 * followed by the raw bytes.
 */
package app.model;

import java.io.ByteArrayOutputStream;

/**
 * ASN.1 BIT STRING: the bytes and the count of unused bits in the last one.
 */
public final class DerBitString extends Asn1Encodable3 {
    private final byte[] bytes;
    private final int padBits;

    public DerBitString(byte[] bytes, int padBits) {
        this.bytes = bytes;
        this.padBits = padBits;
    }

    static DerBitString fromContents(byte[] contents) {
        // Rejects empty content, a pad count outside 0 to 7, and a lone pad byte that isn't zero,
        // since no data bits leave none unused; contents 03 A0 pass, giving bytes A0 with three
        // unused bits.
        if (contents.length < 1 || contents[0] < 0 || contents[0] > 7 || (contents.length == 1 && contents[0] != 0)) {
            throw new IllegalArgumentException("invalid pad bits in BIT STRING");
        }
        byte[] bytes = new byte[contents.length - 1];
        System.arraycopy(contents, 1, bytes, 0, bytes.length);
        return new DerBitString(bytes, contents[0]);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    @Override
    final void encode(ByteArrayOutputStream out) {
        // One byte longer than the data, to put the pad count in front.
        byte[] contents = new byte[this.bytes.length + 1];
        contents[0] = (byte) this.padBits;
        System.arraycopy(this.bytes, 0, contents, 1, this.bytes.length);
        writeTlv(out, 0x03, contents);
    }
}
