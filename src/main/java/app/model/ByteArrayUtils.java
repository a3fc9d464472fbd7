package app.model;

import java.util.Arrays;

/**
 * Hashes and copies of arrays.
 */
public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    /**
     * Hash of the first len words of data.
     */
    public static int hashCode(int[] data, int len) {
        int hc = len + 1;
        while (--len >= 0) {
            hc *= 257;
            hc ^= data[len];
        }
        return hc;
    }

    public static int hash(long[] data, int len) {
        int hc = len + 1;
        while (--len >= 0) {
            long di = data[len];
            hc *= 257;
            hc ^= (int) di;
            hc *= 257;
            hc ^= (int) (di >>> 32);
        }
        return hc;
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return Arrays.copyOfRange(data, from, to);
    }

    /**
     * Writes n as four big-endian bytes at off.
     */
    public static void intToBigEndian(int n, byte[] bs, int off) {
        bs[off] = (byte) (n >>> 24);
        bs[off + 1] = (byte) (n >>> 16);
        bs[off + 2] = (byte) (n >>> 8);
        bs[off + 3] = (byte) n;
    }
}
