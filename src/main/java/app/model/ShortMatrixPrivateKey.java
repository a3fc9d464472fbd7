/*
 * Holds the parts of a private key as public final fields and encodes them on request: getEncoded
 * wraps them in a PrivateKeyStructure inside a PrivateKeyInfo under the ROOT identifier. A key is
 * built either from the six parts directly or from a ShortMatrixPrivateKeySpec, whose fields are
 * passed through unchanged.
 */
package app.model;

import java.io.IOException;
import java.security.PrivateKey;

/**
 * Rainbow private key: the inverted affine maps, the layer sizes and the layers.
 */
public final class ShortMatrixPrivateKey implements PrivateKey {
    public final short[][] firstMatrix;
    public final short[] firstVector;
    public final short[][] secondMatrix;
    public final short[] secondVector;
    public final int[] sizes;
    public final Asn1Encodable2[] layers;

    public ShortMatrixPrivateKey(short[][] firstMatrix, short[] firstVector, short[][] secondMatrix,
            short[] secondVector, int[] sizes, Asn1Encodable2[] layers) {
        // The arrays are stored as given, so the key shares them with the caller and with any spec
        // it came from.
        this.firstMatrix = firstMatrix;
        this.firstVector = firstVector;
        this.secondMatrix = secondMatrix;
        this.secondVector = secondVector;
        this.sizes = sizes;
        this.layers = layers;
    }

    public ShortMatrixPrivateKey(ShortMatrixPrivateKeySpec spec) {
        this(spec.firstMatrix, spec.firstVector, spec.secondMatrix, spec.secondVector, spec.sizes, spec.layers);
    }

    @Override
    public final String getAlgorithm() {
        return "Rainbow";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            PrivateKeyStructure key = new PrivateKeyStructure(this.firstMatrix, this.firstVector, this.secondMatrix, this.secondVector, this.sizes, this.layers);
            // The algorithm parameters are an empty element of tag 0x05; an IOException while
            // encoding makes the method return null instead of throwing.
            return new PrivateKeyInfo(new AlgorithmIdentifier(ObjectIds.ROOT, new Asn1Reader.Other(0x05, new byte[0])), key).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }
}
