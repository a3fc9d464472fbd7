/*
 * An ASN.1 object identifier kept as its dotted text, which is checked when it is built. Equality,
 * hashing and toString all use that text. encode turns it into DER: the first two arcs are merged,
 * writeArc writes each arc as base-128 groups, and writeTlv wraps the bytes under tag 6.
 */
package app.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** An ASN.1 object identifier, such as "1.2.840.10045.4.3.2". */
public class BagAttributeKey extends Asn1Encodable3 {
    private final String id;

    public BagAttributeKey(String id) {
        // The pattern needs a first arc of 0 to 2 and at least two arcs, so arcs[1] always exists
        // in encode; "1" alone or "3.1" throws here.
        if (id == null || !id.matches("[0-2](\\.[0-9]+)+")) {
            throw new IllegalArgumentException("Invalid object identifier: " + id);
        }
        this.id = id;
    }

    /** The identifier below base, for example base "1.2" with branch "3.4" gives "1.2.3.4". */
    public BagAttributeKey(BagAttributeKey base, String branch) {
        this(base.id + "." + branch);
    }

    public static BagAttributeKey getInstance(Object value) {
        if (value instanceof BagAttributeKey) {
            return (BagAttributeKey) value;
        }
        // Also takes a wrapper whose primitive form is an identifier and returns that inner
        // identifier.
        if (value instanceof Asn1Encodable2 && ((Asn1Encodable2) value).toPrimitive() instanceof BagAttributeKey) {
            return (BagAttributeKey) ((Asn1Encodable2) value).toPrimitive();
        }
        throw new IllegalArgumentException("Not an object identifier: " + value);
    }

    public String getId() {
        return id;
    }

    /** DER: tag 6, the first two arcs as 40 * a + b, every arc in base 128 with continuation bits. */
    @Override
    void encode(ByteArrayOutputStream out) throws IOException {
        String[] arcs = id.split("\\.");
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        // For "1.2.840" the first byte is 1 * 40 + 2 = 42; then 840 = 6 * 128 + 72 gives the bytes
        // 0x86 and 0x48.
        writeArc(contents, Long.parseLong(arcs[0]) * 40 + Long.parseLong(arcs[1]));
        for (int i = 2; i < arcs.length; i++) {
            writeArc(contents, Long.parseLong(arcs[i]));
        }
        writeTlv(out, 0x06, contents.toByteArray());
    }

    private static void writeArc(ByteArrayOutputStream out, long arc) {
        // Counts the 7-bit groups the arc needs; an arc of 0 still gets one group.
        int groups = 1;
        for (long rest = arc >>> 7; rest != 0; rest >>>= 7) {
            groups++;
        }
        for (int i = groups - 1; i >= 0; i--) {
            int group = (int) ((arc >>> (7 * i)) & 0x7f);
            // Groups go out most significant first, and every group but the last sets the 0x80
            // continuation bit.
            out.write(i > 0 ? group | 0x80 : group);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BagAttributeKey && id.equals(((BagAttributeKey) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
