/*
 * Derives key bytes the PBKDF2 way: each output block is the XOR of iterationCount chained HMAC
 * results. The HMAC is keyed with the password and seeded with the salt plus a big-endian block
 * counter. The no-argument constructor uses SHA-1 as the HMAC digest. deriveKey and deriveKeyAndIv
 * trim the whole MAC blocks down to the requested length.
 */
package app.model;

public final class Pbkdf2Generator extends KeyDerivation {
    private MacAlgorithm mac;
    private byte[] macOutput;

    public Pbkdf2Generator() {
        this(new Sha1Digest());
    }

    public Pbkdf2Generator(DigestAlgorithm digest) {
        this.mac = new HmacAlgorithm(digest);
        // Scratch buffer sized once to the MAC length and reused for every HMAC result across
        // blocks and rounds.
        this.macOutput = new byte[this.mac.getMacSize()];
    }

    private byte[] deriveBytes(int length) {
        int macSize = this.mac.getMacSize();
        // Ceiling division: 36 bytes with a 20-byte MAC gives (36 + 19) / 20 = 2 blocks. The
        // output is then 40 bytes, which callers cut down.
        int blockCount = ((length + macSize) - 1) / macSize;
        byte[] counter = new byte[4];
        byte[] output = new byte[(blockCount * macSize)];
        KeyParameter keyParameter = new KeyParameter(this.password);
        this.mac.init(keyParameter);
        int offset = 0;
        // block only counts loop passes. The value fed to the HMAC is counter, which the increment
        // below raises from all zeros to 1 before the first block.
        int block = 1;
        while (block <= blockCount) {
            // Increment the big-endian 32-bit block counter.
            for (int position = 3; ++counter[position] == 0; position--) {
            }
            byte[] salt = this.salt;
            int iterations = this.iterationCount;
            // Checked inside the loop, so an iterationCount of 0 fails on the first block. A null
            // salt is skipped rather than rejected.
            if (iterations == 0) {
                throw new IllegalArgumentException("iteration count must be at least 1.");
            }
            if (salt != null) {
                this.mac.update(salt, 0, salt.length);
            }
            this.mac.update(counter, 0, 4);
            // The first HMAC result (U1) is copied into this block's slot, and each later round
            // XORs its result into the same slot.
            this.mac.doFinal(this.macOutput, 0);
            byte[] firstOutput = this.macOutput;
            System.arraycopy(firstOutput, 0, output, offset, firstOutput.length);
            for (int round = 1; round < iterations; round++) {
                MacAlgorithm currentMac = this.mac;
                byte[] previousOutput = this.macOutput;
                // Each round MACs the previous round's output, and the new result replaces
                // macOutput before being XORed in.
                currentMac.update(previousOutput, 0, previousOutput.length);
                this.mac.doFinal(this.macOutput, 0);
                int index = 0;
                while (true) {
                    byte[] currentOutput = this.macOutput;
                    if (index == currentOutput.length) {
                        break;
                    }
                    int target = offset + index;
                    output[target] = (byte) (output[target] ^ currentOutput[index]);
                    index++;
                }
            }
            offset += macSize;
            block++;
        }
        return output;
    }

    @Override
    public final DerivationParameters deriveKey(int keySize) {
        int keyLength = keySize / 8;
        // deriveBytes returns whole MAC blocks, so only keyLength bytes are kept. For example, a
        // 128-bit key from SHA-1 keeps 16 of 20 bytes.
        byte[] firstEffect = ByteArrayUtils.copyOfRange(deriveBytes(keyLength), 0, keyLength);
        return new KeyParameter(firstEffect, 0, keyLength);
    }

    @Override
    public final DerivationParameters deriveKeyAndIv(int keySize, int ivSize) {
        int keyLength = keySize / 8;
        int ivLength = ivSize / 8;
        byte[] derived = deriveBytes(keyLength + ivLength);
        // Key and IV come from one derived array: the key is the first keyLength bytes and the IV
        // the next ivLength bytes.
        return new IvParameter(new KeyParameter(derived, 0, keyLength), derived, keyLength, ivLength);
    }

    @Override
    public final DerivationParameters deriveMacKey(int keySize) {
        return deriveKey(keySize);
    }
}
