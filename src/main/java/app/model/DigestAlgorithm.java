package app.model;

/**
 * A message digest fed in pieces; doFinal writes the digest at the offset, returns its length and
 * starts the digest afresh.
 */
public interface DigestAlgorithm {
    int getDigestSize();

    void update(byte[] in, int offset, int length);

    int doFinal(byte[] out, int offset);
}
