package app.model;

import java.math.BigInteger;

/**
 * Elliptic curve with its coefficients, group order and cofactor. coordinateSystem tells how a
 * point's coordinates are held: 0 affine, 2 Jacobian, 6 lambda-projective.
 */
public abstract class ECCurve {
    public FieldElement a;
    public FieldElement b;
    public BigInteger order;
    public BigInteger cofactor;
    public int coordinateSystem;
    private PointMultiplier multiplier;

    public abstract int getFieldSize();

    public abstract FieldElement createFieldElement(BigInteger x);

    public abstract ECPoint2 createPoint(FieldElement x, FieldElement y, boolean compressed);

    public abstract ECPoint2 createPointWithCoordinates(FieldElement x, FieldElement y, FieldElement[] zs, boolean compressed);

    public abstract ECPoint2 getInfinity();

    public abstract ECCurve cloneCurve();

    public abstract boolean supportsCoordinateSystem(int coord);

    /**
     * The point of affine coordinates x and y.
     */
    public ECPoint2 createPoint(BigInteger x, BigInteger y) {
        return createPoint(createFieldElement(x), createFieldElement(y), false);
    }

    public FieldElement getA() {
        return a;
    }

    public FieldElement getB() {
        return b;
    }

    /**
     * Plain double-and-add; curves with a faster method override this.
     */
    public PointMultiplier createMultiplier() {
        return (p, k) -> {
            ECPoint2 q = p.getCurve().getInfinity();
            BigInteger e = k.abs();
            for (int i = e.bitLength() - 1; i >= 0; --i) {
                q = q.twice();
                if (e.testBit(i)) {
                    q = q.add(p);
                }
            }
            return k.signum() < 0 ? q.negate() : q;
        };
    }

    public synchronized PointMultiplier getMultiplier() {
        if (multiplier == null) {
            multiplier = createMultiplier();
        }
        return multiplier;
    }

    /**
     * Curve over a prime field of order q.
     */
    public abstract static class ActionBar extends ECCurve {
        protected final BigInteger q;

        protected ActionBar(BigInteger q) {
            this.q = q;
        }
    }

    /**
     * Curve over GF(2^m) reduced by x^m + x^k3 + x^k2 + x^k1 + 1 (k2 = k3 = 0 for a trinomial).
     * Points are held as x and lambda = x + y/x.
     */
    public abstract static class Binary extends ECCurve {
        protected final int m;
        protected final int[] ks;

        protected Binary(int m, int k1, int k2, int k3) {
            this.m = m;
            this.ks = k2 == 0 ? new int[]{k1} : new int[]{k1, k2, k3};
        }

        public abstract boolean isKoblitz();

        @Override
        public ECPoint2 createPoint(BigInteger x, BigInteger y) {
            FieldElement fx = createFieldElement(x);
            FieldElement fy = createFieldElement(y);
            if (fx.isZero()) {
                if (!fy.square().equals(getB())) {
                    throw new IllegalArgumentException("Invalid point coordinates");
                }
            } else {
                fy = fy.divide(fx).add(fx);
            }
            return createPoint(fx, fy, false);
        }
    }
}
