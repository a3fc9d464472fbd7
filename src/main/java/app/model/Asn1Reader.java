/*
 * Decodes and encodes DER SEQUENCE values. When built on a byte array, readObject walks the input
 * with the pos cursor, reading one tag, one definite length and the contents per call, and maps
 * the tag to a typed value. SEQUENCE contents are read recursively by a nested reader and returned
 * as a new element-backed instance. When built on a vector, the object is a ready sequence whose
 * encode writes each element's primitive form inside tag 0x30. readObject works only on a reader
 * made from bytes, because the other constructor leaves input null.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Vector;

/**
 * ASN.1 SEQUENCE. Made from bytes, it also reads DER values one by one from them (readObject).
 */
public class Asn1Reader extends Asn1Encodable3 {
    final Vector elements;
    private final byte[] input;
    /**
     * Offset of the next unread byte; only readObject and readLength advance it.
     */
    private int pos;

    public Asn1Reader(byte[] input) {
        this.elements = new Vector();
        this.input = input;
    }

    Asn1Reader(Vector elements) {
        this.elements = elements;
        this.input = null;
    }

    /**
     * Accepts a sequence, a value whose primitive form is one, or the DER bytes of one.
     */
    public static Asn1Reader getInstance(Object obj) {
        if (obj == null || obj instanceof Asn1Reader) {
            return (Asn1Reader) obj;
        }
        if (obj instanceof byte[]) {
            // Decodes the first value of the bytes and retries with it, so non-sequence bytes end
            // in the exception below and empty bytes give null.
            return getInstance(new Asn1Reader((byte[]) obj).readObject());
        }
        if (obj instanceof Asn1Encodable2 && ((Asn1Encodable2) obj).toPrimitive() instanceof Asn1Reader) {
            return (Asn1Reader) ((Asn1Encodable2) obj).toPrimitive();
        }
        throw new IllegalArgumentException("unknown object in getInstance: " + obj.getClass().getName());
    }

    public static Asn1Reader from(Object obj) {
        return getInstance(obj);
    }

    public Asn1Encodable2 get(int index) {
        return (Asn1Encodable2) this.elements.elementAt(index);
    }

    public Asn1Encodable2 elementAt(int index) {
        return get(index);
    }

    public int size() {
        return this.elements.size();
    }

    /**
     * Reads the next value, or null at the end of the input. Malformed input throws IllegalArgumentException.
     */
    public Asn1Encodable3 readObject() {
        if (this.pos >= this.input.length) {
            return null;
        }
        int tag = this.input[this.pos++] & 0xff;
        // Low five bits all set mean a multi-byte tag number, which this reader does not parse.
        if ((tag & 0x1f) == 0x1f) {
            throw new IllegalArgumentException("high tag numbers not supported");
        }
        int length = readLength();
        // Compares against the remaining count rather than pos + length, so a huge length cannot
        // overflow the sum.
        if (length > this.input.length - this.pos) {
            throw new IllegalArgumentException("corrupted stream - out of bounds length found: " + length);
        }
        byte[] contents = Arrays.copyOfRange(this.input, this.pos, this.pos + length);
        this.pos += length;
        switch (tag) {
            case 0x02:
                return new Asn1Integer(contents);
            case 0x03:
                return DerBitString.fromContents(contents);
            case 0x04:
                return new DerOctetString(contents);
            case 0x06:
                return new BagAttributeKey(oidString(contents));
            case 0x17:
            case 0x18:
                return new Asn1Time(tag, contents);
            case 0x30:
                // A fresh reader over just these bytes decodes the nested values, so they cannot
                // read past their parent.
                Asn1Reader nested = new Asn1Reader(contents);
                Vector values = new Vector();
                for (Asn1Encodable3 value = nested.readObject(); value != null; value = nested.readObject()) {
                    values.addElement(value);
                }
                return new Asn1Reader(values);
            default:
                return new Other(tag, contents);
        }
    }

    private int readLength() {
        if (this.pos >= this.input.length) {
            throw new IllegalArgumentException("EOF found when length expected");
        }
        int length = this.input[this.pos++] & 0xff;
        if (length < 0x80) {
            return length;
        }
        // In the long form, the low seven bits count the length bytes that follow; for example,
        // 0x82 0x01 0x2C gives 300.
        int count = length & 0x7f;
        if (count == 0) {
            throw new IllegalArgumentException("indefinite length found (not DER)");
        }
        // Accepts at most four length bytes, and all of them must be present in the input.
        if (count > 4 || count > this.input.length - this.pos) {
            throw new IllegalArgumentException("DER length more than 4 bytes: " + count);
        }
        length = 0;
        for (int i = 0; i < count; i++) {
            length = (length << 8) | (this.input[this.pos++] & 0xff);
        }
        // Four bytes with the top bit set overflow int into a negative value, which is refused.
        if (length < 0) {
            throw new IllegalArgumentException("corrupted stream - negative length found");
        }
        return length;
    }

    /**
     * Dotted form of OBJECT IDENTIFIER contents: base-128 arcs, the first holding 40 * x + y.
     */
    private static String oidString(byte[] contents) {
        StringBuilder sb = new StringBuilder();
        BigInteger arc = BigInteger.ZERO;
        boolean first = true;
        for (byte b : contents) {
            // Each byte adds seven bits to the current arc, and a byte with a clear high bit ends
            // that arc.
            arc = arc.shiftLeft(7).or(BigInteger.valueOf(b & 0x7f));
            if ((b & 0x80) == 0) {
                if (first) {
                    // The first encoded arc packs two arcs. Values below 80 split as value / 40
                    // and the remainder, while values from 80 up get first arc 2; for example, 42
                    // gives 1.2.
                    int top = arc.compareTo(BigInteger.valueOf(80)) >= 0 ? 2 : arc.intValue() / 40;
                    sb.append(top).append('.').append(arc.subtract(BigInteger.valueOf(top * 40L)));
                    first = false;
                } else {
                    sb.append('.').append(arc);
                }
                arc = BigInteger.ZERO;
            }
        }
        // Empty contents, or a last byte still flagging continuation, leave the identifier
        // unfinished.
        if (first || (contents[contents.length - 1] & 0x80) != 0) {
            throw new IllegalArgumentException("malformed object identifier");
        }
        return sb.toString();
    }

    @Override
    void encode(ByteArrayOutputStream out) throws IOException {
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        // Encodes the elements into a separate buffer first, because their total length must be
        // written before them.
        for (int i = 0; i < this.elements.size(); i++) {
            ((Asn1Encodable2) this.elements.elementAt(i)).toPrimitive().encode(contents);
        }
        writeTlv(out, 0x30, contents.toByteArray());
    }

    /**
     * A value of any other tag (NULL, SET, tagged ...), kept as read and written back unchanged.
     */
    static final class Other extends Asn1Encodable3 {
        private final int tag;
        private final byte[] contents;

        Other(int tag, byte[] contents) {
            this.tag = tag;
            this.contents = contents;
        }

        @Override
        void encode(ByteArrayOutputStream out) {
            writeTlv(out, this.tag, this.contents);
        }
    }
}
