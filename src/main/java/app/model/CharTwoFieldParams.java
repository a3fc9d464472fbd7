/*
 * Builds the ASN.1 field parameters for an elliptic curve: either a prime field holding one
 * integer, or a characteristic-two field holding m, a basis key and one or three k values. Each
 * building constructor sets the identifier key from ObjectIdentifiers and a matching parameters
 * value. toPrimitive wraps both into a two-element sequence, and the reader constructor takes them
 * back from elements 0 and 1 of such a sequence.
 */
package app.model;

import java.math.BigInteger;

/**
 * ASN.1 parameter object for ECC
 */
public final class CharTwoFieldParams extends Asn1Encodable2 implements ObjectIdentifiers
{
    BagAttributeKey

    identifier;
     Asn1Encodable3
    parameters;

    public CharTwoFieldParams
    (
        final BigInteger

        prime
    ) {
        this.identifier = primeField;
        this.parameters = new Asn1Integer(prime);
    }

    public CharTwoFieldParams
    (
    final int
           m,
    final int
            k1
    ) {
        // Zero k2 and k3 send this through the trinomial branch of the four-argument constructor.
        this (m, k1, 0, 0);
    }

    public CharTwoFieldParams(final int m, final int k1, final int k2, final int k3) {
                this.identifier = characteristicTwoField;
                final Asn1EncodableVector
                        vec = new Asn1EncodableVector();
                vec.elements.addElement(new Asn1Integer(m));
                // k2 == 0 selects the trinomial basis, and then k3 must be 0 too; e.g. (233, 74,
                // 0, 0) yields the sequence [233, tpBasis, 74].
                if (k2 == 0)
                {
                    if (k3 != 0)
                    {
                        throw new IllegalArgumentException("inconsistent k values");
                    }
                    vec.elements.addElement(tpBasis);
                    vec.elements.addElement(new Asn1Integer(k1));
                }
                else
                {
                    // Otherwise k1 < k2 < k3 must hold strictly: (163, 3, 6, 7) yields [163,
                    // ppBasis, [3, 6, 7]], while (163, 6, 6, 7) throws.
                    if (k2 <= k1 || k3 <= k2)
                    {
                        throw new IllegalArgumentException("inconsistent k values");
                    }

                    vec.elements.addElement(ppBasis);

                    final Asn1EncodableVector
                            pentanomialVector = new Asn1EncodableVector();

                    pentanomialVector.elements.addElement(new Asn1Integer(k1));
                    pentanomialVector.elements.addElement(new Asn1Integer(k2));
                    pentanomialVector.elements.addElement(new Asn1Integer(k3));
                    vec.elements.addElement(new Asn1Sequence(pentanomialVector));
                }

                this.parameters = new Asn1Sequence(vec);
            }

    /**
     * Encodes this as a sequence of the identifier and the parameters.
     */
    @Override
    public  final Asn1Encodable3
    toPrimitive
    (
    )
    {
        final Asn1EncodableVector
                vector = new Asn1EncodableVector();
        vector.elements.addElement(this.identifier);
        vector.elements.addElement(this.parameters);
        return new Asn1Sequence(vector);
    }

    /**
     * Reads the identifier and the parameters from the first two elements.
     * @param reader the encoded sequence
     */
    CharTwoFieldParams
    (
    final Asn1Reader reader
    ) {

        // Element 0 must convert to a key through getInstance; element 1 is kept in primitive
        // form, whether it is an integer or a sequence.
        this.identifier = BagAttributeKey.getInstance(reader.elementAt(0));
        this.parameters = reader.elementAt(1).toPrimitive();
    }
}
