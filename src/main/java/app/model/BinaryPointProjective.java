/*
 * A point on an elliptic curve over a binary field, with X in x, a value L in y and one Z in
 * zs[0]. Addition, doubling, doubling-plus-add and negation each compute new coordinates with
 * field arithmetic and return a new point; the receiver is left unchanged. Zero cases are checked
 * before any division. A zero X gives infinity, a doubling or a point whose y is √b. The
 * compression flag of the receiver is carried into every result it builds.
 */
package app.model;

public final class BinaryPointProjective
  extends ECPoint2.AbstractBinary
{
  public BinaryPointProjective(ECCurve curve, FieldElement x, FieldElement y)
  {
    this(curve, x, y, false);
  }

  public BinaryPointProjective(ECCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
	    super(curve, x, y);
	    // Both coordinates must be null together or set together. A lone null throws.
	    if (((x == null ? 1 : 0) ^ (y == null ? 1 : 0)) != 0) {
	      throw new IllegalArgumentException("Exactly one of the field elements is null");
	    }
	    this.compressed = withCompression;
	  }

  BinaryPointProjective(ECCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
  {
    super(curve, x, y, zs);
    this.compressed = withCompression;
  }

  @Override
  public ECPoint2 detach() {
    // Returns a point with no curve, built from getAffineX and getAffineY, with compression off.
    return new BinaryPointProjective(null, getAffineX(), getAffineY());
  }

  // Derives the Y coordinate from the stored coordinates
  @Override
  public FieldElement getYCoord() {
    FieldElement X = this.x;
    FieldElement Y = this.y;

    // When X is zero the stored y is returned as is, because the shown code builds such points
    // with y set to √b directly.
    if ((isInfinity()) || (X.isZero())) {
      return Y;
    }

    // Computes (L + X)·X, divided by Z only when Z is not one.
    Y = Y.add(X).multiply(X);
    FieldElement Z = this.zs[0];
    if (!Z.isOne()) {
      Y = Y.divide(Z);
    }
    return Y;
  }

  @Override
  public boolean getCompressionYTilde()
  {
    FieldElement X = getRawXCoord();
    if (X.isZero()) {
      return false;
    }

    FieldElement Y = getRawYCoord();
    // Field addition is bitwise XOR, so comparing the low bits of L and X yields the low bit of L
    // + X.
    return Y.testBitZero() != X.testBitZero();
  }

  @Override
  public ECPoint2 add(ECPoint2 other)
  {
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return this;
    }

    ECCurve curve = getCurve();

    FieldElement X1 = this.x;
    FieldElement X2 = other.getRawXCoord();

    // When this point has a zero X, the operands are swapped so that the X2-is-zero branch below
    // handles it. Two zero-X points sum to infinity.
    if (X1.isZero()) {
      if (X2.isZero()) {
        return curve.getInfinity();
      }
      return other.add(this);
    }

    FieldElement L1 = this.y;
    FieldElement Z1 = this.zs[0];
    FieldElement L2 = other.getRawYCoord();
    FieldElement Z2 = other.getZCoord(0);

    boolean Z1IsOne = Z1.isOne();

    // Cross-multiplying by the other point's Z puts both points over a common Z before comparing.
    // The multiplication is skipped when that Z is one.
    FieldElement U2 = Z1IsOne ? X2 : X2.multiply(Z1);
    FieldElement S2 = Z1IsOne ? L2 : L2.multiply(Z1);

    boolean Z2IsOne = Z2.isOne();

    if (!Z2IsOne) {
      X1 = X1.multiply(Z2);
    }
    FieldElement S1 = Z2IsOne ? L1 : L1.multiply(Z2);

    FieldElement A = S1.add(S2);

    FieldElement B = X1.add(U2);

    // B zero means the scaled X values match. If A is also zero the points are equal and are
    // doubled; otherwise they cancel to infinity.
    if (B.isZero()) {
      if (A.isZero()) {
        return twice();
      }
      return curve.getInfinity();
    }

    FieldElement X3;
    FieldElement Z3;
    FieldElement L3;

    if (X2.isZero())
    {
      // When the other point has X zero, this point is normalized and the sum is computed with its
      // X and Y directly, giving Z3 = 1.
      ECPoint2 p = normalize();
      FieldElement pX = p.getXCoord();
      FieldElement pY = p.getYCoord();
      FieldElement L = pY.add(L2).divide(pX);
      X3 = L.square().add(L).add(pX).add(curve.getA());
      // A zero X3 result is built with y = √b, as in twice and twicePlus.
      if (X3.isZero()) {
        return new BinaryPointProjective(curve, X3, curve.getB().sqrt(), this.compressed);
      }
      L3 = L.multiply(pX.add(X3)).add(X3).add(pY).divide(X3).add(X3);

      Z3 = curve.createFieldElement(CurveParams.ONE);
    }
    else
    {
      FieldElement BSq = B.square();

      FieldElement AU1 = A.multiply(X1);
      FieldElement AU2 = A.multiply(U2);
      X3 = AU1.multiply(AU2);

      if (X3.isZero()) {
        return new BinaryPointProjective(curve, X3, curve.getB().sqrt(), this.compressed);
      }

      FieldElement ABZ2 = A.multiply(BSq);
      if (!Z2IsOne) {
        ABZ2 = ABZ2.multiply(Z2);
      }
      // L3 = (A·U2 + B²)² + ABZ2·(L1 + Z1), computed in one fused call.
      L3 = AU2.add(BSq).squarePlusProduct(ABZ2, L1.add(Z1));

      Z3 = !Z1IsOne ? ABZ2.multiply(Z1) : ABZ2;
    }

    FieldElement[] zCoords = { Z3 };

    return new BinaryPointProjective(curve, X3, L3, zCoords, this.compressed);
  }

  @Override
  public ECPoint2 twice()
  {
    if (isInfinity()) {
      return this;
    }
    ECCurve curve = getCurve();

    FieldElement X1 = this.x;
    // Doubling a point with zero X gives infinity.
    if (X1.isZero())
    {
      return curve.getInfinity();
    }

    FieldElement L1 = this.y;

    FieldElement Z1 = this.zs[0];
    boolean Z1IsOne = Z1.isOne();

    FieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
    FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();

    FieldElement a = curve.getA();
    FieldElement aZ1Sq = Z1IsOne ? a : a.multiply(Z1Sq);

    // T = L1² + L1·Z1 + a·Z1². A zero T leads to the zero-X point.
    FieldElement T = L1.square().add(L1Z1).add(aZ1Sq);
    if (T.isZero()) {
      return new BinaryPointProjective(curve, T, curve.getB().sqrt(), this.compressed);
    }

    FieldElement X3 = T.square();

    FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

    FieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
    // Computes (X1·Z1)² + T·L1Z1 in one fused call, then adds X3 and Z3.
    FieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1);

    L3 = L3.add(X3).add(Z3);

    FieldElement[] zCoords = { Z3 };
    return new BinaryPointProjective(curve, X3, L3, zCoords, this.compressed);
  }

  @Override
  public ECPoint2 twicePlus(ECPoint2 other)
  {
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return twice();
    }

    ECCurve curve = getCurve();

    FieldElement X1 = this.x;
    // Doubling this zero-X point gives infinity, so 2P + Q is just Q.
    if (X1.isZero()) {
      return other;
    }

    FieldElement X2 = other.getRawXCoord();
    FieldElement Z2 = other.getZCoord(0);

    // Only a normalized, non-zero second point takes the combined formula
    if ((X2.isZero()) || (!Z2.isOne()))
    {
      return twice().add(other);
    }

    FieldElement L1 = this.y;

    FieldElement Z1 = this.zs[0];
    FieldElement L2 = other.getRawYCoord();

    FieldElement X1Sq = X1.square();

    FieldElement L1Sq = L1.square();

    FieldElement Z1Sq = Z1.square();

    FieldElement L1Z1 = L1.multiply(Z1);
    FieldElement T = curve.getA().multiply(Z1Sq).add(L1Sq).add(L1Z1);

    FieldElement L2plus1 = L2.addOne();
    // A = ((a + L2 + 1)·Z1² + L1²)·T + X1²·Z1².
    FieldElement A = curve.getA().add(L2plus1).multiply(Z1Sq).add(L1Sq).multiplyAdd(T, X1Sq, Z1Sq);

    FieldElement X2Z1Sq = X2.multiply(Z1Sq);

    FieldElement B = X2Z1Sq.add(T).square();
    // B zero with A zero returns twice the other point; B zero alone gives infinity.
    if (B.isZero()) {
      if (A.isZero()) {
        return other.twice();
      }
      return curve.getInfinity();
    }if (A.isZero()) {
      return new BinaryPointProjective(curve, A, curve.getB().sqrt(), this.compressed);
    }

    FieldElement X3 = A.square().multiply(X2Z1Sq);

    FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
    FieldElement L3 = A.add(B).square().multiplyAdd(T, L2plus1, Z3);

    FieldElement[] zCoords = { Z3 };

    return new BinaryPointProjective(curve, X3, L3, zCoords, this.compressed);
  }

  @Override
  public ECPoint2 negate() {
    if (isInfinity()) {
      return this;
    }
    FieldElement X = this.x;
    if (X.isZero()) {
      return this;
    }

    FieldElement L = this.y;
    FieldElement Z = this.zs[0];

    // The negation keeps X and Z and replaces L with L + Z. For a normalized point, where Z = 1,
    // this is L + 1.
    return new BinaryPointProjective(this.curve, X, L.add(Z), new FieldElement[] { Z }, this.compressed);
  }
}
