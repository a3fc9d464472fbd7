/*
 * Holds an authenticator's key state (a key handle, an enabled flag and three optional key
 * sources) and carries it between Android components as a Parcelable. It signs data with keys from
 * those sources and wraps each signature in a tagged byte record. Subclasses supply the accepted
 * authenticator sets, and checkAccepted matches requested authenticator types against them by
 * label and key id; enabled picks the label variant for three of the types. The class also has
 * static unsigned arithmetic on 224-bit numbers stored as seven little-endian int words, whose
 * 14-word products are folded back by multiplyBy6803 and reduce, while toLimbs and toBigInteger
 * convert to and from BigInteger. The parcel constructor reads fields in the exact order
 * writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigInteger;
import java.security.Signature;
import java.util.Iterator;
import java.util.List;

/**
 * Subclasses provide requiresKey and getAcceptedAuthenticators, which checkAccepted calls, plus
 * the abstract signature, credential and flag setters.
 */
public abstract class BaseAuthenticator implements Parcelable {

    /**
     * Set only by a constructor; the no-argument constructor leaves it null, so encodeHandle and
     * getEncodedKeyHandle then fail with a NullPointerException.
     */
    private KeyHandle keyHandle;
    /**
     * Chooses which label getLabel returns for device binding, PIN code and fingerprint, both in
     * getAuthenticatorBytes and in checkAccepted's AAID matching; the other types use the true
     * label.
     */
    public boolean enabled = false;
    /**
     * Key sources read by getKeyIdFor, the signing helpers and the key checks in checkAccepted;
     * each stays null until its setter or the parcel constructor fills it.
     */
    public KeyInfo keyInfo = null;
    public KeyPolicy keyPolicy = null;
    public SessionInfo sessionInfo = null;

    public BaseAuthenticator() {
    }

    public BaseAuthenticator(KeyHandle keyHandle) {
        this.keyHandle = keyHandle;
    }

    /**
     * When this returns false, isKeyAccepted passes every entry whatever its key ids are.
     */
    protected abstract boolean requiresKey();

    // Multi-word arithmetic on 224-bit values held as 7 little-endian 32-bit words.
    public static int add(int[] x, int[] y, int[] z) {
        // Each word is masked to its unsigned value before adding; two words plus a carry stay
        // below 2^33, so the sum fits a long and bit 32 is the carry, e.g. 0xFFFFFFFF + 1 leaves 0
        // in z[0] and carries 1. Each index is read before it is written, so z may be the same
        // array as x or y.
        long yWord = (long)y[0] & 4294967295L;
        long sum = ((long)x[0] & 4294967295L) + yWord + 0L;
        z[0] = (int)sum;
        long carry = sum >>> 32;
        yWord = (long)y[1] & 4294967295L;
        sum = carry + (((long)x[1] & 4294967295L) + yWord);
        z[1] = (int)sum;
        carry = sum >>> 32;
        sum = carry + (((long)x[2] & 4294967295L) + ((long)y[2] & 4294967295L));
        z[2] = (int)sum;
        carry = sum >>> 32;
        sum = carry + (((long)x[3] & 4294967295L) + ((long)y[3] & 4294967295L));
        z[3] = (int)sum;
        carry = sum >>> 32;
        sum = carry + (((long)x[4] & 4294967295L) + ((long)y[4] & 4294967295L));
        z[4] = (int)sum;
        carry = sum >>> 32;
        sum = carry + (((long)x[5] & 4294967295L) + ((long)y[5] & 4294967295L));
        z[5] = (int)sum;
        carry = sum >>> 32;
        sum = carry + (((long)x[6] & 4294967295L) + ((long)y[6] & 4294967295L));
        z[6] = (int)sum;
        // The carry out of the top word, 0 or 1, is returned rather than stored, so the caller
        // must handle it.
        return (int)(sum >>> 32);
    }

    // z += x + y, returns the carry out
    public static int addThree(int[] x, int[] y, int[] z) {
        // Three words plus a carry stay below 2^34, so the carry into each next word can be 0, 1
        // or 2, and the returned carry likewise.
        long zWord = (long)z[0] & 4294967295L;
        long sum = ((long)x[0] & 4294967295L) + ((long)y[0] & 4294967295L) + zWord;
        z[0] = (int)sum;
        long carry = sum >>> 32;
        zWord = (long)z[1] & 4294967295L;
        sum = carry + (((long)x[1] & 4294967295L) + ((long)y[1] & 4294967295L) + zWord);
        z[1] = (int)sum;
        carry = sum >>> 32;
        zWord = (long)z[2] & 4294967295L;
        sum = carry + (((long)x[2] & 4294967295L) + ((long)y[2] & 4294967295L) + zWord);
        z[2] = (int)sum;
        carry = sum >>> 32;
        zWord = (long)z[3] & 4294967295L;
        sum = carry + (((long)x[3] & 4294967295L) + ((long)y[3] & 4294967295L) + zWord);
        z[3] = (int)sum;
        carry = sum >>> 32;
        zWord = (long)z[4] & 4294967295L;
        sum = carry + (((long)x[4] & 4294967295L) + ((long)y[4] & 4294967295L) + zWord);
        z[4] = (int)sum;
        carry = sum >>> 32;
        zWord = (long)z[5] & 4294967295L;
        sum = carry + (((long)x[5] & 4294967295L) + ((long)y[5] & 4294967295L) + zWord);
        z[5] = (int)sum;
        carry = sum >>> 32;
        zWord = (long)z[6] & 4294967295L;
        sum = carry + (((long)x[6] & 4294967295L) + ((long)y[6] & 4294967295L) + zWord);
        z[6] = (int)sum;
        return (int)(sum >>> 32);
    }

    /**
     * Copies only the first seven words, so both arrays need at least that length.
     */
    public static void copy(int[] x, int[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
    }

    protected final byte[] encodeHandle() {
        try {
            // Flag 11 combines Base64.URL_SAFE, NO_WRAP and NO_PADDING, the same encoding
            // getEncodedKeyHandle returns as a String; here the text becomes bytes in the platform
            // default charset.
            byte[] bytes = Base64.encodeToString(keyHandle.toBytes(), 11).getBytes();
            try {
                Object[] args = {bytes};
                // The encoded bytes are passed to a static method found by reflection on a class
                // from ClassResolver, and that method's byte array is the result.
                return (byte[])((Class<?>)ClassResolver.resolve(View.MeasureSpec.getMode(0) + 4, 709 - (ViewConfiguration.getTapTimeout() >> 16), (char)(14727 - TextUtils.lastIndexOf("", '0', 0, 0)))).getMethod("ComponentActivity$2", byte[].class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an error thrown by the called method as the cause of an
                // InvocationTargetException, so the cause is rethrown when present.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked or not, leave this method, which declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    public static int[] toLimbs(BigInteger value) {
        try {
            // Only values from 0 to 2^224 - 1 fit in seven 32-bit words; anything negative or
            // wider is rejected with an IllegalArgumentException that has no message.
            if (value.signum() < 0 || value.bitLength() > 224) {
                Throwable error;
                try {
                    error = IllegalArgumentException.class.getDeclaredConstructor().newInstance((Object[])null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
                throw error;
            } else {
                int index = 0;
                int[] limbs = new int[7];

                // Each pass stores the low 32 bits from intValue and shifts them off, so 2^32 + 5
                // becomes words 5, 1, then zeros. Zero gives an all-zero array, and the bit length
                // check keeps index below 7.
                while (value.signum() != 0) {
                    limbs[index] = value.intValue();
                    value = value.shiftRight(32);
                    ++index;
                }

                return limbs;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Unsigned comparison x >= y
    public static boolean isGreaterOrEqual(int[] x, int[] y) {
        // Scans from the most significant word down and decides at the first word that differs.
        // Flipping the sign bit with XOR turns unsigned order into signed order, so 0xFFFFFFFF
        // becomes the largest int and 0 the smallest.
        for(int index = 6; index >= 0; --index) {
            int left = x[index] ^ Integer.MIN_VALUE;
            int right = Integer.MIN_VALUE ^ y[index];
            if (left < right) {
                return false;
            }

            if (left > right) {
                return true;
            }
        }

        // All seven words are equal, and equal values count as greater or equal.
        return true;
    }

    public static boolean isOne(int[] x) {
        // True only for the value 1: word 0 is 1 and the other six words are zero.
        if (x[0] != 1) {
            return false;
        } else {
            for(int index = 1; index < 7; ++index) {
                if (x[index] != 0) {
                    return false;
                }
            }

            return true;
        }
    }

    // 14-word product z = x * y
    public static void multiply(int[] x, int[] y, int[] z) {
        // z needs 14 words and must not be the same array as x, because rows write z while later
        // words of x are still read; y is cached in locals first. A 32-by-32-bit product plus two
        // words is at most 2^64 - 1, so each step fits a long read as unsigned with >>>.
        long y0 = (long)y[0] & 4294967295L;
        long y1 = (long)y[1] & 4294967295L;
        long y2 = (long)y[2] & 4294967295L;
        long y3 = (long)y[3] & 4294967295L;
        long y4 = (long)y[4] & 4294967295L;
        long y5 = (long)y[5] & 4294967295L;
        long y6 = (long)y[6] & 4294967295L;
        long x0 = (long)x[0] & 4294967295L;
        // The first row writes x[0] * y into z[0..7] outright, so earlier contents of z are
        // ignored.
        long acc = 0L + y0 * x0;
        z[0] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y1;
        z[1] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y2;
        z[2] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y3;
        z[3] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y4;
        z[4] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y5;
        z[5] = (int)acc;
        x0 = (long)x[0] & 4294967295L;
        acc = (acc >>> 32) + x0 * y6;
        z[6] = (int)acc;
        z[7] = (int)(acc >>> 32);

        // Each later row adds x[index] * y into z from word index and puts its final carry in
        // z[index + 7], a word no earlier row has written.
        for(int index = 1; index < 7; ++index) {
            long xWord = (long)x[index] & 4294967295L;
            long rowAcc = 0L + xWord * y0 + ((long)z[index] & 4294967295L);
            z[index] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y1 + ((long)z[index + 1] & 4294967295L);
            z[index + 1] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y2 + ((long)z[index + 2] & 4294967295L);
            z[index + 2] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y3 + ((long)z[index + 3] & 4294967295L);
            z[index + 3] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y4 + ((long)z[index + 4] & 4294967295L);
            z[index + 4] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y5 + ((long)z[index + 5] & 4294967295L);
            z[index + 5] = (int)rowAcc;
            xWord = (long)x[index] & 4294967295L;
            rowAcc = (rowAcc >>> 32) + xWord * y6 + ((long)z[index + 6] & 4294967295L);
            z[index + 6] = (int)rowAcc;
            z[index + 7] = (int)(rowAcc >>> 32);
        }

    }

    // z += x * y over 14 words, returns the carry out
    public static int multiplyReduce(int[] x, int[] y, int[] z) {
        // Unlike multiply, every step adds to the existing z words, so z must already hold a
        // 14-word addend. Each row's carry out of its top word is added into the next row's top
        // word.
        long y0 = (long)y[0] & 4294967295L;
        long y1 = (long)y[1] & 4294967295L;
        long y2 = (long)y[2] & 4294967295L;
        long y3 = (long)y[3] & 4294967295L;
        long y4 = (long)y[4] & 4294967295L;
        long y5 = (long)y[5] & 4294967295L;
        long y6 = (long)y[6] & 4294967295L;
        long carry = 0L;

        for(int index = 0; index < 7; ++index) {
            long xWord = (long)x[index] & 4294967295L;
            long acc = ((long)z[index] & 4294967295L) + y0 * xWord;
            z[index] = (int)acc;
            acc = (acc >>> 32) + xWord * y1 + ((long)z[index + 1] & 4294967295L);
            z[index + 1] = (int)acc;
            acc = (acc >>> 32) + xWord * y2 + ((long)z[index + 2] & 4294967295L);
            z[index + 2] = (int)acc;
            acc = (acc >>> 32) + xWord * y3 + ((long)z[index + 3] & 4294967295L);
            z[index + 3] = (int)acc;
            acc = (acc >>> 32) + xWord * y4 + ((long)z[index + 4] & 4294967295L);
            z[index + 4] = (int)acc;
            acc = (acc >>> 32) + xWord * y5 + ((long)z[index + 5] & 4294967295L);
            z[index + 5] = (int)acc;
            acc = (acc >>> 32) + xWord * y6 + ((long)z[index + 6] & 4294967295L);
            z[index + 6] = (int)acc;
            acc = (acc >>> 32) + carry + ((long)z[index + 7] & 4294967295L);
            z[index + 7] = (int)acc;
            carry = acc >>> 32;
        }

        // The returned carry is what overflowed past z[13].
        return (int)carry;
    }

    // z = y + upper half of x multiplied by (2^32 + 6803), returns the carry word
    public static long multiplyBy6803(int[] x, int[] y, int[] z) {
        // Output word i gets 6803 * x[7+i], plus x[6+i] for the one-word shift of the 2^32 term,
        // plus y[i] and the carry. 6803 times a word plus three more words stays far below 2^64.
        long x7 = (long)x[7] & 4294967295L;
        long acc = 0L + 6803L * x7 + ((long)y[0] & 4294967295L);
        z[0] = (int)acc;
        long x8 = (long)x[8] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x8 + x7 + ((long)y[1] & 4294967295L);
        z[1] = (int)acc;
        long x9 = (long)x[9] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x9 + x8 + ((long)y[2] & 4294967295L);
        z[2] = (int)acc;
        long x10 = (long)x[10] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x10 + x9 + ((long)y[3] & 4294967295L);
        z[3] = (int)acc;
        long x11 = (long)x[11] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x11 + x10 + ((long)y[4] & 4294967295L);
        z[4] = (int)acc;
        long x12 = (long)x[12] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x12 + x11 + ((long)y[5] & 4294967295L);
        z[5] = (int)acc;
        long x13 = (long)x[13] & 4294967295L;
        acc = (acc >>> 32) + 6803L * x13 + x12 + ((long)y[6] & 4294967295L);
        z[6] = (int)acc;
        // The 2^32 part of x[13] falls past word 6, so it is added to the returned carry, which
        // can then exceed 32 bits; this is why the result is a long.
        return (acc >>> 32) + x13;
    }

    public static int reduce(long value, int[] z) {
        // Adds value * (2^32 + 6803) into z[0..3]: 6803 times the low word goes to word 0, 6803
        // times the high word plus the low word goes to word 1, and the high word goes to word 2.
        long low = value & 4294967295L;
        long acc = 0L + 6803L * low + ((long)z[0] & 4294967295L);
        z[0] = (int)acc;
        long high = value >>> 32;
        acc = (acc >>> 32) + 6803L * high + low + ((long)z[1] & 4294967295L);
        z[1] = (int)acc;
        acc = (acc >>> 32) + high + ((long)z[2] & 4294967295L);
        z[2] = (int)acc;
        acc = (acc >>> 32) + ((long)z[3] & 4294967295L);
        z[3] = (int)acc;
        // A carry out of word 3 is handed with z to BitVector.incrementAt, starting at word 4;
        // with no carry the method returns 0.
        return acc >>> 32 == 0L ? 0 : BitVector.incrementAt(7, z, 0, 4);
    }

    // 14-word square z = x * x
    public static void square(int[] x, int[] z) {
        // The square is twice the cross products plus the diagonal squares. This loop stores
        // x[6]..x[1] squared into z[2..13] shifted right by one bit, moving each square's dropped
        // low bit into the top of the word below. The cross products can then be added once, and
        // one left shift at the end doubles everything.
        long x0 = (long)x[0] & 4294967295L;
        int zPos = 14;
        int index = 6;
        int lowBits = 0;

        do {
            long xWord = (long)x[index] & 4294967295L;
            long product = xWord * xWord;
            z[--zPos] = lowBits << 31 | (int)(product >>> 33);
            z[--zPos] = (int)(product >>> 1);
            lowBits = (int)product;
            --index;
        } while(index > 0);

        // x[0] squared stays unshifted in z[0]. Its upper half is halved into acc1 with the bit
        // left over from x[1] squared, and bit 32 of the square is restored as the low bit of
        // z[1].
        long product = x0 * x0;
        z[0] = (int)product;
        long x1 = (long)x[1] & 4294967295L;
        int z2 = z[2];
        long acc1 = (product >>> 33 | lowBits << 31 & 4294967295L) + x1 * x0;
        int word1 = (int)acc1;
        z[1] = word1 << 1 | (int)(product >>> 32) & 1;
        long x2 = (long)x[2] & 4294967295L;
        long z3 = z[3];
        int z4 = z[4];
        // Each column adds x[i] * x[j] for j < i into the halved diagonal words with unsigned
        // carries. An output word k is written as word k shifted left once, joined with the top
        // bit of word k-1.
        long acc2 = ((long)z2 & 4294967295L) + (acc1 >>> 32) + x2 * x0;
        int word2 = (int)acc2;
        z[2] = word2 << 1 | word1 >>> 31;
        long acc3 = (acc2 >>> 32) + x2 * x1 + (z3 & 4294967295L);
        long acc4 = ((long)z4 & 4294967295L) + (acc3 >>> 32);
        long x3 = (long)x[3] & 4294967295L;
        long acc5 = ((long)z[5] & 4294967295L) + (acc4 >>> 32);
        int z6 = z[6];
        long acc6 = (acc3 & 4294967295L) + x3 * x0;
        int word3 = (int)acc6;
        z[3] = word2 >>> 31 | word3 << 1;
        long acc7 = (acc4 & 4294967295L) + ((acc6 >>> 32) + x3 * x1);
        long acc8 = (acc5 & 4294967295L) + ((acc7 >>> 32) + x3 * x2);
        long acc9 = ((long)z6 & 4294967295L) + (acc5 >>> 32) + (acc8 >>> 32);
        long x4 = (long)x[4] & 4294967295L;
        long acc10 = ((long)z[7] & 4294967295L) + (acc9 >>> 32);
        int z8 = z[8];
        long acc11 = (acc7 & 4294967295L) + x4 * x0;
        int word4 = (int)acc11;
        z[4] = word4 << 1 | word3 >>> 31;
        long acc12 = (acc8 & 4294967295L) + ((acc11 >>> 32) + x4 * x1);
        long acc13 = (acc9 & 4294967295L) + ((acc12 >>> 32) + x4 * x2);
        long acc14 = (acc10 & 4294967295L) + ((acc13 >>> 32) + x4 * x3);
        long acc15 = ((long)z8 & 4294967295L) + (acc10 >>> 32) + (acc14 >>> 32);
        long x5 = (long)x[5] & 4294967295L;
        long acc16 = ((long)z[9] & 4294967295L) + (acc15 >>> 32);
        long z10 = z[10];
        long acc17 = (acc12 & 4294967295L) + x5 * x0;
        int word5 = (int)acc17;
        z[5] = word5 << 1 | word4 >>> 31;
        long acc18 = (acc13 & 4294967295L) + ((acc17 >>> 32) + x5 * x1);
        long acc19 = (acc14 & 4294967295L) + ((acc18 >>> 32) + x5 * x2);
        long acc20 = (acc15 & 4294967295L) + ((acc19 >>> 32) + x5 * x3);
        long acc21 = (acc16 & 4294967295L) + ((acc20 >>> 32) + x5 * x4);
        long acc22 = (z10 & 4294967295L) + (acc16 >>> 32) + (acc21 >>> 32);
        long x6 = (long)x[6] & 4294967295L;
        long acc23 = ((long)z[11] & 4294967295L) + (acc22 >>> 32);
        long z12 = z[12];
        long acc24 = (acc18 & 4294967295L) + x0 * x6;
        int word6 = (int)acc24;
        z[6] = word5 >>> 31 | word6 << 1;
        long acc25 = (acc19 & 4294967295L) + ((acc24 >>> 32) + x6 * x1);
        long acc26 = (acc20 & 4294967295L) + ((acc25 >>> 32) + x6 * x2);
        long acc27 = (acc21 & 4294967295L) + ((acc26 >>> 32) + x6 * x3);
        long acc28 = (acc22 & 4294967295L) + ((acc27 >>> 32) + x6 * x4);
        long acc29 = (acc23 & 4294967295L) + ((acc28 >>> 32) + x6 * x5);
        long acc30 = (4294967295L & z12) + (acc23 >>> 32) + (acc29 >>> 32);
        int word7 = (int)acc25;
        z[7] = word6 >>> 31 | word7 << 1;
        int word8 = (int)acc26;
        z[8] = word7 >>> 31 | word8 << 1;
        int word9 = (int)acc27;
        z[9] = word8 >>> 31 | word9 << 1;
        int word10 = (int)acc28;
        z[10] = word9 >>> 31 | word10 << 1;
        int word11 = (int)acc29;
        z[11] = word10 >>> 31 | word11 << 1;
        int word12 = (int)acc30;
        z[12] = word11 >>> 31 | word12 << 1;
        // The top word adds the last carry to z[13] before doubling; the full square of a 224-bit
        // value fits in 448 bits, so nothing is lost.
        z[13] = word12 >>> 31 | (z[13] + (int)(acc30 >>> 32)) << 1;
    }

    // z = x - y, returns the borrow (0 or -1)
    public static int subtract(int[] x, int[] y, int[] z) {
        // Differences stay in a signed long shifted with >>, so a borrow travels as -1: with x
        // word 0 and y word 1, acc is -1, z[0] becomes 0xFFFFFFFF and -1 carries into the next
        // word.
        long yWord;
        long acc = ((long)x[0] & 4294967295L) - ((long)y[0] & 4294967295L) + 0L;
        z[0] = (int)acc;
        acc >>= 32;
        yWord = (long)y[1] & 4294967295L;
        acc += ((long)x[1] & 4294967295L) - yWord;
        z[1] = (int)acc;
        acc >>= 32;
        yWord = (long)y[2] & 4294967295L;
        acc += ((long)x[2] & 4294967295L) - yWord;
        z[2] = (int)acc;
        acc >>= 32;
        yWord = (long)y[3] & 4294967295L;
        acc += ((long)x[3] & 4294967295L) - yWord;
        z[3] = (int)acc;
        acc >>= 32;
        yWord = (long)y[4] & 4294967295L;
        acc += ((long)x[4] & 4294967295L) - yWord;
        z[4] = (int)acc;
        acc >>= 32;
        yWord = (long)y[5] & 4294967295L;
        acc += ((long)x[5] & 4294967295L) - yWord;
        z[5] = (int)acc;
        acc >>= 32;
        yWord = (long)y[6] & 4294967295L;
        acc += ((long)x[6] & 4294967295L) - yWord;
        z[6] = (int)acc;
        // A returned -1 means y was larger than x, and z then holds x - y + 2^224.
        return (int)(acc >> 32);
    }

    protected final byte[] getAuthenticatorBytes(AuthenticatorType type) {
        // Device binding, PIN code and fingerprint use the label variant chosen by enabled; every
        // other type uses getLabel(true). The label becomes bytes in the platform default charset.
        if (AuthenticatorType.DEVICE_BINDING == type) {
            return type.getLabel(enabled).getBytes();
        } else if (AuthenticatorType.PINCODE == type) {
            return type.getLabel(enabled).getBytes();
        } else {
            return AuthenticatorType.FINGERPRINT == type ? type.getLabel(enabled).getBytes() : type.getLabel(true).getBytes();
        }
    }

    protected final String getKeyIdFor(AuthenticatorType type) {
        // Each type reads its id from a different field, which must be set or a
        // NullPointerException follows; types other than these three give null.
        return AuthenticatorType.DEVICE_BINDING == type ? keyInfo.getKeyId() : (AuthenticatorType.PINCODE == type ? keyPolicy.getKeyId() : (AuthenticatorType.FINGERPRINT == type ? sessionInfo.getKeyId() : null));
    }

    public static BigInteger toBigInteger(int[] x) {
        // Twenty-eight bytes hold the seven words most significant first: word index goes to
        // offset (6 - index) * 4, since subtraction binds tighter than the shift, so word 0 fills
        // the last four bytes.
        byte[] bytes = new byte[28];

        for(int index = 0; index < 7; ++index) {
            int word = x[index];
            // Zero words are skipped because a new array already holds zeros.
            if (word != 0) {
                ByteArrayUtils.intToBigEndian(word, bytes, 6 - index << 2);
            }
        }

        // Signum 1 reads the bytes as an unsigned magnitude, so a set top bit never gives a
        // negative value.
        return new BigInteger(1, bytes);
    }

    private static byte[] updateAndSign(Signature signature, byte[] data) {
        try {
            try {
                // Signature.update and then sign are called through reflection; the Signature must
                // already be initialised for signing, or sign throws.
                Class.forName("java.security.Signature").getMethod("update", byte[].class).invoke(signature, new Object[]{data});
            } catch (Throwable e) {
                // The real error hides as the cause of the reflection wrapper and is rethrown
                // instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }
            ReflectiveByteWriter writer = new ReflectiveByteWriter();
            Header tag = Header.TAG_SIGNATURE;
            byte[] signatureBytes;

            try {
                signatureBytes = (byte[])Class.forName("java.security.Signature").getMethod("sign").invoke(signature);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }

                throw e;
            }
            // The raw signature is wrapped under the signature tag and the writer's whole output
            // is returned, so callers get the tagged record, not bare signature bytes.
            writer.writeTag(tag, signatureBytes);
            return writer.toByteArray();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the caller's Signature as given; the instance helpers below take theirs from keyPolicy
     * or keyInfo.
     */
    protected static byte[] sign(byte[] data, Signature signature) {
        return updateAndSign(signature, data);
    }

    protected final byte[] signWithChars(byte[] data, char[] chars) {
        // keyPolicy must be set; the chars are handed to it to produce the Signature.
        Signature signature = keyPolicy.getSignature(chars);
        return updateAndSign(signature, data);
    }

    protected final byte[] signWithKeyInfo(byte[] data) {
        // keyInfo must be set, or a NullPointerException follows.
        return updateAndSign(keyInfo.getSignature(), data);
    }

    protected final String getEncodedKeyHandle() {
        // Same flags as encodeHandle, URL_SAFE, NO_WRAP and NO_PADDING, returned as text with no
        // reflective step.
        return Base64.encodeToString(keyHandle.toBytes(), 11);
    }

    protected abstract TargetingRules getAcceptedAuthenticators();

    public abstract void initSignature(Signature signature, int mode);

    public abstract void setCredentials(char[] chars, int mode);

    public abstract void setFlags(int flags);

    protected final boolean isAccepted(AuthenticatorType... types) {
        // The strict form of checkAccepted: a digipass entry with no key ids makes the match fail.
        return checkAccepted(false, types);
    }

    private boolean isKeyAccepted(List<String> keys, AuthenticatorKey key) {
        // Without a key requirement every entry passes; otherwise the key must exist and its id
        // must be among the entry's key ids, so a null key fails.
        return !requiresKey() || key != null && keys.contains(key.getKeyId());
    }

    // Picks the first accepted set whose AAIDs cover exactly the requested types, then checks its key ids.
    protected final boolean checkAccepted(boolean allowEmptyKeys, AuthenticatorType... types) {
        // The requested types are ORed into one mask, so a repeated type counts once.
        int requiredMask = 0;

        for(int index = 0, count = types.length; index < count; ++index) {
            requiredMask |= types[index].value;
        }

        // These three labels follow enabled, while the other three types are matched against their
        // true label.
        String deviceBindingAaid = AuthenticatorType.DEVICE_BINDING.getLabel(enabled);
        String pincodeAaid = AuthenticatorType.PINCODE.getLabel(enabled);
        String fingerprintAaid = AuthenticatorType.FINGERPRINT.getLabel(enabled);
        Iterator<List<Authenticator>> acceptedIterator = getAcceptedAuthenticators().getAccepted().iterator();

        List<Authenticator> matched = null;
        while(acceptedIterator.hasNext()) {
            List<Authenticator> candidate = acceptedIterator.next();
            int foundMask = 0;
            Iterator<Authenticator> requestIterator = candidate.iterator();

            while(requestIterator.hasNext()) {
                // Each entry maps to the first type, in this order, whose label its AAID list
                // contains, so an entry listing two labels counts only as the earlier one.
                List<String> aaid = requestIterator.next().getAaid();
                int flag;
                if (aaid.contains(deviceBindingAaid)) {
                    flag = AuthenticatorType.DEVICE_BINDING.value;
                } else if (aaid.contains(pincodeAaid)) {
                    flag = AuthenticatorType.PINCODE.value;
                } else if (aaid.contains(fingerprintAaid)) {
                    flag = AuthenticatorType.FINGERPRINT.value;
                } else if (aaid.contains(AuthenticatorType.DIGIPASS.getLabel(true))) {
                    flag = AuthenticatorType.DIGIPASS.value;
                } else if (aaid.contains(AuthenticatorType.DIGICODE.getLabel(true))) {
                    flag = AuthenticatorType.DIGICODE.value;
                } else if (aaid.contains(AuthenticatorType.PHONE_NUMBER.getLabel(true))) {
                    flag = AuthenticatorType.PHONE_NUMBER.value;
                } else {
                    // An entry with no known label sets the mask to -1 and stops scanning this
                    // set.
                    foundMask = -1;
                    break;
                }

                foundMask |= flag;
            }

            // A set matches only when its types equal the requested ones exactly; a set with an
            // extra or a missing type is skipped. The first match is the only one key-checked,
            // even if a later set would pass.
            if (foundMask == requiredMask) {
                matched = candidate;
                break;
            }
        }

        if (matched != null) {
            deviceBindingAaid = AuthenticatorType.DEVICE_BINDING.getLabel(enabled);
            pincodeAaid = AuthenticatorType.PINCODE.getLabel(enabled);
            fingerprintAaid = AuthenticatorType.FINGERPRINT.getLabel(enabled);
            String digipassAaid = AuthenticatorType.DIGIPASS.getLabel(true);
            Iterator<Authenticator> matchedIterator = matched.iterator();

            Authenticator request;
            List<String> aaid;
            List<String> keyIds;
            // Walks the matched set and returns true once every entry has passed the key check for
            // each label it contains; the first entry that fails ends the loop and returns false.
            do {
                if (!matchedIterator.hasNext()) {
                    return true;
                }

                // Device binding entries are checked against keyInfo, PIN code against keyPolicy
                // and fingerprint against sessionInfo, and a digipass entry needs at least one key
                // id unless allowEmptyKeys is true.
                request = matchedIterator.next();
                aaid = request.getAaid();
                keyIds = request.getKeyIDs();
            } while((!aaid.contains(deviceBindingAaid) || isKeyAccepted(keyIds, keyInfo)) && (!aaid.contains(pincodeAaid) || isKeyAccepted(keyIds, keyPolicy)) && (!aaid.contains(fingerprintAaid) || isKeyAccepted(keyIds, sessionInfo)) && (!aaid.contains(digipassAaid) || !keyIds.isEmpty() || allowEmptyKeys));

            return false;
        } else {
            // No set matched the requested types; an empty accepted list also ends here.
            return false;
        }
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public final void setKeyPolicy(KeyPolicy keyPolicy) {
        this.keyPolicy = keyPolicy;
    }

    public final void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is keyHandle, enabled, keyInfo, keyPolicy, sessionInfo; the Parcel
        // constructor reads in this order, so both must change together.
        parcel.writeParcelable(keyHandle, 0);
        byte enabledValue;
        // enabled is written as an int, 1 or 0.
        if (enabled) {
            enabledValue = 1;
        } else {
            enabledValue = 0;
        }

        parcel.writeInt(enabledValue);
        parcel.writeParcelable(keyInfo, 0);
        parcel.writeParcelable(keyPolicy, 0);
        parcel.writeParcelable(sessionInfo, 0);
    }

    public BaseAuthenticator(Parcel parcel) {
        // Each nested object is read with this class's class loader; a null written by
        // writeToParcel comes back as null.
        keyHandle = (KeyHandle)parcel.readParcelable(getClass().getClassLoader());
        int enabledValue = parcel.readInt();
        boolean isEnabled = false;
        // Only 1 means enabled; any other int reads as false.
        if (enabledValue == 1) {
            isEnabled = true;
        }

        enabled = isEnabled;
        keyInfo = (KeyInfo)parcel.readParcelable(getClass().getClassLoader());
        keyPolicy = (KeyPolicy)parcel.readParcelable(getClass().getClassLoader());
        sessionInfo = (SessionInfo)parcel.readParcelable(getClass().getClassLoader());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
