/*
 * Adapts the platform MessageDigest to DigestAlgorithm: update feeds bytes in, and doFinal writes
 * the 20-byte result at an offset.
 */
package app.model;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 through the platform's message digest.
 */
public final class Sha1Digest implements DigestAlgorithm {
    private final MessageDigest md;

    public Sha1Digest() {
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA-1 provider becomes an unchecked error, so the constructor need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final int getDigestSize() {
        return 20;
    }

    @Override
    public final void update(byte[] in, int offset, int length) {
        md.update(in, offset, length);
    }

    @Override
    public final int doFinal(byte[] out, int offset) {
        // digest() also resets md, so the instance can be reused; out needs 20 bytes from offset,
        // or arraycopy throws.
        byte[] d = md.digest();
        System.arraycopy(d, 0, out, offset, d.length);
        return d.length;
    }
}
