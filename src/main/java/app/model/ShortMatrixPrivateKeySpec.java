/*
 * Carries the six private key parts to the ShortMatrixPrivateKey constructor, which reads these
 * package-private fields directly; the arrays are stored as given and none is checked, so null or
 * mismatched parts pass straight through.
 */
package app.model;

import java.security.spec.KeySpec;

public final class ShortMatrixPrivateKeySpec implements KeySpec {
    final short[][] firstMatrix;
    final short[] firstVector;
    final short[][] secondMatrix;
    final short[] secondVector;
    final int[] sizes;
    final Asn1Encodable2[] layers;

    public ShortMatrixPrivateKeySpec(short[][] firstMatrix, short[] firstVector, short[][] secondMatrix,
            short[] secondVector, int[] sizes, Asn1Encodable2[] layers) {
        this.firstMatrix = firstMatrix;
        this.firstVector = firstVector;
        this.secondMatrix = secondMatrix;
        this.secondVector = secondVector;
        this.sizes = sizes;
        this.layers = layers;
    }
}
