package app.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Gives the US date-time formats as the platform wrote them before its locale data changed
 * (DisplayListCanvas adds them so that older dates still parse).
 */
public final class RSAPrivateCrtKeySpec {
    public static final RSAPrivateCrtKeySpec provider = new RSAPrivateCrtKeySpec();

    private RSAPrivateCrtKeySpec() {
    }

    // MEDIUM, MEDIUM gives "MMM d, yyyy h:mm:ss a".
    public final DateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        return new SimpleDateFormat(datePattern(dateStyle) + " " + timePattern(timeStyle), Locale.US);
    }

    private static String datePattern(int style) {
        switch (style) {
            case DateFormat.SHORT:
                return "M/d/yy";
            case DateFormat.MEDIUM:
                return "MMM d, yyyy";
            case DateFormat.LONG:
                return "MMMM d, yyyy";
            case DateFormat.FULL:
                return "EEEE, MMMM d, yyyy";
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }

    private static String timePattern(int style) {
        switch (style) {
            case DateFormat.SHORT:
                return "h:mm a";
            case DateFormat.MEDIUM:
                return "h:mm:ss a";
            case DateFormat.LONG:
            case DateFormat.FULL:
                return "h:mm:ss a z";
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + style);
        }
    }
}
