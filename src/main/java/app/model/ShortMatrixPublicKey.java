/*
 * Holds a public key's size and three coefficient arrays and encodes them as a CertificateFields
 * inside a SubjectPublicKeyInfo under the ROOT identifier. The first and third arrays are public
 * fields, while the second is private and handed out only as a copy.
 */
package app.model;

import java.io.IOException;
import java.security.PublicKey;

/**
 * Rainbow public key: the quadratic, linear and constant coefficients of its polynomials.
 */
public final class ShortMatrixPublicKey implements PublicKey {
    public final int size;
    public final short[][] firstCoefficients;
    private final short[][] secondCoefficients;
    public final short[] thirdCoefficients;

    public ShortMatrixPublicKey(int size, short[][] first, short[][] second, short[] third) {
        this.size = size;
        this.firstCoefficients = first;
        // Arrays are kept as passed in, so later changes by the caller show up in the key and in
        // its encoding.
        this.secondCoefficients = second;
        this.thirdCoefficients = third;
    }

    public ShortMatrixPublicKey(ShortMatrixPublicKeySpec spec) {
        this(spec.size, spec.firstCoefficients, spec.secondCoefficients, spec.thirdCoefficients);
    }

    public final short[][] getSecondCoefficients() {
        // Each row is cloned into a new outer array, so a caller may change the result without
        // touching the key; a null row would throw here.
        short[][] copy = new short[this.secondCoefficients.length][];
        for (int i = 0; i < copy.length; i++) {
            copy[i] = this.secondCoefficients[i].clone();
        }
        return copy;
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final String getFormat() {
        return "X.509";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            CertificateFields key = new CertificateFields(this.size, this.firstCoefficients, this.secondCoefficients, this.thirdCoefficients);
            return new SubjectPublicKeyInfo(new AlgorithmIdentifier(ObjectIds.ROOT, new Asn1Reader.Other(0x05, new byte[0])), key).getEncoded();
        } catch (IOException e) {
            // Encoding failures are swallowed and reported as a null encoding.
            return null;
        }
    }
}
