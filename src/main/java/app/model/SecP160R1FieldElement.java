/*
 * A field element modulo the curve modulus, wrapping a five-limb array that Field160 works on.
 * Each arithmetic method allocates a new array, has Field160 fill it and returns a new element,
 * leaving this one unchanged. The other operand is cast to this class, so mixing element types
 * fails with a ClassCastException. Inversion comes from AbstractGf2Codec.inverse with Field160.P.
 */
package app.model;

import java.math.BigInteger;

public final class SecP160R1FieldElement extends FieldElement {
    protected int[] limbs;

    public SecP160R1FieldElement (BigInteger x)
    {
      // Only values from 0 up to but not including the modulus are accepted; null, negative or too
      // large input throws.
      if (x == null || x.signum() < 0 || x.compareTo(modulus) >= 0) {
        throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
      }

      limbs = Field160.fromBigInteger(x);
    }

    public SecP160R1FieldElement() {
        limbs = new int[5];
    }

    protected SecP160R1FieldElement(int[] limbs) {
        // The array is stored as given, not copied, so the caller hands it over and must not
        // change it afterwards.
        this.limbs = limbs;
    }

    @Override
    public final boolean isZero() {
        final int[] vector = this.limbs;
        for (int i = 0; i < 5; i++) {
            if (vector[i] != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isOne() {
        final int[] vector = this.limbs;
        if (vector[0] != 1) {
            return false;
        }
        for (int i = 1; i < 5; i++) {
            if (vector[i] != 0) {
                return false;
            }
        }
        return true;
    }
    @Override
    public final boolean testBitZero() {
        // Reads the low bit of the lowest limb, which is the parity of the stored value.
        return (limbs[0] & 1) == 1;
    }

    @Override
    public final BigInteger toBigInteger() {
        return FieldArithmetic.toBigInteger(limbs);
    }
        @Override
    public final int getFieldSize() {
        return modulus.bitLength();
    }

    @Override
    public final FieldElement add(final FieldElement b) {
        final int[] limbs = new int[5];
        Field160.add(this.limbs, ((SecP160R1FieldElement) b).limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }
    @Override
    public final FieldElement addOne() {
        final int[] limbs = new int[5];
        Field160.addOne(this.limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }
    @Override
    public final FieldElement subtract(FieldElement b) {
        final int[] limbs = new int[5];
        Field160.subtract(this.limbs, ((SecP160R1FieldElement) b).limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }

    @Override
    public final FieldElement multiply(final FieldElement b) {
        final int[] limbs = new int[5];
        Field160.multiply(this.limbs, ((SecP160R1FieldElement) b).limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }

    @Override
    public final FieldElement divide(final FieldElement b) {
        final int[] temp = new int[5];
          AbstractGf2Codec.inverse(Field160.P,
                  ((SecP160R1FieldElement) b).limbs, temp);
        // Writing the product back into temp works because Field160.multiply builds the product in
        // its own ten-limb array before reducing it into the output.
        Field160.multiply(temp, this.limbs, temp);

        return new SecP160R1FieldElement(temp);
    }

    @Override
    public final FieldElement negate() {
        final int[] limbs = new int[5];
        Field160.negate(this.limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }

    @Override
    public final FieldElement square() {
        final int[] limbs = new int[5];
        Field160.square(this.limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }

    @Override
    public final FieldElement invert() {
        final int[] limbs = new int[5];
        AbstractGf2Codec.inverse(Field160.P, this.limbs, limbs);
        return new SecP160R1FieldElement(limbs);
    }
    @Override
    public final FieldElement sqrt() {
        final int[] limbs = this.limbs;
        if (isZero() || isOne()) {
            // 0 and 1 are their own square roots, so both skip the exponent chain.
            return this;
        }

        // A fixed chain of squarings and multiplications raises the element to one set exponent.
        // t2 ends as the candidate root and t1 as its square.
        final int[] t1 = new int[5];
        Field160.square(limbs, t1);
        Field160.multiply(t1, limbs, t1);
        final int[] t2 = new int[5];
        Field160.squareN(t1, 2, t2);
        Field160.multiply(t2, t1, t2);
        Field160.squareN(t2, 4, t1);
        Field160.multiply(t1, t2, t1);
        Field160.squareN(t1, 8, t2);
        Field160.multiply(t2, t1, t2);
        Field160.squareN(t2, 16, t1);
        Field160.multiply(t1, t2, t1);
        Field160.squareN(t1, 32, t2);
        Field160.multiply(t2, t1, t2);
        Field160.squareN(t2, 64, t1);
        Field160.multiply(t1, t2, t1);
        Field160.square(t1, t2);
        Field160.multiply(t2, limbs, t2);
        Field160.squareN(t2, 29, t2);
        Field160.square(t2, t1);

        // The candidate is a root only if its square equals this element.
        for (int i = 4; i >= 0; i--) {
            if (limbs[i] != t1[i]) {
                return null;
            }
        }

        return new SecP160R1FieldElement(t2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SecP160R1FieldElement)) return false;

        final SecP160R1FieldElement q = (SecP160R1FieldElement) o;

        final int[] vector = this.limbs;
        final int[] qVector = q.limbs;

        // Elements match when all five limbs do, so equality relies on both holding fully reduced
        // values.
        for (int i = 4; i >= 0; i--) {
            if (vector[i] != qVector[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the modulus hash with a hash of the five limbs, so equal elements hash alike.
        return modulus.hashCode() ^ ByteArrayUtils.hashCode(limbs, 5);
    }

  private static BigInteger modulus = CurveConstants.q;

}
