/*
 * Hashes a byte array into two 64-bit words. It mixes each full 16-byte block into both halves,
 * folds in the tail of up to 15 bytes, adds the length, and then runs a final avalanche on each
 * half before cross-adding them. Bytes are read little-endian, and the result depends only on the
 * data.
 */
package com.meltatec.client.android.sdk.core.hash;

/**
 * MurmurHash3, x64 128-bit variant with seed 0.
 */
public final class MurmurHash3 {
    private static final long C1 = 0x87c37b91114253d5L;
    private static final long C2 = 0x4cf5ad432745937fL;

    private MurmurHash3() {
    }

    public static long[] hash128x64(byte[] data) {
        long h1 = 0;
        long h2 = 0;
        // Shifting by 4 counts whole 16-byte blocks: a 20-byte input has 1 block and a 4-byte
        // tail.
        int blocks = data.length >> 4;
        for (int i = 0; i < blocks; i++) {
            h1 ^= mixK1(getLong(data, i << 4));
            h1 = Long.rotateLeft(h1, 27) + h2;
            h1 = h1 * 5 + 0x52dce729;
            h2 ^= mixK2(getLong(data, (i << 4) + 8));
            h2 = Long.rotateLeft(h2, 31) + h1;
            h2 = h2 * 5 + 0x38495ab5;
        }
        int tail = blocks << 4;
        int rest = data.length - tail;
        long k1 = 0;
        long k2 = 0;
        // Tail bytes 8 to 14 go into k2 and bytes 0 to 7 into k1, each little-endian; with a
        // 4-byte tail k2 stays 0 and is skipped below.
        for (int i = rest - 1; i >= 8; i--) {
            k2 ^= (data[tail + i] & 0xffL) << ((i - 8) * 8);
        }
        for (int i = Math.min(rest, 8) - 1; i >= 0; i--) {
            k1 ^= (data[tail + i] & 0xffL) << (i * 8);
        }
        if (rest > 8) {
            h2 ^= mixK2(k2);
        }
        if (rest > 0) {
            h1 ^= mixK1(k1);
        }
        // The length is folded in, so inputs that differ only by trailing zero bytes still hash
        // apart.
        h1 ^= data.length;
        h2 ^= data.length;
        h1 += h2;
        h2 += h1;
        h1 = fmix64(h1);
        h2 = fmix64(h2);
        h1 += h2;
        h2 += h1;
        return new long[] {h1, h2};
    }

    private static long getLong(byte[] data, int index) {
        long value = 0;
        // Building from byte 7 down leaves data[index] in the lowest byte, a little-endian read;
        // the & 0xff mask stops sign extension.
        for (int i = 7; i >= 0; i--) {
            value = (value << 8) | (data[index + i] & 0xffL);
        }
        return value;
    }

    private static long mixK1(long k1) {
        return Long.rotateLeft(k1 * C1, 31) * C2;
    }

    private static long mixK2(long k2) {
        return Long.rotateLeft(k2 * C2, 33) * C1;
    }

    private static long fmix64(long k) {
        k ^= k >>> 33;
        k *= 0xff51afd7ed558ccdL;
        k ^= k >>> 33;
        k *= 0xc4ceb9fe1a85ec53L;
        return k ^ (k >>> 33);
    }
}
