/*
 * Wraps the tree digest identifier as a one-element sequence, and getInstance reads it back from
 * that form.
 */
package app.model;

/**
 * SPHINCS-256 key parameters: the identifier of the tree digest.
 */
public final class SphincsKeyParams extends Asn1Encodable2 {
    public final AlgorithmIdentifier treeDigest;

    public SphincsKeyParams(AlgorithmIdentifier treeDigest) {
        this.treeDigest = treeDigest;
    }

    public static SphincsKeyParams getInstance(Object obj) {
        // Null yields null and an existing instance is returned as is; anything else is read as a
        // sequence whose first element is the identifier.
        if (obj == null || obj instanceof SphincsKeyParams) {
            return (SphincsKeyParams) obj;
        }
        return new SphincsKeyParams(AlgorithmIdentifier.getInstance(Asn1Reader.getInstance(obj).get(0)));
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.elements.addElement(this.treeDigest);
        return new Asn1Sequence(vector);
    }
}
