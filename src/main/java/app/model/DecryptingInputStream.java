package app.model;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decrypts a stream of 8-byte cipher blocks, chained as CBC when mode is 2, and drops the padding
 * counted by the last byte of the final block.
 */
public final class DecryptingInputStream extends FilterInputStream {

    /* block (either new block or cipher) buffer and counters */
    private byte[] block, chain, chainCopy;
    private int position, blockLength, mode;
    private int[] keyWords;
    /**
     * Integer.MAX_VALUE means nothing has been read ahead yet; otherwise this holds the next
     * underlying byte, or -1 at end of stream.
     */
    private int firstByte = Integer.MAX_VALUE;

    private final int rounds;

    private RenderProcessGoneDetail cipher;

    /**
     * Create a new input stream with selectable cipher modes. Check the length
     * returned by {@link #available()} to determine exact size.
     *
     * @param in
     *            Input stream.
     * @param keyWords
     *            Cipher key.
     * @param initVector
     *            Initialization vector used in CBC mode.
     * @param algoRounds
     *            Algorithm rounds (cycles)
     * @param validate
     *            Unused.
     * @param cipherMode
     *            Cipher mode, 2 for CBC.
     */
    public DecryptingInputStream(final InputStream in, final int[] keyWords,
    final byte[] initVector, final int algoRounds, final boolean validate,
    final int cipherMode) {
        /* allocate internal objects */
        super(in);
        /* buffers for block cipher */
        this.rounds = Math.min(Math.max(algoRounds, 3), 16);
        block = new byte[8];
        chain = new byte[8];
        chainCopy = new byte[8];
        // Output of the cipher call, two words per block; the key parameter of the same name goes
        // only to the cipher constructor.
        this.keyWords = new int[2];
        // Starting at 8 marks the block as used up, so the first read fills it.
        this.position = 8;
        this.blockLength = 8;
        mode = cipherMode;
        /* set IV for first block in CBC mode */
        if (mode == 2) {
            // In CBC mode initVector needs at least 8 bytes; other modes never touch it.
            System.arraycopy(initVector, 0, chain, 0, 8);
        }
        /* ready cipher from keys */
        cipher = new RenderProcessGoneDetail(keyWords, this.rounds, true, false);
    }

    /*
     * Simple read method (non-Javadoc)
     * @see java.io.InputStream#read()
     */
    @Override
    public int read() throws IOException {
        /* read forces a new block */
        fillBuffer();
        /* return -1 or next byte from filled buffer */
        if (position < blockLength) {
            return (block[position++] & 0xff);
        } else {
            return -1;
        }
    }

    /*
     * Simple read method (non-Javadoc)
     * @see java.io.InputStream#read(byte[], int, int)
     */
    @Override
    public int read(final byte[] b, final int off, final int len)
    throws IOException {
        byte[] source;
        int sourcePosition;
        /* read in one byte at a time */
        for (int x = off; x < (off + len); x++) {
            /* read forces a new block */
            fillBuffer();
            /* return if -1 or next byte from filled buffer */
            if (position < blockLength) {
                source = block;
                sourcePosition = position++;
                b[x] = source[sourcePosition];
            } else {
                if (x == off) {
                    // -1 only when no byte was copied; a len of 0 returns 0 without reading.
                    return -1;
                }
                // Equals x - off, the bytes copied before end of stream; e.g. off 2, len 10, end
                // at x 7 gives 5.
                return len - (off + len - x);
            }
        }
        /* return total */
        return len;
    }

    /*
     * Skip n bytes through read method (non-Javadoc)
     * @see java.io.FilterInputStream#skip(long)
     */
    @Override
    public long skip(long n) throws IOException {
        long received;
        /* read one byte at a time */
        for (received = 0; received < n; received++) {
            /* break on EOF */
            if (read() == -1) {
                // Returns fewer than n at end of stream; a negative n skips nothing.
                break;
            }
        }
        /* return total */
        return received;
    }

    /*
     * Simple available method (non-Javadoc)
     * @see java.io.InputStream#available()
     */
    @Override
    public int available() throws IOException {
        /* read forces a new block */
        fillBuffer();
        /* return decrypted block remaining */
        return blockLength - position;
    }

    /*
     * Mark not supported (non-Javadoc)
     * @see java.io.InputStream#markSupported()
     */
    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Decrypts a loaded block (cipher buffer) into a block (new block buffer).
     */
    private void decryptBlock() {
        // Cipher words are big-endian: block[0] is the top byte of the first word.
        int x;
        /* copy cipher as CBC IV for next block */
        if (mode == 2) {
            // The block is decrypted in place, so its ciphertext is saved first to become the
            // chain value for the next block.
            System.arraycopy(block, 0, chainCopy, 0, block.length);
        }
        /* translate block from byte-array to integers for the cipher */
        SafeBrowsingResponse.write(
                (block[0] << 24 & 0xff000000)
                        + (block[1] << 16 & 0x00ff0000)
                        + (block[2] << 8 & 0x0000ff00)
                        + (block[3] & 0x000000ff),
                (block[4] << 24 & 0xff000000)
                        + (block[5] << 16 & 0x00ff0000)
                        + (block[6] << 8 & 0x0000ff00)
                        + (block[7] & 0x000000ff), false, rounds,
                cipher.subkeys,
                cipher.sBoxes, keyWords);
        /* translate block from integer to byte-array for caller */
        block[0] = (byte) (keyWords[0] >> 24);
        block[1] = (byte) (keyWords[0] >> 16);
        block[2] = (byte) (keyWords[0] >> 8);
        block[3] = (byte) keyWords[0];
        block[4] = (byte) (keyWords[1] >> 24);
        block[5] = (byte) (keyWords[1] >> 16);
        block[6] = (byte) (keyWords[1] >> 8);
        block[7] = (byte) keyWords[1];
        /* xor decrypted block with IV or previous block in CBC mode */
        if (mode == 2)
        {
            // Plaintext is the decrypted block XOR the previous ciphertext, or XOR the IV for the
            // first block.
            for (x = 0; x < 8; x++) {
                block[x] ^= chain[x];
            }
            /* switch cipher copy to CBC IV for next block */
            System.arraycopy(chainCopy, 0, chain, 0, chainCopy.length);
        }
    }

    /**
     * Fills the next block if required.
     *
     * @throws IOException
     *             if reading the underlying stream fails
     */
    private int fillBuffer() throws IOException {
        int received, read, readNext;
        /* read next byte if possible */
        if (firstByte == Integer.MAX_VALUE) {
            // One byte is read ahead so the block decoded next can be recognised as the last one.
            firstByte = in.read();
        }
        /* check if this block has been used up */
        if (position == 8) {
            /* assume block not the last block */
            readNext = 8;
            block[0] = (byte) firstByte;
            /* fail if the stream has already ended */
            if (firstByte < 0) {
                // Reached when a new block is needed but the stream has ended, including an empty
                // stream.
                throw new IllegalStateException("unexpected block size");
            }
            received = 1;
            /* loop reading one block */
            do {
                /* read the rest of the block-size (8) bytes */
                read = in.read(block, received, 8 - received);
                // A read of 0 or -1 stops the loop; the short block then fails below.
                if (read <= 0) {
                    break;
                }
                /* monitor received bytes */
                received += read;
            } while (received < 8);
            /* fail if block not filled */
            if (received < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            /* decrypt the filled block */
            decryptBlock();
            /* read ahead to check for last block in stream */
            firstByte = in.read();
            // The last byte of the final block counts its padding; e.g. a value of 3 leaves 5 data
            // bytes.
            if (firstByte < 0) {
                /* mark as last block, dropping the padding */
                readNext = 8 - (block[7] & 0xff);
            }
            /* restart at the beginning of the block */
            position = 0;
            blockLength = readNext;
        }
        /* return length of the current block */
        return blockLength;
    }

}
