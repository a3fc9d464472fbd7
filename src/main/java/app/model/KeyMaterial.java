/*
 * Bundles an algorithm name, private key spec, encoded bytes, attributes, key size and flags. The
 * array and map references are stored as given, so later changes by the caller show through.
 */
package app.model;

import java.util.Map;

public class KeyMaterial {
    public final String algorithm;
    public final KeySpecData privateKeySpec;
    public final byte[] encoded;
    public final Map<String, String> attributes;
    public final int keySize;
    public final int flags;

    public KeyMaterial(String algorithm, KeySpecData privateKeySpec, byte[] encoded,
                       Map<String, String> attributes,
                       int keySize, int flags) {
        this.privateKeySpec = privateKeySpec;
        this.encoded = encoded;
        this.algorithm = algorithm;
        this.attributes = attributes;
        this.keySize = keySize;
        this.flags = flags;
    }
}
