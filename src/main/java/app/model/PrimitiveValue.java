/*
 * Wraps a single Boolean, Number or String, storing a char as a one-character String, and converts
 * it on request to a string, number, double, long, int or boolean. When the stored value is not
 * already of the asked kind, its text is parsed. Equality and hashing compare integral numbers by
 * long value and other numbers by double value, with NaN equal to NaN. All other values use the
 * stored object's own equals and hashCode.
 */
package app.model;

import com.google.android.gms.common.internal.Preconditions;

import o.NumericString;
import java.math.BigInteger;

public final class PrimitiveValue extends ByteBufferFactory {
    /**
     * Compared with isAssignableFrom against the runtime class of the value being stored.
     */
    private static final Class<?>[] SUPPORTED_TYPES = new Class[]{Integer.TYPE, Long.TYPE, Short.TYPE, Float.TYPE, Double.TYPE, Byte.TYPE, Boolean.TYPE, Character.TYPE, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class, Boolean.class, Character.class};
    public Object value;

    public PrimitiveValue(Boolean bool) {
        setValue(bool);
    }

    public PrimitiveValue(Number number) {
        setValue(number);
    }

    public PrimitiveValue(String string) {
        setValue(string);
    }

    PrimitiveValue(Object primitive) {
        setValue(primitive);
    }

    /**
     * A value that is not a Number, String or listed boxed type makes checkArgument throw
     * IllegalArgumentException; a null argument fails earlier at getClass with a
     * NullPointerException.
     */
    private void setValue(Object primitive) {
        if (primitive instanceof Character) {
            this.value = String.valueOf(((Character) primitive).charValue());
            return;
        }
        boolean supported;
        if (primitive instanceof Number || PrimitiveValue.isSupportedType(primitive)) {
            supported = true;
        } else {
            supported = false;
        }
        Preconditions.checkArgument(supported);
        this.value = primitive;
    }

    private static boolean isSupportedType(Object target) {
        if (target instanceof String) {
            return true;
        }
        Class type = target.getClass();
        for (Class supportedType : SUPPORTED_TYPES) {
            if (supportedType.isAssignableFrom(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String getAsString() {
        // Numbers print through their own toString, so Integer 7 gives "7" and Double 7.0 gives
        // "7.0".
        if (this.value instanceof Number) {
            return getAsNumber().toString();
        }
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    @Override
    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // String values are parsed, so "abc" throws NumberFormatException; a Boolean goes through
        // "true" or "false" and also fails to parse.
        return Double.parseDouble(getAsString());
    }

    @Override
    public final long getAsLong() {
        if (this.value instanceof Number) {
            return getAsNumber().longValue();
        }
        return Long.parseLong(getAsString());
    }

    @Override
    public final int getAsInt() {
        if (this.value instanceof Number) {
            return getAsNumber().intValue();
        }
        return Integer.parseInt(getAsString());
    }

    @Override
    public final boolean getAsBoolean() {
        if (this.value instanceof Boolean) {
            return ((Boolean) this.value).booleanValue();
        }
        // Non-Boolean values are parsed from text, so only a case-insensitive "true" yields true;
        // the number 1 becomes "1" and yields false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final Number getAsNumber() {
        // Strings come back as a NumericString built from the text; other values are cast, so a
        // stored Boolean throws ClassCastException.
        if (this.value instanceof String) {
            return new NumericString((String) this.value);
        }
        return (Number) this.value;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count; Float, Double, other Number types and
     * Strings do not.
     */
    private static boolean isIntegral(PrimitiveValue primitiveValue) {
        Object value = primitiveValue.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            if ((number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The public field can be set to null directly, so that case gets the fixed hash 31.
        if (this.value == null) {
            return 31;
        }
        if (PrimitiveValue.isIntegral(this)) {
            // Folds the high and low 32 bits together; Integer 5 and Long 5 both hash to 5,
            // matching the long comparison in equals.
            long longValue = getAsNumber().longValue();
            return (int) (longValue ^ (longValue >>> 32));
        } else if (!(this.value instanceof Number)) {
            return this.value.hashCode();
        } else {
            // Non-integral numbers hash from their double bit pattern, so Float 1.5 and Double 1.5
            // get the same hash.
            long doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
            return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so a subclass instance never compares equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrimitiveValue primitiveValue = (PrimitiveValue) obj;
        if (this.value == null) {
            if (primitiveValue.value != null) {
                return false;
            }
            return true;
        } else if (PrimitiveValue.isIntegral(this) && PrimitiveValue.isIntegral(primitiveValue)) {
            if (getAsNumber().longValue() != primitiveValue.getAsNumber().longValue()) {
                return false;
            }
            return true;
        } else if (!(this.value instanceof Number) || !(primitiveValue.value instanceof Number)) {
            return this.value.equals(primitiveValue.value);
        } else {
            double doubleValue = getAsNumber().doubleValue();
            double doubleValue2 = primitiveValue.getAsNumber().doubleValue();
            // == alone would make NaN unequal to itself; the extra check treats two NaN values as
            // equal.
            if (doubleValue == doubleValue2 || (Double.isNaN(doubleValue) && Double.isNaN(doubleValue2))) {
                return true;
            }
            return false;
        }
    }
}
