/*
 * Decrypts an input stream in 16-byte blocks with a table-driven block cipher whose byte order is
 * set by caller-supplied permutation maps, and serves the plaintext through the InputStream read
 * methods. Every read goes through fillBlock, which keeps one byte of lookahead so it can tell
 * when a block is the last one and drop its padding, whose length is the block's final byte. Key
 * expansion and the lookup tables come from SslErrorHandler. Mark and reset do nothing.
 */
package app.model;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class TokenBindingService extends FilterInputStream {
    
    private static final byte[] SBOX = SslErrorHandler.sbox;
    
    private static final int[] T0 = SslErrorHandler.table0;
    private static final int[] T1 = SslErrorHandler.table1;
    private static final int[] T2 = SslErrorHandler.table2;
    private static final int[] T3 = SslErrorHandler.table3;
    
    /// Current cipher state, one word per column.
    private final int[] state;
    
    /**
     * Expanded key schedule, read four words at a time: words 0-3 before the rounds, then four per
     * round, so it must hold 4*(rounds+1) words.
     */
    private final int[] roundKeys;
    
    /**
     * invMaps[r][c] is the index of the state word that supplies byte r of output column c, so
     * there must be at least four maps of four entries, each 0-3.
     */
    private final byte[][] invMaps;
    
    /// Scratch block of 16 bytes currently being decrypted.
    private final byte[] block;
    
    /// Decrypted scratch buffer for the current block.
    private final byte[] output;
    
    /**
     * nextByte is one byte of lookahead, with Integer.MAX_VALUE meaning nothing read yet; position
     * and limit index output, and position == 16 means a new block is needed.
     */
    private int nextByte, position, limit;
    /**
     * Round count taken from length; decryptBlock runs rounds-1 table rounds plus one final S-box
     * round.
     */
    private final int rounds;
    
    public TokenBindingService(InputStream in, int length, byte[] key, byte[][] maps) {
        super(in);
        
        state = new int[4];
        block = new byte[16];
        output = new byte[16];
        // Starting with position = limit = 16 makes the first read load a block instead of
        // returning stale bytes.
        nextByte = Integer.MAX_VALUE;
        position = limit = 16;
        
        rounds = length;
        roundKeys = SslErrorHandler.expandKey(key, length);
        
        // Decryption needs the inverse of each supplied column permutation.
        byte[][] inverted = new byte[maps.length][];
        // Each inverse stores index j at slot maps[i][j]; for example, map {1,2,3,0} inverts to
        // {3,0,1,2}.
        for (int i = 0; i < maps.length; ++i) {
            // Create an inverted map.
            inverted[i] = new byte[maps[i].length];
            for (int j = 0; j < maps[i].length; ++j) {
                inverted[i][maps[i][j]] = (byte)j;
            }
        }
        invMaps = inverted;
    }
    
    @Override
    public final int read() throws IOException {
        fillBlock();
        // Returns -1 once position reaches limit; the mask turns the signed byte into 0-255.
        return (position < limit) ? (output[position++] & 0xFF) : -1;
    }
    
    @Override
    public final int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }
    
    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int end = off + len;
        for (int i = off; i < end; ++i) {
            fillBlock();
            // When the data ends mid-request, the method returns the count copied so far (len -
            // (end - i) equals i - off), or -1 if nothing was copied; len 0 returns 0.
            if (position < limit) {
                b[i] = output[position++];
            } else {
                // Return count of bytes read.
                return (i == off) ? -1 : (len - (end - i));
            }
        }
        return len;
    }
    
    @Override
    public final long skip(long n) throws IOException {
        long i = 0;
        // Skips by reading one byte at a time, so each skipped block is still decrypted.
        while (i < n && read() != -1) {
            ++i;
        }
        return i;
    }
    
    @Override
    public final int available() throws IOException {
        // Can block on the underlying stream and throw on a truncated block, since it may load the
        // next block first.
        fillBlock();
        return limit - position;
    }
    
    @Override
    public final void close() throws IOException {
        super.close();
    }
    
    @Override
    public final synchronized void mark(int readlimit) {}
    
    @Override
    public final synchronized void reset() {}
    /**
     * With mark ignored and reset doing nothing, callers cannot rewind this stream.
     */
    @Override
    public final boolean markSupported() {
        return false;
    }
    
    /**
     * Decrypts the next block of bytes into the current buffer.  If the current
     * buffer is not exhausted, this method does nothing.
     *
     * @throws IOException if reading from the underlying {@code InputStream}
     * throws an exception.
     */
    private int fillBlock() throws IOException {
        // Perform lookahead to check for the end of this stream.
        if (nextByte == Integer.MAX_VALUE) {
            // The first lookahead byte is read only on the first call; after that, each block load
            // reads the next one.
            nextByte = in.read();
        }
        if (position == 16) {
            block[0] = (byte)nextByte;
            // An empty stream throws here on the first read instead of reporting end of stream, as
            // does a read after a final block whose last byte is 0, because that block's limit
            // stays 16.
            if (nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int n = 1;
            // in.read may return fewer bytes than asked, so reading repeats until the block is
            // full or the stream stops giving data.
            while (n < 16) {
                int b = in.read(block, n, 16 - n);
                if (b > 0) {
                    n += b;
                } else {
                    break;
                }
            }
            if (n < 16) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock(block, output);
            // Reading one byte ahead tells whether the block just decrypted is the last one.
            nextByte = in.read();
            position = 0;
            // For the last block, the final byte is the padding length: a last byte of 5 gives
            // limit 11. Since limit stays below 16, position never returns to 16, so later reads
            // return -1 without touching the stream.
            limit = (nextByte < 0) ? (16 - (output[15] & 0x00FF)) : 16;
        }
        return limit;
    }
    
    private void decryptBlock(byte[] in, byte[] out) {
        int[] s = state;
        // Bytes are packed big-endian into four words; in[0] needs no mask because its
        // sign-extended bits shift out past bit 31.
        s[0] = (in[0] << 24 | (in[1] & 0xFF) << 16 | (in[2] & 0xFF) << 8 | (in[3] & 0xFF)) ^ roundKeys[0];
        s[1] = (in[4] << 24 | (in[5] & 0xFF) << 16 | (in[6] & 0xFF) << 8 | (in[7] & 0xFF)) ^ roundKeys[1];
        s[2] = (in[8] << 24 | (in[9] & 0xFF) << 16 | (in[10] & 0xFF) << 8 | (in[11] & 0xFF)) ^ roundKeys[2];
        s[3] = (in[12] << 24 | (in[13] & 0xFF) << 16 | (in[14] & 0xFF) << 8 | (in[15] & 0xFF)) ^ roundKeys[3];
        
        // Each output column takes its bytes from the state words chosen by the inverted maps.
        int off = 4;
        for (int round = 1; round < rounds; ++round) {
            // Each of the four tables takes one byte from a different state word, and their XOR
            // with the round key forms the new word.
            int t0 = T0[s[invMaps[0][0]] >>> 24] ^ T1[(s[invMaps[1][0]] >>> 16) & 0xFF]
                  ^ T2[(s[invMaps[2][0]] >>> 8) & 0xFF] ^ T3[s[invMaps[3][0]] & 0xFF]
                  ^ roundKeys[off];
            int t1 = T0[s[invMaps[0][1]] >>> 24] ^ T1[(s[invMaps[1][1]] >>> 16) & 0xFF]
                  ^ T2[(s[invMaps[2][1]] >>> 8) & 0xFF] ^ T3[s[invMaps[3][1]] & 0xFF]
                  ^ roundKeys[off + 1];
            int t2 = T0[s[invMaps[0][2]] >>> 24] ^ T1[(s[invMaps[1][2]] >>> 16) & 0xFF]
                  ^ T2[(s[invMaps[2][2]] >>> 8) & 0xFF] ^ T3[s[invMaps[3][2]] & 0xFF]
                  ^ roundKeys[off + 2];
            int t3 = T0[s[invMaps[0][3]] >>> 24] ^ T1[(s[invMaps[1][3]] >>> 16) & 0xFF]
                  ^ T2[(s[invMaps[2][3]] >>> 8) & 0xFF] ^ T3[s[invMaps[3][3]] & 0xFF]
                  ^ roundKeys[off + 3];
            // The new words are held in temporaries until all four are computed, because each one
            // reads the old state.
            s[0] = t0;
            s[1] = t1;
            s[2] = t2;
            s[3] = t3;
            off += 4;
        }
        
        // Final round: S-box lookup combined with the last round key.
        int k0 = roundKeys[off];
        // Byte r of output column c comes from byte r of state word invMaps[r][c], so out is
        // written column by column in big-endian order, like the input; the cast keeps the low
        // eight bits.
        out[0] = (byte)(SBOX[s[invMaps[0][0]] >>> 24] ^ (k0 >>> 24));
        out[1] = (byte)(SBOX[(s[invMaps[1][0]] >>> 16) & 0xFF] ^ (k0 >>> 16));
        out[2] = (byte)(SBOX[(s[invMaps[2][0]] >>> 8) & 0xFF] ^ (k0 >>> 8));
        out[3] = (byte)(k0 ^ SBOX[s[invMaps[3][0]] & 0xFF]);
        int k1 = roundKeys[off + 1];
        out[4] = (byte)(SBOX[s[invMaps[0][1]] >>> 24] ^ (k1 >>> 24));
        out[5] = (byte)(SBOX[(s[invMaps[1][1]] >>> 16) & 0xFF] ^ (k1 >>> 16));
        out[6] = (byte)(SBOX[(s[invMaps[2][1]] >>> 8) & 0xFF] ^ (k1 >>> 8));
        out[7] = (byte)(k1 ^ SBOX[s[invMaps[3][1]] & 0xFF]);
        int k2 = roundKeys[off + 2];
        out[8] = (byte)(SBOX[s[invMaps[0][2]] >>> 24] ^ (k2 >>> 24));
        out[9] = (byte)(SBOX[(s[invMaps[1][2]] >>> 16) & 0xFF] ^ (k2 >>> 16));
        out[10] = (byte)(SBOX[(s[invMaps[2][2]] >>> 8) & 0xFF] ^ (k2 >>> 8));
        out[11] = (byte)(k2 ^ SBOX[s[invMaps[3][2]] & 0xFF]);
        int k3 = roundKeys[off + 3];
        out[12] = (byte)(SBOX[s[invMaps[0][3]] >>> 24] ^ (k3 >>> 24));
        out[13] = (byte)(SBOX[(s[invMaps[1][3]] >>> 16) & 0xFF] ^ (k3 >>> 16));
        out[14] = (byte)(SBOX[(s[invMaps[2][3]] >>> 8) & 0xFF] ^ (k3 >>> 8));
        out[15] = (byte)(k3 ^ SBOX[s[invMaps[3][3]] & 0xFF]);
    }
}
