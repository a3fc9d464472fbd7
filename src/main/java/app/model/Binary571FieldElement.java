/*
 * Wraps an element of GF(2^571) held as nine 64-bit words and gives it the FieldElement
 * operations. Each operation passes the words to Gf2m571 and wraps a freshly allocated nine-word
 * result in a new element, so no two results built here share an array.
 */
package app.model;

import java.math.BigInteger;

/**
 * Element of GF(2^571) in nine longs, computed by {@link Gf2m571}.
 */
public final class Binary571FieldElement extends FieldElement {
    private final long[] words;

    /**
     * Accepts only 0 through 2^571 - 1. A null, a negative value, or one of 572 bits or more is
     * rejected before conversion.
     */
    public Binary571FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.bitLength() > 571) {
            throw new IllegalArgumentException("x value invalid for Binary571FieldElement");
        }
        this.words = Gf2m571.fromBigInteger(x);
    }

    /**
     * Takes the array as it is, without a copy; each caller here passes an array it has just
     * allocated.
     */
    private Binary571FieldElement(long[] words) {
        this.words = words;
    }

    @Override
    public final BigInteger toBigInteger() {
        return LongArrays.toBigInteger(words);
    }

    @Override
    public final int getFieldSize() {
        return 571;
    }

    /**
     * In a field of characteristic two, addition is the bitwise XOR of the coefficient words. The
     * cast throws ClassCastException for any other FieldElement kind.
     */
    @Override
    public final FieldElement add(FieldElement b) {
        long[] z = new long[9];
        Gf2m571.xor3(words, ((Binary571FieldElement) b).words, z);
        return new Binary571FieldElement(z);
    }

    @Override
    public final FieldElement addOne() {
        long[] z = new long[9];
        Gf2m571.plusOne(words, z);
        return new Binary571FieldElement(z);
    }

    /**
     * Subtraction equals addition here, since every element is its own additive inverse.
     */
    @Override
    public final FieldElement subtract(FieldElement b) {
        return add(b);
    }

    @Override
    public final FieldElement multiply(FieldElement b) {
        long[] z = new long[9];
        Gf2m571.multiply(words, ((Binary571FieldElement) b).words, z);
        return new Binary571FieldElement(z);
    }

    /**
     * Division is multiplication by the inverse of b, costing one inversion plus one
     * multiplication.
     */
    @Override
    public final FieldElement divide(FieldElement b) {
        return multiply(b.invert());
    }

    @Override
    public final FieldElement square() {
        long[] z = new long[9];
        Gf2m571.square(words, z);
        return new Binary571FieldElement(z);
    }

    /**
     * A pow of zero or below returns this unchanged; otherwise the element is squared pow times,
     * giving x^(2^pow).
     */
    @Override
    public final FieldElement squarePow(int pow) {
        if (pow < 1) {
            return this;
        }
        long[] z = new long[9];
        Gf2m571.squareTimes(words, pow, z);
        return new Binary571FieldElement(z);
    }

    @Override
    public final FieldElement invert() {
        long[] z = new long[9];
        Gf2m571.invert(words, z);
        return new Binary571FieldElement(z);
    }

    @Override
    public final FieldElement sqrt() {
        long[] z = new long[9];
        Gf2m571.squareRoot(words, z);
        return new Binary571FieldElement(z);
    }

    @Override
    public final boolean isZero() {
        for (long w : words) {
            if (w != 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isOne() {
        return LongArrays.isOne(words);
    }

    @Override
    public final boolean testBitZero() {
        return (words[0] & 1L) != 0L;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Binary571FieldElement && java.util.Arrays.equals(words, ((Binary571FieldElement) o).words);
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(words, 9) ^ 0x5724CC;
    }
}
