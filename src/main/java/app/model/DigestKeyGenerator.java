/*
 * Derives key material by hashing the password and then the salt, and then re-hashing that digest
 * output iterationCount − 1 more times. The single resulting block is sliced into a key, or into a
 * key and an IV. Because only one digest block is ever produced, a request longer than the digest
 * size throws IllegalArgumentException.
 */
package app.model;

public final class DigestKeyGenerator extends KeyDerivation {
    private DigestAlgorithm digest;

    public DigestKeyGenerator(DigestAlgorithm digest) {
        this.digest = digest;
    }

    /**
     * The block is overwritten in place on each round. With iterationCount 1 or lower the loop
     * body never runs, so the result is just hash(password ‖ salt).
     */
    private byte[] deriveBlock() {
        int digestSize = this.digest.getDigestSize();
        byte[] block = new byte[digestSize];
        this.digest.update(this.password, 0, this.password.length);
        this.digest.update(this.salt, 0, this.salt.length);
        this.digest.doFinal(block, 0);
        for (int i = 1; i < this.iterationCount; i++) {
            this.digest.update(block, 0, digestSize);
            this.digest.doFinal(block, 0);
        }
        return block;
    }

    @Override
    public final DerivationParameters deriveKey(int keySize) {
        // Bits become bytes by truncating division: a keySize of 100 gives 12 bytes. With a
        // 20-byte digest, any request up to 160 bits fits.
        int keyLength = keySize / 8;
        if (keyLength <= this.digest.getDigestSize()) {
            return new KeyParameter(deriveBlock(), 0, keyLength);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Can't generate a derived key ");
        sb.append(keyLength);
        sb.append(" bytes long.");
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final DerivationParameters deriveKeyAndIv(int keySize, int ivSize) {
        int keyLength = keySize / 8;
        int ivLength = ivSize / 8;
        int totalLength = keyLength + ivLength;
        if (totalLength <= this.digest.getDigestSize()) {
            byte[] deriveBlock = deriveBlock();
            // Key and IV share one block: the key takes bytes 0 to keyLength − 1 and the IV the
            // next ivLength bytes. For example, with a 32-byte digest a 128-bit key and a 128-bit
            // IV use bytes 0–15 and 16–31.
            return new IvParameter(new KeyParameter(deriveBlock, 0, keyLength), deriveBlock, keyLength, ivLength);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Can't generate a derived key ");
        sb.append(totalLength);
        sb.append(" bytes long.");
        throw new IllegalArgumentException(sb.toString());
    }

    @Override
    public final DerivationParameters deriveMacKey(int keySize) {
        // MAC keys are derived exactly like plain keys, with the same length limit.
        return deriveKey(keySize);
    }
}
