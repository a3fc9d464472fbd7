/*
 * ASN.1 AlgorithmIdentifier: an object identifier plus optional parameters. It is built directly
 * or converted from a sequence by getInstance, and toPrimitive encodes it back as a sequence.
 */
package app.model;

/**
 * AlgorithmIdentifier: an algorithm's object identifier and its optional parameters.
 */
public final class AlgorithmIdentifier extends Asn1Encodable2 {
    public final BagAttributeKey algorithm;
    public final Asn1Encodable2 parameters;

    public AlgorithmIdentifier(BagAttributeKey algorithm) {
        this(algorithm, null);
    }

    public AlgorithmIdentifier(BagAttributeKey algorithm, Asn1Encodable2 parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmIdentifier getInstance(Object obj) {
        // Null and existing instances pass through unchanged; anything else is read as a sequence.
        if (obj == null || obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        Asn1Reader seq = Asn1Reader.getInstance(obj);
        // The sequence must hold one element (the identifier) or two (identifier and parameters).
        // Three elements, for example, throw.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        return new AlgorithmIdentifier(BagAttributeKey.getInstance(seq.get(0)), seq.size() == 2 ? seq.get(1) : null);
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        Asn1EncodableVector vector = new Asn1EncodableVector();
        vector.elements.addElement(this.algorithm);
        // Absent parameters are left out, so a one-element sequence encodes back to one element.
        if (this.parameters != null) {
            vector.elements.addElement(this.parameters);
        }
        return new Asn1Sequence(vector);
    }
}
