/*
 * Builds or parses the two-element ASN.1 sequence of an algorithm identifier and a bit string of
 * key bytes. getInstance passes null or an existing instance straight through and otherwise reads
 * the object as a sequence; toPrimitive writes the same two elements in the same order.
 */
package app.model;

/**
 * X.509 SubjectPublicKeyInfo: the key's algorithm and the key bits.
 */
public final class SubjectPublicKeyInfo extends Asn1Encodable2 {
    public final AlgorithmIdentifier algorithm;
    public final DerBitString publicKeyData;

    SubjectPublicKeyInfo(AlgorithmIdentifier algorithm, Asn1Encodable2 key) throws java.io.IOException {
        this.algorithm = algorithm;
        // The key's own encoding becomes the bit string content, with 0 unused bits.
        this.publicKeyData = new DerBitString(key.getEncoded(), 0);
    }

    private SubjectPublicKeyInfo(Asn1Reader seq) {
        // Anything but exactly two elements is rejected before either is read.
        if (seq.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.algorithm = AlgorithmIdentifier.getInstance(seq.get(0));
        this.publicKeyData = (DerBitString) seq.get(1);
    }

    public static SubjectPublicKeyInfo getInstance(Object obj) {
        if (obj == null || obj instanceof SubjectPublicKeyInfo) {
            return (SubjectPublicKeyInfo) obj;
        }
        return new SubjectPublicKeyInfo(Asn1Reader.getInstance(obj));
    }

    /**
     * Reads an X.509 encoded public key, as Key.getEncoded gives it.
     */
    public static SubjectPublicKeyInfo read(byte[] encoded) {
        return getInstance(encoded);
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.elements.addElement(this.algorithm);
        vector.elements.addElement(this.publicKeyData);
        return new Asn1Sequence(vector);
    }
}
