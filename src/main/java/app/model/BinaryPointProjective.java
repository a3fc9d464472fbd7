package app.model;

/**
 * Point over a binary curve with coordinates x, y and one z; every result carries this point's
 * compressed flag.
 */
public final class BinaryPointProjective
  extends ECPoint2.AbstractBinary
{
  public BinaryPointProjective(ECCurve paramECCurve, FieldElement paramFieldElement1, FieldElement paramFieldElement2)
  {
    this(paramECCurve, paramFieldElement1, paramFieldElement2, false);
  }

  public BinaryPointProjective(ECCurve paramECCurve, FieldElement paramFieldElement1, FieldElement paramFieldElement2, boolean paramBoolean) {
	    super(paramECCurve, paramFieldElement1, paramFieldElement2);
	    // Both coordinates null marks infinity; exactly one null is rejected.
	    if (((paramFieldElement1 == null ? 1 : 0) ^ (paramFieldElement2 == null ? 1 : 0)) != 0) {
	      throw new IllegalArgumentException("Exactly one of the field elements is null");
	    }
	    this.compressed = paramBoolean;
	  }

  BinaryPointProjective(ECCurve paramECCurve, FieldElement paramFieldElement1, FieldElement paramFieldElement2, FieldElement[] paramArrayOfFieldElement, boolean paramBoolean)
  {
    super(paramECCurve, paramFieldElement1, paramFieldElement2, paramArrayOfFieldElement);
    this.compressed = paramBoolean;
  }

  @Override
  public ECPoint2 detach() {
    // The detached copy has no curve and holds the affine coordinates.
    return new BinaryPointProjective(null, getAffineX(), getAffineY());
  }

  // Derives the Y coordinate from the stored coordinates
  @Override
  public FieldElement getYCoord() {
    FieldElement localFieldElement1 = this.x;
    FieldElement localFieldElement2 = this.y;

    // Infinity or a zero x returns the stored y unchanged.
    if ((isInfinity()) || (localFieldElement1.isZero())) {
      return localFieldElement2;
    }

    // Computes (y + x) times x, then divides by z unless z is one.
    localFieldElement2 = localFieldElement2.add(localFieldElement1).multiply(localFieldElement1);
    FieldElement localFieldElement3 = this.zs[0];
    if (!localFieldElement3.isOne()) {
      localFieldElement2 = localFieldElement2.divide(localFieldElement3);
    }
    return localFieldElement2;
  }

  @Override
  public boolean getCompressionYTilde()
  {
    FieldElement localFieldElement1 = getRawXCoord();
    // With x zero the tilde bit is always false.
    if (localFieldElement1.isZero()) {
      return false;
    }

    FieldElement localFieldElement2 = getRawYCoord();
    // True when the low bits of raw y and raw x differ.
    return localFieldElement2.testBitZero() != localFieldElement1.testBitZero();
  }

  @Override
  public ECPoint2 add(ECPoint2 paramECPoint2)
  {
    if (isInfinity()) {
      return paramECPoint2;
    }
    if (paramECPoint2.isInfinity()) {
      return this;
    }

    ECCurve localECCurve = getCurve();

    FieldElement localFieldElement1 = this.x;
    FieldElement localFieldElement2 = paramECPoint2.getRawXCoord();

    // With this x zero: both zero gives infinity, otherwise the other point does the addition.
    if (localFieldElement1.isZero()) {
      if (localFieldElement2.isZero()) {
        return localECCurve.getInfinity();
      }
      return paramECPoint2.add(this);
    }

    FieldElement localFieldElement3 = this.y;
    FieldElement localFieldElement4 = this.zs[0];
    FieldElement localFieldElement5 = paramECPoint2.getRawYCoord();
    FieldElement localFieldElement6 = paramECPoint2.getZCoord(0);

    // A z of one lets the cross multiplications below be skipped.
    boolean bool1 = localFieldElement4.isOne();

    FieldElement localFieldElement7 = bool1 ? localFieldElement2 : localFieldElement2.multiply(localFieldElement4);
    FieldElement localFieldElement8 = bool1 ? localFieldElement5 : localFieldElement5.multiply(localFieldElement4);

    boolean bool2 = localFieldElement6.isOne();

    if (!bool2) {
      localFieldElement1 = localFieldElement1.multiply(localFieldElement6);
    }
    FieldElement localFieldElement9 = bool2 ? localFieldElement3 : localFieldElement3.multiply(localFieldElement6);

    FieldElement localFieldElement10 = localFieldElement9.add(localFieldElement8);

    FieldElement localFieldElement11 = localFieldElement1.add(localFieldElement7);

    // Equal x after cross multiplication: matching y parts mean the same point, so it doubles;
    // otherwise the sum is infinity.
    if (localFieldElement11.isZero()) {
      if (localFieldElement10.isZero()) {
        return twice();
      }
      return localECCurve.getInfinity();
    }

    FieldElement localFieldElement12;
    FieldElement localFieldElement13;
    FieldElement localFieldElement14;

    // Other x is zero: this point is normalized and the result is built in affine form with z set
    // to one.
    if (localFieldElement2.isZero())
    {
      ECPoint2 localECPoint2 = normalize();
      FieldElement localFieldElement15 = localECPoint2.getXCoord();
      FieldElement localFieldElement16 = localECPoint2.getYCoord();
      FieldElement localFieldElement17 = localFieldElement16.add(localFieldElement5).divide(localFieldElement15);
      localFieldElement12 = localFieldElement17.square().add(localFieldElement17).add(localFieldElement15).add(localECCurve.getA());
      // A zero result x gives the point whose y is the square root of b.
      if (localFieldElement12.isZero()) {
        return new BinaryPointProjective(localECCurve, localFieldElement12, localECCurve.getB().sqrt(), this.compressed);
      }
      localFieldElement14 = localFieldElement17.multiply(localFieldElement15.add(localFieldElement12)).add(localFieldElement12).add(localFieldElement16).divide(localFieldElement12).add(localFieldElement12);

      localFieldElement13 = localECCurve.createFieldElement(CurveParams.ONE);
    }
    else
    {
      FieldElement localFieldElement15 = localFieldElement11.square();

      FieldElement localFieldElement16 = localFieldElement10.multiply(localFieldElement1);
      FieldElement localFieldElement17 = localFieldElement10.multiply(localFieldElement7);
      localFieldElement12 = localFieldElement16.multiply(localFieldElement17);

      // Same zero-x result as in the branch above.
      if (localFieldElement12.isZero()) {
        return new BinaryPointProjective(localECCurve, localFieldElement12, localECCurve.getB().sqrt(), this.compressed);
      }

      FieldElement localFieldElement18 = localFieldElement10.multiply(localFieldElement15);
      if (!bool2) {
        localFieldElement18 = localFieldElement18.multiply(localFieldElement6);
      }
      localFieldElement14 = localFieldElement17.add(localFieldElement15).squarePlusProduct(localFieldElement18, localFieldElement3.add(localFieldElement4));

      // The output z includes this point's z only when that z is not one.
      localFieldElement13 = !bool1 ? localFieldElement18.multiply(localFieldElement4) : localFieldElement18;
    }

    FieldElement[] arrayOfFieldElement = { localFieldElement13 };

    return new BinaryPointProjective(localECCurve, localFieldElement12, localFieldElement14, arrayOfFieldElement, this.compressed);
  }

  @Override
  public ECPoint2 twice()
  {
    if (isInfinity()) {
      return this;
    }
    ECCurve localECCurve = getCurve();

    FieldElement localFieldElement1 = this.x;
    // Doubling a point with x zero gives infinity.
    if (localFieldElement1.isZero())
    {
      return localECCurve.getInfinity();
    }

    FieldElement localFieldElement2 = this.y;

    FieldElement localFieldElement3 = this.zs[0];
    boolean bool = localFieldElement3.isOne();

    FieldElement localFieldElement4 = bool ? localFieldElement2 : localFieldElement2.multiply(localFieldElement3);
    FieldElement localFieldElement5 = bool ? localFieldElement3 : localFieldElement3.square();

    FieldElement localFieldElement6 = localECCurve.getA();
    FieldElement localFieldElement7 = bool ? localFieldElement6 : localFieldElement6.multiply(localFieldElement5);

    FieldElement localFieldElement8 = localFieldElement2.square().add(localFieldElement4).add(localFieldElement7);
    // A zero x after doubling yields (0, sqrt(b)).
    if (localFieldElement8.isZero()) {
      return new BinaryPointProjective(localECCurve, localFieldElement8, localECCurve.getB().sqrt(), this.compressed);
    }

    FieldElement localFieldElement9 = localFieldElement8.square();

    FieldElement localFieldElement10 = bool ? localFieldElement8 : localFieldElement8.multiply(localFieldElement5);

    FieldElement localFieldElement11 = bool ? localFieldElement1 : localFieldElement1.multiply(localFieldElement3);
    FieldElement localFieldElement12 = localFieldElement11.squarePlusProduct(localFieldElement8, localFieldElement4);

    localFieldElement12 = localFieldElement12.add(localFieldElement9).add(localFieldElement10);

    FieldElement[] arrayOfFieldElement = { localFieldElement10 };
    return new BinaryPointProjective(localECCurve, localFieldElement9, localFieldElement12, arrayOfFieldElement, this.compressed);
  }

  @Override
  public ECPoint2 twicePlus(ECPoint2 paramECPoint2)
  {
    // Infinity cases reduce to returning the other point or a plain doubling.
    if (isInfinity()) {
      return paramECPoint2;
    }
    if (paramECPoint2.isInfinity()) {
      return twice();
    }

    ECCurve localECCurve = getCurve();

    FieldElement localFieldElement1 = this.x;
    if (localFieldElement1.isZero()) {
      // With this x zero the result is the other point unchanged.
      return paramECPoint2;
    }

    FieldElement localFieldElement3 = paramECPoint2.getRawXCoord();
    FieldElement localFieldElement4 = paramECPoint2.getZCoord(0);

    // Only a normalized, non-zero second point takes the combined formula
    if ((localFieldElement3.isZero()) || (!localFieldElement4.isOne()))
    {
      // The fallback costs a separate doubling and addition.
      return twice().add(paramECPoint2);
    }

    FieldElement localFieldElement2 = this.y;

    FieldElement localFieldElement5 = this.zs[0];
    FieldElement localFieldElement6 = paramECPoint2.getRawYCoord();

    FieldElement localFieldElement7 = localFieldElement1.square();

    FieldElement localFieldElement8 = localFieldElement2.square();

    FieldElement localFieldElement9 = localFieldElement5.square();

    FieldElement localFieldElement10 = localFieldElement2.multiply(localFieldElement5);
    FieldElement localFieldElement11 = localECCurve.getA().multiply(localFieldElement9).add(localFieldElement8).add(localFieldElement10);

    FieldElement localFieldElement12 = localFieldElement6.addOne();
    FieldElement localFieldElement13 = localECCurve.getA().add(localFieldElement12).multiply(localFieldElement9).add(localFieldElement8).multiplyAdd(localFieldElement11, localFieldElement7, localFieldElement9);

    FieldElement localFieldElement14 = localFieldElement3.multiply(localFieldElement9);

    FieldElement localFieldElement15 = localFieldElement14.add(localFieldElement11).square();
    // Both values zero doubles the other point; only the first zero gives infinity.
    if (localFieldElement15.isZero()) {
      if (localFieldElement13.isZero()) {
        return paramECPoint2.twice();
      }
      return localECCurve.getInfinity();
    }if (localFieldElement13.isZero()) {
      return new BinaryPointProjective(localECCurve, localFieldElement13, localECCurve.getB().sqrt(), this.compressed);
    }

    FieldElement localFieldElement16 = localFieldElement13.square().multiply(localFieldElement14);

    FieldElement localFieldElement17 = localFieldElement13.multiply(localFieldElement15).multiply(localFieldElement9);
    FieldElement localFieldElement18 = localFieldElement13.add(localFieldElement15).square().multiplyAdd(localFieldElement11, localFieldElement12, localFieldElement17);

    FieldElement[] arrayOfFieldElement = { localFieldElement17 };

    return new BinaryPointProjective(localECCurve, localFieldElement16, localFieldElement18, arrayOfFieldElement, this.compressed);
  }

  @Override
  public ECPoint2 negate() {
    if (isInfinity()) {
      return this;
    }
    FieldElement localFieldElement1 = this.x;
    // A point with x zero is its own negative here.
    if (localFieldElement1.isZero()) {
      return this;
    }

    FieldElement localFieldElement2 = this.y;
    FieldElement localFieldElement3 = this.zs[0];

    // Negation keeps x and z and replaces y with y + z.
    return new BinaryPointProjective(this.curve, localFieldElement1, localFieldElement2.add(localFieldElement3), new FieldElement[] { localFieldElement3 }, this.compressed);
  }
}
