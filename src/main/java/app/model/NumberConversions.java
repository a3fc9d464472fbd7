package app.model;

/**
 * Number conversions of the script language.
 */
public final class NumberConversions {
    private NumberConversions() {
    }

    // NaN gives 0; zero and the infinities stay; anything else is cut towards zero.
    public static double toInteger(double value) {
        if (Double.isNaN(value)) {
            return 0.0d;
        }
        if (value == 0.0d || Double.isInfinite(value)) {
            return value;
        }
        return Math.signum(value) * Math.floor(Math.abs(value));
    }
}
