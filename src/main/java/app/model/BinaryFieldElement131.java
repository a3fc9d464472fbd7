/*
 * An element of a binary field whose values fit in 131 bits, held as three 64-bit words with word
 * 0 holding the low bits. Each arithmetic method allocates a fresh result array, passes it to a
 * BinaryField131 routine and wraps it in a new instance. The shown code writes the word array only
 * in constructors, so copy can return the same instance. The fused methods collect their products
 * in a wider unreduced buffer and reduce only at the end.
 */
package app.model;

import java.math.BigInteger;

public final class BinaryFieldElement131
  extends FieldElement
{
  /**
   * Exactly three words, since 131 bits need 64 + 64 + 3.
   */
  private long[] values;

  public BinaryFieldElement131(BigInteger x)
  {
    // Accepts only 0 ≤ x < 2^131. A null, negative or wider value throws before any conversion.
    if ((x == null) || (x.signum() < 0) || (x.bitLength() > 131)) {
      throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
    }
    this.values = BinaryField131.fromBigInteger(x);
  }

  public BinaryFieldElement131()
  {
    // Three zero words, which isZero reports as the zero element.
    this.values = new long[3];
  }

  /**
   * Stores the array as given without copying it. Every caller passes an array it has just
   * allocated and does not keep.
   */
  private BinaryFieldElement131(long[] x)
  {
    this.values = x;
  }

  @Override
  public boolean isOne()
  {
    return LongArrays.isOne(this.values);
  }

  @Override
  public boolean isZero()
  {
    long[] arrayOfLong = this.values;
    for (int i = 0; i < 3; i++) {
      if (arrayOfLong[i] != 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean testBitZero()
  {
    return (this.values[0] & 1L) != 0L;
  }

  @Override
  public BigInteger toBigInteger()
  {
    return LongArrays.toBigInteger(this.values);
  }

  @Override
  public int getFieldSize()
  {
    return 131;
  }

  @Override
  public FieldElement add(FieldElement b)
  {
    long[] arrayOfLong = new long[3];
    // The cast throws ClassCastException if b is a different FieldElement subclass. The same holds
    // for every method that casts its arguments.
    BinaryField131.add(this.values, ((BinaryFieldElement131)b).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement addOne()
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.addOne(this.values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement multiply(FieldElement b)
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.multiply(this.values, ((BinaryFieldElement131)b).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y)
  {
    // Same value as multiplyAdd: this·b + x·y.
    return multiplyAdd(b, x, y);
  }

  // Accumulates both products at double width and reduces once
  @Override
  public FieldElement multiplyAdd(FieldElement b, FieldElement x, FieldElement y) {
	    long[] arrayOfLong1 = this.values;
	    long[] arrayOfLong2 = ((BinaryFieldElement131)b).values;
	    long[] arrayOfLong3 = ((BinaryFieldElement131)x).values;
	    long[] arrayOfLong4 = ((BinaryFieldElement131)y).values;
	    // Five words hold an unreduced product. Two 131-bit operands give at most 131 + 131 − 1 =
	    // 261 bits, which fits in 320. The buffer must start zeroed because both products are
	    // added into it.
	    long[] arrayOfLong5 = new long[5];
	    BinaryField131.multiplyAddToExt(arrayOfLong1, arrayOfLong2, arrayOfLong5);
	    BinaryField131.multiplyAddToExt(arrayOfLong3, arrayOfLong4, arrayOfLong5);
	    long[] arrayOfLong6 = new long[3];
	    BinaryField131.reduce(arrayOfLong5, arrayOfLong6);
	    return new BinaryFieldElement131(arrayOfLong6);
	  }

  @Override
  public FieldElement divide(FieldElement b)
  {
    // Dividing by b is multiplying by b's inverse, so the result depends on what invert returns
    // for a zero b.
    FieldElement localFieldElement = b.invert();
    long[] arrayOfLong = new long[3];
    BinaryField131.multiply(this.values, ((BinaryFieldElement131)localFieldElement).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement squarePow(int pow)
  {
    // A zero or negative count means no squaring, so the same instance is returned.
    if (pow <= 0) {
      return this;
    }
    long[] arrayOfLong = new long[3];
    BinaryField131.squareN(this.values, pow, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement invert()
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.invert(this.values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement sqrt()
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.sqrt(this.values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement square()
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.square(this.values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement squarePlusProduct(FieldElement x, FieldElement y)
  {
    long[] arrayOfLong1 = this.values;
    long[] arrayOfLong2 = ((BinaryFieldElement131)x).values;
    long[] arrayOfLong3 = ((BinaryFieldElement131)y).values;
    // Computes this² + x·y. The square and the product go into one 5-word buffer before a single
    // reduction.
    long[] arrayOfLong4 = new long[5];
    BinaryField131.squareAddToExt(arrayOfLong1, arrayOfLong4);
    BinaryField131.multiplyAddToExt(arrayOfLong2, arrayOfLong3, arrayOfLong4);
    long[] arrayOfLong5 = new long[3];
    BinaryField131.reduce(arrayOfLong4, arrayOfLong5);
    return new BinaryFieldElement131(arrayOfLong5);
  }

  @Override
  public FieldElement subtract(FieldElement b)
  {
    long[] arrayOfLong = new long[3];
    // In a binary field a − b equals a + b, so subtraction reuses add.
    BinaryField131.add(this.values, ((BinaryFieldElement131)b).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement copy()
  {
    // Returning this is enough because no method changes an element's words after construction.
    return this;
  }

  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof BinaryFieldElement131)) {
      return false;
    }
    BinaryFieldElement131 localBinaryFieldElement131 = (BinaryFieldElement131)other;
    long[] arrayOfLong1 = this.values;
    long[] arrayOfLong2 = localBinaryFieldElement131.values;
    // Compares all three words. The high-to-low order does not change the result.
    for (int i = 2; i >= 0; i--) {
      if (arrayOfLong1[i] != arrayOfLong2[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // The hash depends only on the three words, so elements that are equal have equal hashes.
    return ByteArrayUtils.hash(this.values, 3) ^ 0x202F8;
  }
}
