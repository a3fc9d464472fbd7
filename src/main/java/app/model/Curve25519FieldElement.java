/*
 * Holds one element of a prime field as eight 32-bit int limbs and implements the FieldElement
 * arithmetic on it. Each arithmetic method allocates a fresh eight-limb array, has the static
 * FieldMath or AbstractGf2Codec routines fill it from the operands' limbs, and wraps that array in
 * a new instance, so results never alias their inputs. The modulus is copied from
 * CurveParams2.PRIME in the static initializer and bounds the BigInteger constructor. Binary
 * operations cast their argument to this class, so passing another FieldElement type throws
 * ClassCastException.
 */
package app.model;

import java.math.BigInteger;

public final class Curve25519FieldElement extends FieldElement
{
    private static BigInteger PRIME;
    private static final int[] SQRT_CONSTANT;
    protected int[] limbs;
    
    public Curve25519FieldElement() {
        this.limbs = new int[8];
    }
    
    /**
     * Keeps the given array itself rather than a copy, so the caller must not change it
     * afterwards; every method here passes an array it has just allocated.
     */
    protected Curve25519FieldElement(final int[] limbs) {
        this.limbs = limbs;
    }
    
    public Curve25519FieldElement(final BigInteger x) {
        // Accepts only 0 <= x < PRIME: PRIME minus one is converted, while PRIME itself, any
        // negative value or null throws IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(Curve25519FieldElement.PRIME) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        this.limbs = FieldMath.fromBigInteger(x);
    }
    
    @Override
    public final int getFieldSize() {
        return Curve25519FieldElement.PRIME.bitLength();
    }
    
    @Override
    public final FieldElement add(final FieldElement fieldElement) {
        final int[] array = new int[8];
        FieldMath.add(this.limbs, ((Curve25519FieldElement)fieldElement).limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement addOne() {
        final int[] array = new int[8];
        FieldMath.addOne(this.limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement subtract(final FieldElement fieldElement) {
        final int[] array = new int[8];
        FieldMath.correctBorrow(this.limbs, ((Curve25519FieldElement)fieldElement).limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement multiply(final FieldElement fieldElement) {
        final int[] array = new int[8];
        FieldMath.multiply(this.limbs, ((Curve25519FieldElement)fieldElement).limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement divide(final FieldElement fieldElement) {
        final int[] array = new int[8];
        // The divisor's inverse is written into the result array and then multiplied by this value
        // in place, with the same array as both input and output of FieldMath.multiply.
        AbstractGf2Codec.inverse(FieldMath.MODULUS, ((Curve25519FieldElement)fieldElement).limbs, array);
        FieldMath.multiply(array, this.limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement negate() {
        final int[] array = new int[8];
        FieldMath.negate(this.limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement square() {
        final int[] array = new int[8];
        FieldMath.square(this.limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    @Override
    public final FieldElement invert() {
        final int[] array = new int[8];
        AbstractGf2Codec.inverse(FieldMath.MODULUS, this.limbs, array);
        return new Curve25519FieldElement(array);
    }
    
    // Builds a candidate root with a fixed addition chain; returns null when neither candidate squares back to this value.
    @Override
    public final FieldElement sqrt() {
        final int[] limbs = this.limbs;
        // Zero and one are their own square roots, so the same instance is returned without
        // computing anything.
        if (this.isZero() || this.isOne()) {
            return this;
        }
        // The chain raises x to 2^252 - 2: t1 reaches x^7 and t2 x^15, and after each run of
        // squarings and a multiply the exponents become 2^7-1, 2^11-1, 2^15-1, 2^30-1, 2^60-1,
        // 2^120-1, 2^131-1 and 2^251-1, and the last squaring gives the candidate in t1.
        final int[] t1 = new int[8];
        FieldMath.square(limbs, t1);
        FieldMath.multiply(t1, limbs, t1);
        FieldMath.square(t1, t1);
        FieldMath.multiply(t1, limbs, t1);
        final int[] t2 = new int[8];
        FieldMath.square(t1, t2);
        FieldMath.multiply(t2, limbs, t2);
        final int[] t3 = new int[8];
        FieldMath.squareN(t2, 3, t3);
        FieldMath.multiply(t3, t1, t3);
        FieldMath.squareN(t3, 4, t1);
        FieldMath.multiply(t1, t2, t1);
        FieldMath.squareN(t1, 4, t3);
        FieldMath.multiply(t3, t2, t3);
        FieldMath.squareN(t3, 15, t2);
        FieldMath.multiply(t2, t3, t2);
        FieldMath.squareN(t2, 30, t3);
        FieldMath.multiply(t3, t2, t3);
        FieldMath.squareN(t3, 60, t2);
        FieldMath.multiply(t2, t3, t2);
        FieldMath.squareN(t2, 11, t3);
        FieldMath.multiply(t3, t1, t3);
        FieldMath.squareN(t3, 120, t1);
        FieldMath.multiply(t1, t2, t1);
        FieldMath.square(t1, t1);
        FieldMath.square(t1, t2);
        // Scans from limb 7 down to 0 and stops at the first mismatch; equal becomes 1 only when
        // the index passes below zero with all eight limbs matching.
        int equal = 0;
        int i = 7;
        while (true) {
            if (i < 0) {
                equal = 1;
                break;
            }
            if (limbs[i] != t2[i]) {
                break;
            }
            --i;
        }
        if (equal != 0) {
            return new Curve25519FieldElement(t1);
        }
        // After the first candidate fails, it is multiplied by SQRT_CONSTANT and squared again for
        // a second comparison of the same kind.
        FieldMath.multiply(t1, Curve25519FieldElement.SQRT_CONSTANT, t1);
        FieldMath.square(t1, t2);
        equal = 0;
        int j = 7;
        while (true) {
            if (j < 0) {
                equal = 1;
                break;
            }
            if (limbs[j] != t2[j]) {
                break;
            }
            --j;
        }
        if (equal != 0) {
            return new Curve25519FieldElement(t1);
        }
        // Neither candidate squared back to this value, so callers must handle a null result.
        return null;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Two instances are equal only when all eight limbs hold identical ints.
        if (!(o instanceof Curve25519FieldElement)) {
            return false;
        }
        final Curve25519FieldElement curve25519FieldElement = (Curve25519FieldElement)o;
        final int[] limbs = this.limbs;
        final int[] limbs2 = curve25519FieldElement.limbs;
        boolean b = true;
        for (int i = 7; i >= 0; --i) {
            if (limbs[i] != limbs2[i]) {
                b = false;
                break;
            }
        }
        return b;
    }
    
    @Override
    public final int hashCode() {
        // Combines the modulus hash with a hash over the eight limbs, so equal limb arrays give
        // equal hashes, consistent with equals.
        return Curve25519FieldElement.PRIME.hashCode() ^ ByteArrayUtils.hashCode(this.limbs, 8);
    }
    
    @Override
    public final boolean isZero() {
        final int[] limbs = this.limbs;
        for (int i = 0; i < 8; ++i) {
            if (limbs[i] != 0) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final boolean isOne() {
        return FieldEncoding.isOne(this.limbs);
    }
    
    @Override
    public final boolean testBitZero() {
        return (this.limbs[0] & 0x1) == 0x1;
    }
    
    @Override
    public final BigInteger toBigInteger() {
        return FieldEncoding.toBigInteger(this.limbs);
    }
    
    static {
        Curve25519FieldElement.PRIME = CurveParams2.PRIME;
        SQRT_CONSTANT = new int[] { 1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848 };
    }
}
