/*
 * Carries the size and three coefficient arrays to the ShortMatrixPublicKey constructor, which
 * reads these package-private fields directly; nothing is copied or checked.
 */
package app.model;

import java.security.spec.KeySpec;

public final class ShortMatrixPublicKeySpec implements KeySpec {
    final int size;
    final short[][] firstCoefficients;
    final short[][] secondCoefficients;
    final short[] thirdCoefficients;

    public ShortMatrixPublicKeySpec(int size, short[][] first, short[][] second, short[] third) {
        this.size = size;
        this.firstCoefficients = first;
        this.secondCoefficients = second;
        this.thirdCoefficients = third;
    }
}
