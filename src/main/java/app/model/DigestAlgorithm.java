package app.model;

// A message digest fed in pieces; doFinal writes the digest and resets it for the next message.
public interface DigestAlgorithm {
    int getDigestSize();

    void update(byte[] in, int offset, int length);

    // Returns the number of bytes written, getDigestSize().
    int doFinal(byte[] out, int offset);
}
