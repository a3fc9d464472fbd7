package app.model;

/**
 * HMAC (RFC 2104) over a digest.
 */
public final class HmacAlgorithm implements MacAlgorithm {
    private final DigestAlgorithm digest;
    private final int blockLength;
    private final byte[] inputPad;
    private final byte[] outputPad;

    public HmacAlgorithm(DigestAlgorithm digest) {
        this.digest = digest;
        // Digests of up to 256 bits work on 64-byte blocks, longer ones on 128-byte blocks.
        this.blockLength = digest.getDigestSize() > 32 ? 128 : 64;
        this.inputPad = new byte[blockLength];
        this.outputPad = new byte[blockLength];
    }

    @Override
    public final void init(DerivationParameters key) {
        byte[] k = ((KeyParameter) key).getKey();
        byte[] block = new byte[blockLength];
        // Finishing the digest drops anything a previous key left in it.
        digest.doFinal(new byte[digest.getDigestSize()], 0);
        if (k.length > blockLength) {
            digest.update(k, 0, k.length);
            digest.doFinal(block, 0);
        } else {
            System.arraycopy(k, 0, block, 0, k.length);
        }
        for (int i = 0; i < blockLength; ++i) {
            inputPad[i] = (byte) (block[i] ^ 0x36);
            outputPad[i] = (byte) (block[i] ^ 0x5C);
        }
        digest.update(inputPad, 0, blockLength);
    }

    @Override
    public final int getMacSize() {
        return digest.getDigestSize();
    }

    @Override
    public final void update(byte[] in, int offset, int length) {
        digest.update(in, offset, length);
    }

    @Override
    public final int doFinal(byte[] out, int offset) {
        byte[] inner = new byte[digest.getDigestSize()];
        digest.doFinal(inner, 0);
        digest.update(outputPad, 0, blockLength);
        digest.update(inner, 0, inner.length);
        int length = digest.doFinal(out, offset);
        digest.update(inputPad, 0, blockLength);
        return length;
    }
}
