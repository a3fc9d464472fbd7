package app.model;

/**
 * SEQUENCE of the vector's elements, in their order.
 */
public final class Asn1Sequence extends Asn1Reader {
    public Asn1Sequence(Asn1EncodableVector vector) {
        super(vector.elements);
    }
}
