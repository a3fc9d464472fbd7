/*
 * Elliptic-curve point over a 160-bit prime field, held in Jacobian coordinates (X, Y, Z) whose
 * field elements are five 32-bit limbs. add and twice do the real arithmetic on the limb arrays
 * through Field160 and FieldArithmetic, skipping multiplications wherever a Z is one. twicePlus
 * and threeTimes are built from those two. Results keep the receiver's curve and compressed flag.
 * Scratch arrays are reused once their value has been consumed, so reordering steps can overwrite
 * an input still needed.
 */
package app.model;

public final class CurvePoint extends ECPoint2.PrimePoint {
    public CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2) {
        this(eCCurve, FieldElement, FieldElement2, false);
    }

    public CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2, boolean z) {
        super(eCCurve, FieldElement, FieldElement2);
        // x and y must both be null or both be set, and a mix throws.
        if ((FieldElement == null) == (FieldElement2 == null)) {
            this.compressed = z;
            return;
        }
        throw new IllegalArgumentException("Exactly one of the field elements is null");
    }

    /**
     * Internal constructor that also takes the Z coordinates, used for arithmetic results.
     */
    CurvePoint(ECCurve eCCurve, FieldElement FieldElement, FieldElement FieldElement2, FieldElement[] FieldElementArr, boolean z) {
        super(eCCurve, FieldElement, FieldElement2, FieldElementArr);
        this.compressed = z;
    }

    @Override
    public final ECPoint2 detach() {
        // Copy with no curve attached, built from the affine coordinates.
        return new CurvePoint(null, getAffineX(), getAffineY());
    }

    @Override
    public final ECPoint2 add(ECPoint2 eCPoint2) {
        // Infinity is the identity, so either side being infinity returns the other unchanged; the
        // same object goes straight to twice().
        if (isInfinity()) {
            return eCPoint2;
        }
        if (eCPoint2.isInfinity()) {
            return this;
        }
        if (this == eCPoint2) {
            return twice();
        }
        ECCurve curve = getCurve();
        SecP160R1FieldElement fieldElementImpl = (SecP160R1FieldElement) this.x;
        SecP160R1FieldElement fieldElementImpl2 = (SecP160R1FieldElement) this.y;
        SecP160R1FieldElement fieldElementImpl3 = (SecP160R1FieldElement) eCPoint2.getRawXCoord();
        SecP160R1FieldElement fieldElementImpl4 = (SecP160R1FieldElement) eCPoint2.getRawYCoord();
        SecP160R1FieldElement fieldElementImpl5 = (SecP160R1FieldElement) this.zs[0];
        SecP160R1FieldElement fieldElementImpl6 = (SecP160R1FieldElement) eCPoint2.getZCoord(0);
        int[] iArr = new int[10];
        int[] iArr2 = new int[5];
        int[] iArr3 = new int[5];
        int[] iArr4 = new int[5];
        // With Z1 = 1, U2 = X2 and S2 = Y2 cost nothing; otherwise U2 = X2·Z1² and S2 = Y2·Z1³.
        boolean z1IsOne = fieldElementImpl5.isOne();
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = fieldElementImpl3.limbs;
            s2 = fieldElementImpl4.limbs;
        } else {
            Field160.square(fieldElementImpl5.limbs, iArr3);
            Field160.multiply(iArr3, fieldElementImpl3.limbs, iArr2);
            Field160.multiply(iArr3, fieldElementImpl5.limbs, iArr3);
            Field160.multiply(iArr3, fieldElementImpl4.limbs, iArr3);
            u2 = iArr2;
            s2 = iArr3;
        }
        boolean z2IsOne = fieldElementImpl6.isOne();
        int[] u1;
        int[] s1;
        // Likewise U1 = X1·Z2² and S1 = Y1·Z2³; iArr is sized 10 for a wide product and holds U1
        // only until it is reused below.
        if (z2IsOne) {
            u1 = fieldElementImpl.limbs;
            s1 = fieldElementImpl2.limbs;
        } else {
            Field160.square(fieldElementImpl6.limbs, iArr4);
            Field160.multiply(iArr4, fieldElementImpl.limbs, iArr);
            Field160.multiply(iArr4, fieldElementImpl6.limbs, iArr4);
            Field160.multiply(iArr4, fieldElementImpl2.limbs, iArr4);
            u1 = iArr;
            s1 = iArr4;
        }
        int[] iArr6 = new int[5];
        // H = U1 − U2 and R = S1 − S2; H is zero when the two points share an affine x.
        Field160.subtract(u1, u2, iArr6);
        Field160.subtract(s1, s2, iArr2);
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
            // If R is zero as well the points are equal and get doubled; otherwise they are
            // negatives and sum to infinity.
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
        // V = H²·U1 and G = −H³, and the wide buffer takes S1·(−H³) before U1's buffer is
        // overwritten.
        Field160.square(iArr6, iArr3);
        int[] iArr7 = new int[5];
        Field160.multiply(iArr3, iArr6, iArr7);
        Field160.multiply(iArr3, u1, iArr3);
        Field160.negate(iArr7, iArr7);
        FieldArithmetic.multiplyWide(s1, iArr7, iArr);
        // G becomes 2V − H³ with its carry folded back by reduceCarry, then X3 = R² − G.
        Field160.reduceCarry(FieldArithmetic.addBothTo(iArr3, iArr3, iArr7), iArr7);
        SecP160R1FieldElement fieldElementImpl7 = new SecP160R1FieldElement(iArr4);
        Field160.square(iArr2, fieldElementImpl7.limbs);
        Field160.subtract(fieldElementImpl7.limbs, iArr7, fieldElementImpl7.limbs);
        SecP160R1FieldElement fieldElementImpl8 = new SecP160R1FieldElement(iArr7);
        // Y3 = (V − X3)·R + S1·(−H³), summed in the wide buffer and reduced once.
        Field160.subtract(iArr3, fieldElementImpl7.limbs, fieldElementImpl8.limbs);
        Field160.multiplyAddToWide(fieldElementImpl8.limbs, iArr2, iArr);
        Field160.reduceWide(iArr, fieldElementImpl8.limbs);
        SecP160R1FieldElement fieldElementImpl9 = new SecP160R1FieldElement(iArr6);
        // Z3 = H·Z1·Z2, skipping any factor equal to one; with both Z equal to 1, Z3 is just H.
        if (!z1IsOne) {
            Field160.multiply(fieldElementImpl9.limbs, fieldElementImpl5.limbs, fieldElementImpl9.limbs);
        }
        if (!z2IsOne) {
            Field160.multiply(fieldElementImpl9.limbs, fieldElementImpl6.limbs, fieldElementImpl9.limbs);
        }
        return new CurvePoint(curve, fieldElementImpl7, fieldElementImpl8, new FieldElement[]{fieldElementImpl9}, this.compressed);
    }

    @Override
    public final ECPoint2 twice() {
        // Doubling infinity gives infinity, and a point with Y = 0 is its own negative, so its
        // double is infinity.
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();
        SecP160R1FieldElement fieldElementImpl = (SecP160R1FieldElement) this.y;
        if (fieldElementImpl.isZero()) {
            return curve.getInfinity();
        }
        SecP160R1FieldElement fieldElementImpl2 = (SecP160R1FieldElement) this.x;
        SecP160R1FieldElement fieldElementImpl3 = (SecP160R1FieldElement) this.zs[0];
        int[] iArr = new int[5];
        // A = Y², B = Y⁴ and M = 3·X², which has no a·Z⁴ term: the doubling slope for a zero a
        // coefficient.
        Field160.square(fieldElementImpl.limbs, iArr);
        int[] iArr2 = new int[5];
        Field160.square(iArr, iArr2);
        int[] iArr3 = new int[5];
        Field160.square(fieldElementImpl2.limbs, iArr3);
        Field160.reduceCarry(FieldArithmetic.addBothTo(iArr3, iArr3, iArr3), iArr3);
        // S = 4·X·Y² by a two-bit shift and T = 8·Y⁴ by a three-bit shift, each shift's carry
        // reduced back into the field.
        Field160.multiply(iArr, fieldElementImpl2.limbs, iArr);
        Field160.reduceCarry(BitVector.shiftUpTwoBits(5, iArr), iArr);
        int[] iArr4 = new int[5];
        Field160.reduceCarry(BitVector.shiftUpThreeBits(5, iArr2, iArr4), iArr4);
        SecP160R1FieldElement fieldElementImpl4 = new SecP160R1FieldElement(iArr2);
        // X3 = M² − 2S, done as two subtractions of S.
        Field160.square(iArr3, fieldElementImpl4.limbs);
        Field160.subtract(fieldElementImpl4.limbs, iArr, fieldElementImpl4.limbs);
        Field160.subtract(fieldElementImpl4.limbs, iArr, fieldElementImpl4.limbs);
        SecP160R1FieldElement fieldElementImpl5 = new SecP160R1FieldElement(iArr);
        // Y3 = (S − X3)·M − T.
        Field160.subtract(iArr, fieldElementImpl4.limbs, fieldElementImpl5.limbs);
        Field160.multiply(fieldElementImpl5.limbs, iArr3, fieldElementImpl5.limbs);
        Field160.subtract(fieldElementImpl5.limbs, iArr4, fieldElementImpl5.limbs);
        SecP160R1FieldElement fieldElementImpl6 = new SecP160R1FieldElement(iArr3);
        // Z3 = 2·Y·Z1, with the multiply skipped when Z1 is one.
        Field160.twice(fieldElementImpl.limbs, fieldElementImpl6.limbs);
        if (!fieldElementImpl3.isOne()) {
            Field160.multiply(fieldElementImpl6.limbs, fieldElementImpl3.limbs, fieldElementImpl6.limbs);
        }
        return new CurvePoint(curve, fieldElementImpl4, fieldElementImpl5, new FieldElement[]{fieldElementImpl6}, this.compressed);
    }

    @Override
    public final ECPoint2 twicePlus(ECPoint2 eCPoint2) {
        // 2P + Q is twice() then add(); when Q is P this is 3P, and Y = 0 makes 2P infinity, so
        // the result falls back to P or Q.
        if (this == eCPoint2) {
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
            if (this.y.isZero()) {
                return eCPoint2;
            }
            return twice().add(eCPoint2);
        }
    }

    @Override
    public final ECPoint2 threeTimes() {
        // For Y = 0, 2P is infinity, so 3P equals P.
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
        // Negation only flips Y, passing on X, the Z array and the flag as they are.
        return new CurvePoint(this.curve, this.x, this.y.negate(), this.zs, this.compressed);
    }
}
