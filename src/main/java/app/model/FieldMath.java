/*
 * Keeps field elements in eight-word arrays and brings each result back into the reduced range
 * after every operation. Sums, increments and doubles get one conditional subtraction of the
 * modulus through subtractModulus, which is enough when the inputs already lie below the modulus.
 * Products and squares are formed in a 16-word buffer and then folded down by write. Bits at or
 * above 2^255 are folded back by multiplying by 19, because 2^255 is congruent to 19 and 2^256 to
 * 38 modulo the modulus. Results go into arrays the caller supplies, and squareN feeds z back in
 * as its own input.
 */
package app.model;

/**
 * Arithmetic on field elements modulo 2^255 - 19, held as eight 32-bit words, least significant first.
 */
public final class FieldMath {
    /**
     * Sixteen words that subtract compares against and takes away from a 16-word value. Word 8 is
     * -19 and word 15 is 2^30 - 1, so taking away the high half amounts to adding 19 at word 8 and
     * subtracting 2^30 from word 15.
     */
    private static final int[] EXTENDED_MODULUS = {361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823};
    /**
     * Written out, word 0 is 2^32 - 19, words 1 to 6 are all ones, and the top word leaves bit 31
     * clear.
     */
    static final int[] MODULUS = {-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};

    /**
     * With x and y below the modulus, the sum is below twice the modulus, so one conditional
     * subtraction brings it back into range.
     */
    public static void add(int[] x, int[] y, int[] z) {
        FieldEncoding.add(x, y, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }

    /**
     * For x = p - 1 the increment lands exactly on p, which the correction turns into 0.
     */
    public static void addOne(int[] x, int[] z) {
        BitVector.increment(8, x, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }

    /**
     * Shifting up one bit doubles x. For x below the modulus the double stays under twice the
     * modulus, so one subtraction suffices.
     */
    public static void twice(int[] x, int[] z) {
        BitVector.shiftUpBit(8, x, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }

    public static int[] fromBigInteger(java.math.BigInteger bigInteger) {
        int[] words = FieldEncoding.fromBigInteger(bigInteger);
        // This is a loop rather than a single step, so an input several moduli large is brought
        // fully into range, one modulus per pass.
        while (FieldEncoding.read(words, MODULUS)) {
            FieldEncoding.subtractFrom(MODULUS, words);
        }
        return words;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        // Eight words times eight words need up to sixteen, hence a fresh 16-word buffer on each
        // call.
        int[] product = new int[16];
        FieldEncoding.read(x, y, product);
        write(product, z);
    }

    public static void negate(int[] x, int[] z) {
        // Zero takes its own branch because the modulus minus zero would be the modulus itself,
        // which lies outside the reduced range.
        boolean isZero = true;
        for (int i = 0; i < 8; i++) {
            if (x[i] != 0) {
                isZero = false;
                break;
            }
        }
        if (isZero) {
            FieldEncoding.write(z);
        } else {
            FieldEncoding.subtract(MODULUS, x, z);
        }
    }

    /**
     * carry counts units of 2^256 and bit 31 of z[7] counts one unit of 2^255, worth 38 and 19.
     * With carry 1 and the top bit set, (2 | 1) * 19 = 57 is added from the bottom, and the top
     * word keeps only its low 31 bits plus what addWordTo returns.
     */
    public static void shiftLeft(int carry, int[] z) {
        int top = z[7];
        z[7] = (top & Integer.MAX_VALUE) + BitVector.addWordTo(7, ((carry << 1) | (top >>> 31)) * 19, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }

    /**
     * After multiplyAdd fills the 16-word zz from x and y, EXTENDED_MODULUS is taken away at most
     * once, when BitVector.write reports so. The subtraction is done by hand in three parts.
     */
    public static void subtract(int[] x, int[] y, int[] zz) {
        FieldEncoding.multiplyAdd(x, y, zz);
        if (BitVector.write(16, zz, EXTENDED_MODULUS)) {
            int carry = 0;
            // Low half: 361 comes off word 0, and a borrow runs through words 1 to 7. It passes -1
            // on to word 8 only if every one of those words wrapped from 0 to -1.
            long difference = (zz[0] & 4294967295L) - (EXTENDED_MODULUS[0] & 4294967295L);
            zz[0] = (int) difference;
            long borrow = difference >> 32;
            if (borrow != 0) {
                int i = 1;
                while (true) {
                    int result = -1;
                    if (i < 8) {
                        if (--zz[i] == -1) {
                            i++;
                            continue;
                        }
                        result = 0;
                    }
                    borrow = result;
                    break;
                }
            }
            // Word 8 absorbs the incoming borrow plus 19. Any carry then runs through words 9 to
            // 14, which need no other change because their all-ones words are covered by the 2^30
            // taken from the top.
            long sum = borrow + ((4294967295L & zz[8]) + 19);
            zz[8] = (int) sum;
            long carryOut = sum >> 32;
            if (carryOut != 0) {
                int i = 9;
                while (true) {
                    if (i < 15) {
                        if (++zz[i] == 0) {
                            i++;
                            continue;
                        }
                    } else {
                        carry = 1;
                    }
                    carryOut = carry;
                    break;
                }
            }
            // Addition binds tighter than the mask, so 1073741823 + 1 = 2^30 comes off word 15,
            // together with whatever carry reached it.
            zz[15] = (int) (carryOut + ((zz[15] & 4294967295L) - (4294967295L & EXTENDED_MODULUS[15] + 1)));
        }
    }

    // Reduces a 16-word product into eight words.
    public static void write(int[] xx, int[] z) {
        // top keeps xx[7] as it was before shiftUpBits. The final fold takes away its bit 31 and
        // adds the new top bit of z[7] and twice the carry, all times 19.
        int top = xx[7];
        BitVector.shiftUpBits(xx, top, z);
        int carry = FieldEncoding.foldHighWords(xx, z);
        int resultTop = z[7];
        z[7] = (resultTop & Integer.MAX_VALUE) + BitVector.addWordTo(7, ((carry << 1) + ((resultTop >>> 31) - (top >>> 31))) * 19, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] product = new int[16];
        FieldEncoding.square(x, product);
        write(product, z);
    }

    /**
     * Squares n times in a row, reusing one product buffer. For example n = 3 turns x into x^8,
     * and any n of 1 or less still squares once.
     */
    public static void squareN(int[] x, int n, int[] z) {
        int[] product = new int[16];
        FieldEncoding.square(x, product);
        write(product, z);
        while (true) {
            n--;
            if (n > 0) {
                FieldEncoding.square(z, product);
                write(product, z);
            } else {
                return;
            }
        }
    }

    // Subtracts and adds the modulus back when the subtraction borrowed.
    public static void correctBorrow(int[] x, int[] y, int[] z) {
        // Adding the modulus is done as taking 19 off word 0, with the borrow running through
        // words 1 to 6. Then 2^31, which is 2^255 at word 7, is added along with any borrow that
        // got through.
        if (FieldEncoding.subtract(x, y, z) != 0) {
            int borrowOut = 0;
            long difference = (z[0] & 4294967295L) - 19;
            z[0] = (int) difference;
            long borrow = difference >> 32;
            if (borrow != 0) {
                int i = 1;
                while (true) {
                    if (i < 7) {
                        if (--z[i] == -1) {
                            i++;
                            continue;
                        }
                    } else {
                        borrowOut = -1;
                    }
                    borrow = borrowOut;
                    break;
                }
            }
            z[7] = (int) (borrow + ((4294967295L & z[7]) + 2147483648L));
        }
    }

    /**
     * Subtracts the modulus by adding 19 at the bottom and taking 2^31 off the top word. For z
     * equal to the modulus, the 19 clears word 0, the carry turns words 1 to 6 from all ones to 0,
     * and the top becomes 0x7FFFFFFF + 1 - 2^31 = 0. Returns the top word's borrow, 0 or -1.
     */
    private static int subtractModulus(int[] z) {
        int carryOut = 0;
        long sum = (z[0] & 4294967295L) + 19;
        z[0] = (int) sum;
        long carry = sum >> 32;
        if (carry != 0) {
            int i = 1;
            while (true) {
                if (i < 7) {
                    if (++z[i] == 0) {
                        i++;
                        continue;
                    }
                } else {
                    carryOut = 1;
                }
                carry = carryOut;
                break;
            }
        }
        long top = carry + ((4294967295L & z[7]) - 2147483648L);
        z[7] = (int) top;
        return (int) (top >> 32);
    }

    /**
     * A single conditional subtraction brings a copied value below twice the modulus into range.
     */
    public static void reduceFull(int[] x, int[] z) {
        BitVector.copy(8, x, 0, z);
        if (FieldEncoding.read(z, MODULUS)) {
            subtractModulus(z);
        }
    }
}
