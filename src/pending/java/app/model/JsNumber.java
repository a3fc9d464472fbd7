/*
 * Wraps a Double as a script number and turns a null input into NaN, so value is never null.
 * toText follows the script number-to-string layout. Exponents from -6 to 20 print in plain
 * notation and others print in lowercase e-notation with an explicit sign. invoke supports only
 * toString.
 */
package app.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public final class JsNumber implements JsValue {
    private final Double value;

    public JsNumber(Double value) {
        if (value == null) {
            this.value = Double.NaN;
        } else {
            this.value = value;
        }
    }

    @Override
    public final Double toNumber() {
        return this.value;
    }

    @Override
    public final Boolean toBoolean() {
        // NaN and zero are false. Because -0.0 != 0.0d is false for primitive doubles, -0.0 is
        // false too.
        return (!Double.isNaN(this.value) && this.value != 0.0d);
    }

    @Override
    public final String toText() {
        String result;
        if (Double.isNaN(this.value)) {
            result = "NaN";
        } else if (Double.isInfinite(this.value)) {
            // Infinities are handled here because BigDecimal.valueOf cannot represent them.
            result = this.value > 0.0d ? "Infinity" : "-Infinity";
        } else {
            // Stripping trailing zeros makes precision count only significant digits. For example,
            // 1500.0 becomes 1.5E+3 with precision 2.
            BigDecimal numValue = BigDecimal.valueOf(this.value).stripTrailingZeros();
            DecimalFormat decimalFormat = new DecimalFormat("0E0");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // Requiring precision-1 fraction digits after the single integer digit of "0E0" keeps
            // every significant digit, so 1500 formats as "1.5E3".
            decimalFormat.setMinimumFractionDigits(numValue.precision() - 1);
            result = decimalFormat.format(numValue);

            // plain notation for exponents between -7 and 21 (exclusive), e-notation otherwise
            int pos = result.indexOf("E");
            if (pos > 0) {
                // For "1.5E3" this parses 3. That lies in range, so toPlainString gives "1500".
                int exponent = Integer.parseInt(result.substring(pos + 1));
                // 0.000001 has exponent -6 and prints plain, while 1e-7 stays exponential as
                // "1e-7". 1e21 formats as "1E21", and its exponent 21 fails the test, giving
                // "1e+21".
                if ((exponent < 0 && exponent > -7) || (exponent >= 0 && exponent < 21)) {
                    result = numValue.toPlainString(); // remove exponent
                } else {
                    // "E-" is replaced first so that the remaining bare "E", which only occurs for
                    // positive exponents, can receive "e+".
                    result = result.replace("E-", "e-").replace("E", "e+"); // lowercase exponent with explicit sign
                }
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JsNumber)) {
            return false;
        }
        JsNumber client = (JsNumber) obj;
        // Double.equals compares bit patterns, so NaN equals NaN, while 0.0 and -0.0 are unequal
        // even though == would treat them as equal.
        return value.equals(client.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final JsValue invoke(String key, Scope callingScope, List<JsValue> params) {
        if ("toString".equals(key)) {
            return new JsString(toText());
        }
        // Every key except toString throws, and the message uses the formatted number, for example
        // "1500.foo is not a function.".
        throw new IllegalArgumentException(String.format("%s.%s is not a function.", toText(), key));
    }


    @Override
    public final Iterator<JsValue> iterator() {
        // Returns null, so numbers cannot be iterated without a null check.
        return null;
    }

    @Override
    public final JsValue copy() {
        return new JsNumber(value);
    }

    @Override
    public final String toString() {
        return toText();
    }

}
