package app.model;

/**
 * Points are held in Jacobian coordinates (x = X/Z², y = Y/Z³) with one Z in zs[0]; each field
 * value is 5 ints (160 bits).
 */
public final class CurvePoint extends ECPoint2.PrimePoint {
    public CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2) {
        this(eCCurve, FieldElement, FieldElement2, false);
    }

    public CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2, boolean z) {
        super(eCCurve, FieldElement, FieldElement2);
        // Both null means the point at infinity and both present means a real point. A mix is
        // rejected.
        if ((FieldElement == null) == (FieldElement2 == null)) {
            this.withCompression = z;
            return;
        }
        throw new IllegalArgumentException("Exactly one of the field elements is null");
    }

    /**
     * Takes Z coordinates as given, with no null check.
     */
    CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2, FieldElement[] FieldElementArr, boolean z) {
        super(eCCurve, FieldElement, FieldElement2, FieldElementArr);
        this.withCompression = z;
    }

    @Override
    public final ECPoint2 detach() {
        // Copy with no curve, built from the affine coordinates.
        return new CurvePoint(null, getAffineX(), getAffineY());
    }

    @Override
    public final ECPoint2 add(ECPoint2 eCPoint2) {
        if (isInfinity()) {
            return eCPoint2;
        }
        if (eCPoint2.isInfinity()) {
            return this;
        }
        // Identity check only. Equal but distinct points are caught by the H and R test below.
        if (this == eCPoint2) {
            return twice();
        }
        ECCurve curve = getCurve();
        FieldElementImpl fieldElementImpl = (FieldElementImpl) this.x;
        FieldElementImpl fieldElementImpl2 = (FieldElementImpl) this.y;
        FieldElementImpl fieldElementImpl3 = (FieldElementImpl) eCPoint2.getRawX();
        FieldElementImpl fieldElementImpl4 = (FieldElementImpl) eCPoint2.getRawY();
        FieldElementImpl fieldElementImpl5 = (FieldElementImpl) this.zs[0];
        FieldElementImpl fieldElementImpl6 = (FieldElementImpl) eCPoint2.getZ(0);
        // 10 words, to hold a double-width product for multiplyWide and reduceWide.
        int[] iArr = new int[10];
        int[] iArr2 = new int[5];
        int[] iArr3 = new int[5];
        int[] iArr4 = new int[5];
        boolean z1IsOne = fieldElementImpl5.isOne();
        int[] u2;
        int[] s2;
        // U2 = X2·Z1² and S2 = Y2·Z1³; when Z1 is one, X2 and Y2 are used as they are.
        if (z1IsOne) {
            u2 = fieldElementImpl3.value;
            s2 = fieldElementImpl4.value;
        } else {
            SecP160R1Field.square(fieldElementImpl5.value, iArr3);
            SecP160R1Field.multiply(iArr3, fieldElementImpl3.value, iArr2);
            SecP160R1Field.multiply(iArr3, fieldElementImpl5.value, iArr3);
            SecP160R1Field.multiply(iArr3, fieldElementImpl4.value, iArr3);
            u2 = iArr2;
            s2 = iArr3;
        }
        boolean z2IsOne = fieldElementImpl6.isOne();
        int[] u1;
        int[] s1;
        // U1 = X1·Z2² and S1 = Y1·Z2³, skipped the same way when Z2 is one.
        if (z2IsOne) {
            u1 = fieldElementImpl.value;
            s1 = fieldElementImpl2.value;
        } else {
            SecP160R1Field.square(fieldElementImpl6.value, iArr4);
            SecP160R1Field.multiply(iArr4, fieldElementImpl.value, iArr);
            SecP160R1Field.multiply(iArr4, fieldElementImpl6.value, iArr4);
            SecP160R1Field.multiply(iArr4, fieldElementImpl2.value, iArr4);
            u1 = iArr;
            s1 = iArr4;
        }
        int[] iArr6 = new int[5];
        // H = U1 − U2 goes first, because the next line overwrites iArr2, which may hold U2.
        SecP160R1Field.subtract(u1, u2, iArr6);
        SecP160R1Field.subtract(s1, s2, iArr2);
        // Equal x: either the same point (double it) or opposite points (infinity)
        boolean z = true;
        int i = 0;
        while (true) {
            if (i >= 5) {
                break;
            } else if (iArr6[i] != 0) {
                z = false;
                break;
            } else {
                i++;
            }
        }
        if (z) {
            boolean z2 = true;
            for (int i2 = 0; i2 < 5; i2++) {
                if (iArr2[i2] != 0) {
                    z2 = false;
                }
            }
            if (z2) {
                return twice();
            }
            return curve.getInfinity();
        }
        // With H² in iArr3: G = −H³ (iArr7) and V = H²·U1 (iArr3).
        SecP160R1Field.square(iArr6, iArr3);
        int[] iArr7 = new int[5];
        SecP160R1Field.multiply(iArr3, iArr6, iArr7);
        SecP160R1Field.multiply(iArr3, u1, iArr3);
        SecP160R1Field.negate(iArr7, iArr7);
        FieldArithmetic.multiplyWide(s1, iArr7, iArr);
        // iArr7 becomes G + 2V, with any carry folded back by reduceCarry.
        SecP160R1Field.reduceCarry(FieldArithmetic.addBothTo(iArr3, iArr3, iArr7), iArr7);
        FieldElementImpl fieldElementImpl7 = new FieldElementImpl(iArr4);
        // X3 = R² − G − 2V.
        SecP160R1Field.square(iArr2, fieldElementImpl7.value);
        SecP160R1Field.subtract(fieldElementImpl7.value, iArr7, fieldElementImpl7.value);
        FieldElementImpl fieldElementImpl8 = new FieldElementImpl(iArr7);
        // Y3 = (V − X3)·R + S1·G, reduced from the wide sum.
        SecP160R1Field.subtract(iArr3, fieldElementImpl7.value, fieldElementImpl8.value);
        SecP160R1Field.multiplyAddToWide(fieldElementImpl8.value, iArr2, iArr);
        SecP160R1Field.reduceWide(iArr, fieldElementImpl8.value);
        FieldElementImpl fieldElementImpl9 = new FieldElementImpl(iArr6);
        // Z3 = H·Z1·Z2, skipping the multiply for any Z that is one.
        if (!z1IsOne) {
            SecP160R1Field.multiply(fieldElementImpl9.value, fieldElementImpl5.value, fieldElementImpl9.value);
        }
        if (!z2IsOne) {
            SecP160R1Field.multiply(fieldElementImpl9.value, fieldElementImpl6.value, fieldElementImpl9.value);
        }
        return new CurvePoint(curve, fieldElementImpl7, fieldElementImpl8, new FieldElement[]{fieldElementImpl9}, this.withCompression);
    }

    @Override
    public final ECPoint2 twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        FieldElementImpl fieldElementImpl = (FieldElementImpl) this.y;
        // Y = 0 gives a vertical tangent, so the double is infinity.
        if (fieldElementImpl.isZero()) {
            return curve.getInfinity();
        }
        FieldElementImpl fieldElementImpl2 = (FieldElementImpl) this.x;
        FieldElementImpl fieldElementImpl3 = (FieldElementImpl) this.zs[0];
        int[] iArr = new int[5];
        SecP160R1Field.square(fieldElementImpl.value, iArr);
        int[] iArr2 = new int[5];
        SecP160R1Field.square(iArr, iArr2);
        int[] iArr3 = new int[5];
        SecP160R1Field.square(fieldElementImpl2.value, iArr3);
        // iArr3 = M = 3·X1², made by adding X1² to itself twice.
        SecP160R1Field.reduceCarry(FieldArithmetic.addBothTo(iArr3, iArr3, iArr3), iArr3);
        SecP160R1Field.multiply(iArr, fieldElementImpl2.value, iArr);
        // iArr = S = 4·X1·Y1², formed by a two-bit shift.
        SecP160R1Field.reduceCarry(BitVector.shiftUpTwoBits(5, iArr), iArr);
        int[] iArr4 = new int[5];
        // iArr4 = 8·Y1⁴, formed by a three-bit shift.
        SecP160R1Field.reduceCarry(BitVector.shiftUpThreeBits(5, iArr2, iArr4), iArr4);
        FieldElementImpl fieldElementImpl4 = new FieldElementImpl(iArr2);
        // X3 = M² − 2S.
        SecP160R1Field.square(iArr3, fieldElementImpl4.value);
        SecP160R1Field.subtract(fieldElementImpl4.value, iArr, fieldElementImpl4.value);
        SecP160R1Field.subtract(fieldElementImpl4.value, iArr, fieldElementImpl4.value);
        FieldElementImpl fieldElementImpl5 = new FieldElementImpl(iArr);
        // Y3 = M·(S − X3) − 8·Y1⁴.
        SecP160R1Field.subtract(iArr, fieldElementImpl4.value, fieldElementImpl5.value);
        SecP160R1Field.multiply(fieldElementImpl5.value, iArr3, fieldElementImpl5.value);
        SecP160R1Field.subtract(fieldElementImpl5.value, iArr4, fieldElementImpl5.value);
        FieldElementImpl fieldElementImpl6 = new FieldElementImpl(iArr3);
        // Z3 = 2·Y1·Z1.
        SecP160R1Field.twice(fieldElementImpl.value, fieldElementImpl6.value);
        if (!fieldElementImpl3.isOne()) {
            SecP160R1Field.multiply(fieldElementImpl6.value, fieldElementImpl3.value, fieldElementImpl6.value);
        }
        return new CurvePoint(curve, fieldElementImpl4, fieldElementImpl5, new FieldElement[]{fieldElementImpl6}, this.withCompression);
    }

    @Override
    public final ECPoint2 twicePlus(ECPoint2 eCPoint2) {
        if (this == eCPoint2) {
            // With Y = 0, 2P is infinity, so 3P = P.
            if (isInfinity() || this.y.isZero()) {
                return this;
            }
            return twice().add(this);
        } else if (isInfinity()) {
            return eCPoint2;
        } else {
            if (eCPoint2.isInfinity()) {
                return twice();
            }
            // Doubling gives infinity here, so the sum is just the other point.
            if (this.y.isZero()) {
                return eCPoint2;
            }
            return twice().add(eCPoint2);
        }
    }

    @Override
    public final ECPoint2 threeTimes() {
        // Infinity, or Y = 0 (where 2P is infinity), both give 3P = P.
        if (isInfinity() || this.y.isZero()) {
            return this;
        }
        return twice().add(this);
    }

    @Override
    public final ECPoint2 negate() {
        if (isInfinity()) {
            return this;
        }
        // In Jacobian form negation only flips Y; X and the Z array are reused.
        return new CurvePoint(this.curve, this.x, this.y.negate(), this.zs, this.withCompression);
    }
}
