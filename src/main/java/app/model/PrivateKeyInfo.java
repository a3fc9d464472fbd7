/*
 * Reads and writes the PKCS#8 PrivateKeyInfo structure. The public constructor wraps a key's
 * encoding in a DER octet string; getInstance parses a sequence, checking its size and version;
 * toPrimitive emits version, algorithm and key in that order.
 */
package app.model;

import java.io.IOException;

/**
 * PKCS#8 PrivateKeyInfo: version 0, the key's algorithm and the DER of the key inside an OCTET STRING.
 */
public final class PrivateKeyInfo extends Asn1Encodable2 {
    public final AlgorithmIdentifier privateKeyAlgorithm;
    public final OctetString privateKey;

    public PrivateKeyInfo(AlgorithmIdentifier algorithm, Asn1Encodable2 key) throws IOException {
        this.privateKeyAlgorithm = algorithm;
        this.privateKey = new DerOctetString(key.getEncoded());
    }

    private PrivateKeyInfo(Asn1Reader seq) {
        // Elements after the third are accepted and ignored, so they are not written back by
        // toPrimitive.
        if (seq.size() < 3) {
            throw new IllegalArgumentException("wrong number of elements in sequence");
        }
        if (Asn1Integer.getInstance(seq.get(0)).getValue().signum() != 0) {
            throw new IllegalArgumentException("invalid version for private key info");
        }
        this.privateKeyAlgorithm = AlgorithmIdentifier.getInstance(seq.get(1));
        this.privateKey = OctetString.getInstance(seq.get(2));
    }

    public static PrivateKeyInfo getInstance(Object obj) {
        // A null or an existing instance is returned as is; anything else is parsed as a sequence.
        if (obj == null || obj instanceof PrivateKeyInfo) {
            return (PrivateKeyInfo) obj;
        }
        return new PrivateKeyInfo(Asn1Reader.getInstance(obj));
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.elements.addElement(new Asn1Integer(0L));
        vector.elements.addElement(this.privateKeyAlgorithm);
        vector.elements.addElement(this.privateKey);
        return new Asn1Sequence(vector);
    }
}
