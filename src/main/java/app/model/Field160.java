/*
 * Modular arithmetic on values held as five 32-bit int limbs, least significant first, kept below
 * P. Each method writes its result into a caller-supplied array. Products and squares first go
 * into a ten-limb temporary, and reduceWide brings them back to five limbs. Most operations end
 * with the same test: if there was a carry out of the top limb or the result is at or above P,
 * add33To corrects the value.
 */
package app.model;

import java.math.BigInteger;

/**
 * Arithmetic modulo the prime P, held in five 32-bit limbs.
 */
public final class Field160 {

    static final int[] P = new int[]{ -21389, -2, -1, -1, -1};

    private static int[] C = new int[]{ 457489321, 42778, 1, 0, 0, -42778,
            -3, -1, -1, -1};
    private static final int[] NEG_C= new int[] {-457489321, -42779, -2,
            -1, -1, 42777, 2};

    public static void add(int[] x, int[] y, int[] z) {
        int c = FieldArithmetic.add(x, y,z);
        // Only a top limb of -1 can make the result reach P, whose own top limb is -1, so the full
        // comparison runs only in that case.
        if (c != 0 || (z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P))) {
            BitVector.add33To(5, 21389, z);
        }
    }

    public static void addOne(int[] x, int[] z) {
        int c =BitVector.increment(5,x,z);
        if (c != 0 || (z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P))) {
            BitVector.add33To(5, 21389, z);
        }
    }

    public static int[] fromBigInteger(BigInteger x) {
        int[] z = FieldArithmetic.fromBigInteger(x);
        if (z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P)) {
            FieldArithmetic.subFrom(P, z);
        }
        return z;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt= new int[2 * 5];
        FieldArithmetic.mul(x, y, tt);
        reduceWide(tt, z);
    }

    public static void multiplyAddToWide(int[] x, int[] y, int[] z) {
        int c = FieldArithmetic.mulAddTo(x,y,z);
        if (c != 0 || (z[9] == -1 && BitVector.greaterOrEqual(10, z, C))) {
            if (BitVector.addTo(NEG_C.length,
                    NEG_C, z) != 0) {
                int i = NEG_C.length;
                while (i < (5 << 1)) {
                    if (++z[i] != 0) break;
                    i++;
                }
            }

        }
    }

    public static void negate(int[] x, int[] z) {
        // Zero is handled on its own because P minus 0 would give P, which lies outside the
        // reduced range, so five zero limbs are written instead.
        boolean zero = true;
        for (int i = 0; i < 5; i++) {
            if (x[i] != 0) {
                zero = false;
                break;
            }
        }
        if (zero) {
            z[0] = 0;
            z[1] = 0;
            z[2] = 0;
            z[3] = 0;
            z[4] = 0;
        } else {
            FieldArithmetic.sub(P, x, z);
        }
    }

    public static void reduceWide(int[] xx, int[] z) {
        if (FieldArithmetic.foldCarry(FieldArithmetic.foldHigh(xx, xx, z), z)
                != 0 || (z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P))) {
            BitVector.add33To(5, 21389, z);
        }
    }

    public static void reduceCarry(int x, int[] z) {
        if(x !=0) {

            // The carry word is read as unsigned. x times 21389 goes into limb 0 and x into limb
            // 1, and the long c carries into each next limb.
            long x64 = x & 0xffffffffL;
            long c;
            c = x64 * 21389L + (z[0] & 0xffffffffL);
            z[0] = (int) c;
            c >>>= 32;

            c += x64 + (z[1] & 0xffffffffL);
            z[1] = (int) c;
            c >>>= 32;

            c += (z[2] & 0xffffffffL);
            z[2] = (int) c;
            c >>>= 32;

            int carry = (int) c;
            carry =carry!=0?BitVector.incrementAt(5,z,0,3):0;
            if (carry != 0) {
                BitVector.add33To(5, 21389, z);
                return;
            }
        }
        // This also runs when x is 0, so a five-limb value at or above P is still brought down.
        if ((z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P))) {
            BitVector.add33To(5, 21389, z);
            return;
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = new int[2 * 5];
        FieldArithmetic.square(x, tt);
        reduceWide(tt, z);
    }

    public static void squareN(int[] x, int n, int[] z) {
        int[]tt = new int[2 * 5];
        FieldArithmetic.square(x, tt);
        reduceWide(tt, z);
        // n counts squarings and one is always done, so n of 1 or 0 gives x squared, and n of 3
        // gives x to the eighth.
        while (--n > 0) {
            FieldArithmetic.square(z, tt);
            reduceWide(tt, z);
        }
    }

    public static void subtract(int[] x, int[] y, int[] xy) {
        int c = FieldArithmetic.sub(x,y,xy);
        // A borrow means x was below y and the difference wrapped, so sub33From moves it back into
        // range.
        if (c != 0) {
            BitVector.sub33From(5, 21389, xy);
        }
    }
    public static void twice(int[] x, int[] z) {
         int c = BitVector.shiftUpBit(5,x,0,z);
         if (c != 0 || (z[4] == -1 && FieldArithmetic.greaterOrEqual(z, P))) {
             BitVector.add33To(5, 21389, z);
         }
    }

}
