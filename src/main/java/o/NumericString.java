/*
 * Keeps a number as its exact text and parses that text again on every numeric accessor call.
 */
package o;

import java.math.BigDecimal;

/**
 * Preserves the original string representation of the number by wrapping it into a Number subclass.
 */
public final class NumericString extends Number {

    private final String value;

    public NumericString(String value) {
        this.value = value;
    }

    @Override
    public int intValue() {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                // Values outside int range but within long range are cast, keeping only the low 32
                // bits, so "4294967297" gives 1.
                return (int)Long.parseLong(value);
            } catch (NumberFormatException e2) {
                // Decimal or exponent text goes through BigDecimal, which drops the fraction, so
                // "3.9" gives 3; text that is not a number throws NumberFormatException.
                return new BigDecimal(value).intValue();
            }
        }
    }

    @Override
    public long longValue() {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new BigDecimal(value).longValue();
        }
    }

    @Override
    public float floatValue() {
        return Float.parseFloat(value);
    }

    @Override
    public double doubleValue() {
        return Double.parseDouble(value);
    }

    @Override
    public String toString() {
        return value;
    }

    @SuppressWarnings("unused")
    private Object writeReplace() {
        // Serialization writes a BigDecimal in place of this object, so a deserialized copy is a
        // BigDecimal.
        return new BigDecimal(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NumericString) {
            String otherValue = ((NumericString) obj).value;
            // Equality is by text, so "1.0" and "1" differ; hashCode uses the same string, which
            // keeps the two consistent.
            return (value == otherValue) || value.equals(otherValue);
        } else {
            return false;
        }
    }
}
