package app.model;

import java.math.BigInteger;

/**
 * Element of a finite field; every operation returns a new element.
 */
public abstract class FieldElement {
    public abstract BigInteger toBigInteger();

    public abstract int getFieldSize();

    public abstract FieldElement add(FieldElement b);

    public abstract FieldElement addOne();

    public abstract FieldElement subtract(FieldElement b);

    public abstract FieldElement multiply(FieldElement b);

    public abstract FieldElement divide(FieldElement b);

    public abstract FieldElement square();

    public abstract FieldElement invert();

    public abstract FieldElement sqrt();

    public abstract boolean isZero();

    public abstract boolean isOne();

    public abstract boolean testBitZero();

    /**
     * In a binary field every element is its own negative; prime fields override this.
     */
    public FieldElement negate() {
        return this;
    }

    public FieldElement copy() {
        return this;
    }

    /**
     * this * b + x * y
     */
    public FieldElement multiplyAdd(FieldElement b, FieldElement x, FieldElement y) {
        return multiply(b).add(x.multiply(y));
    }

    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement x, FieldElement y) {
        return multiplyAdd(b, x, y);
    }

    /**
     * this² + x * y
     */
    public FieldElement squarePlusProduct(FieldElement x, FieldElement y) {
        return square().add(x.multiply(y));
    }

    public FieldElement squarePow(int pow) {
        FieldElement r = this;
        for (int i = 0; i < pow; ++i) {
            r = r.square();
        }
        return r;
    }

    @Override
    public String toString() {
        return toBigInteger().toString(16);
    }
}
