/*
 * Static helpers for a null-tolerant int array search and for content-based hashing and equality
 * of byte and short arrays.
 */
package app.model;

import java.util.Arrays;

public final class ArrayUtils extends StringArrayUtils {
    public static boolean contains(int[] array, int target) {
        // A null array gives false, and the first match ends the scan.
        if (array != null) {
            for (int element : array) {
                if (element == target) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int hashBytes(byte[] data) {
        return Arrays.hashCode(data);
    }

    public static int hashShorts(short[] data) {
        return Arrays.hashCode(data);
    }

    public static boolean bytesEqual(byte[] first, byte[] second) {
        return Arrays.equals(first, second);
    }
}
