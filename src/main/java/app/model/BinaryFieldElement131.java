package app.model;

import java.math.BigInteger;

/**
 * Element of a field of 131-bit values held in three 64-bit words; every operation returns a new
 * element and leaves this one unchanged.
 */
public final class BinaryFieldElement131
  extends FieldElement
{
  private long[] values;

  public BinaryFieldElement131(BigInteger paramBigInteger)
  {
    // Rejects null, negative and wider values: 2^131 - 1 is accepted, while 2^131 has 132 bits and
    // throws.
    if ((paramBigInteger == null) || (paramBigInteger.signum() < 0) || (paramBigInteger.bitLength() > 131)) {
      throw new IllegalArgumentException("x value invalid for SecT131FieldElement");
    }
    this.values = BinaryField131.fromBigInteger(paramBigInteger);
  }

  public BinaryFieldElement131()
  {
    this.values = new long[3];
  }

  /**
   * Stores the array without copying; callers pass a freshly allocated array.
   */
  private BinaryFieldElement131(long[] paramArrayOfLong)
  {
    this.values = paramArrayOfLong;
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
  public FieldElement add(FieldElement paramFieldElement)
  {
    long[] arrayOfLong = new long[3];
    // The cast throws ClassCastException when the argument is another element type.
    BinaryField131.add(this.values, ((BinaryFieldElement131)paramFieldElement).values, arrayOfLong);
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
  public FieldElement multiply(FieldElement paramFieldElement)
  {
    long[] arrayOfLong = new long[3];
    BinaryField131.multiply(this.values, ((BinaryFieldElement131)paramFieldElement).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement multiplyPlusProduct(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3)
  {
    // Delegates to multiplyAdd, which computes this times the first argument plus the product of
    // the other two.
    return multiplyAdd(paramFieldElement1, paramFieldElement2, paramFieldElement3);
  }

  // Accumulates both products at double width and reduces once
  @Override
  public FieldElement multiplyAdd(FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement paramFieldElement3) {
	    long[] arrayOfLong1 = this.values;
	    long[] arrayOfLong2 = ((BinaryFieldElement131)paramFieldElement1).values;
	    long[] arrayOfLong3 = ((BinaryFieldElement131)paramFieldElement2).values;
	    long[] arrayOfLong4 = ((BinaryFieldElement131)paramFieldElement3).values;
	    // Five words (320 bits) hold an unreduced product of up to 261 bits.
	    long[] arrayOfLong5 = new long[5];
	    BinaryField131.multiplyAddToExt(arrayOfLong1, arrayOfLong2, arrayOfLong5);
	    BinaryField131.multiplyAddToExt(arrayOfLong3, arrayOfLong4, arrayOfLong5);
	    long[] arrayOfLong6 = new long[3];
	    BinaryField131.reduce(arrayOfLong5, arrayOfLong6);
	    return new BinaryFieldElement131(arrayOfLong6);
	  }

  @Override
  public FieldElement divide(FieldElement paramFieldElement)
  {
    // Division multiplies by the inverse of the argument.
    FieldElement localFieldElement = paramFieldElement.invert();
    long[] arrayOfLong = new long[3];
    BinaryField131.multiply(this.values, ((BinaryFieldElement131)localFieldElement).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement squarePow(int paramInt)
  {
    // Zero or negative counts return this element unchanged.
    if (paramInt <= 0) {
      return this;
    }
    long[] arrayOfLong = new long[3];
    BinaryField131.squareN(this.values, paramInt, arrayOfLong);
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
  public FieldElement squarePlusProduct(FieldElement paramFieldElement1, FieldElement paramFieldElement2)
  {
    long[] arrayOfLong1 = this.values;
    long[] arrayOfLong2 = ((BinaryFieldElement131)paramFieldElement1).values;
    long[] arrayOfLong3 = ((BinaryFieldElement131)paramFieldElement2).values;
    // Computes this squared plus the product of the two arguments, reducing only once.
    long[] arrayOfLong4 = new long[5];
    BinaryField131.squareAddToExt(arrayOfLong1, arrayOfLong4);
    BinaryField131.multiplyAddToExt(arrayOfLong2, arrayOfLong3, arrayOfLong4);
    long[] arrayOfLong5 = new long[3];
    BinaryField131.reduce(arrayOfLong4, arrayOfLong5);
    return new BinaryFieldElement131(arrayOfLong5);
  }

  @Override
  public FieldElement subtract(FieldElement paramFieldElement)
  {
    long[] arrayOfLong = new long[3];
    // Subtraction uses add, since in a binary field each element is its own negative.
    BinaryField131.add(this.values, ((BinaryFieldElement131)paramFieldElement).values, arrayOfLong);
    return new BinaryFieldElement131(arrayOfLong);
  }

  @Override
  public FieldElement copy()
  {
    // Returning this is enough because no method changes the values of an element.
    return this;
  }

  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (!(paramObject instanceof BinaryFieldElement131)) {
      return false;
    }
    BinaryFieldElement131 localBinaryFieldElement131 = (BinaryFieldElement131)paramObject;
    long[] arrayOfLong1 = this.values;
    long[] arrayOfLong2 = localBinaryFieldElement131.values;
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
    return ByteArrayUtils.hash(this.values, 3) ^ 0x202F8;
  }
}
