package app.model;

import java.util.Arrays;
import java.util.List;

/** Writes a phone number for display as a prefix and a subscriber number in pairs of digits. */
public final class PhoneNumberFormatter {
    /** The Dutch area codes of three digits, the leading zero included. */
    public static final List<String> AREA_CODES = Arrays.asList("010", "013", "015", "020", "023", "024", "026", "030",
            "033", "035", "036", "038", "040", "043", "045", "046", "050", "053", "055", "058", "070", "071", "072", "073",
            "074", "075", "076", "077", "078", "079");
    // Country codes of two digits; those of zone 1 and 7 have one digit, all others three.
    private static final List<String> TWO_DIGIT_CODES = Arrays.asList("20", "27", "30", "31", "32", "33", "34", "36",
            "39", "40", "41", "43", "44", "45", "46", "47", "48", "49", "51", "52", "53", "54", "55", "56", "57", "58",
            "60", "61", "62", "63", "64", "65", "66", "81", "82", "84", "86", "90", "91", "92", "93", "94", "95", "98");

    private PhoneNumberFormatter() {
    }

    public static String format(String digits) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 2) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(digits, i, Math.min(i + 2, digits.length()));
        }
        return builder.toString();
    }

    public static String join(String prefix, String subscriber) {
        return joinWithSeparator(prefix, subscriber, "-");
    }

    public static String joinWithSeparator(String prefix, String subscriber, String separator) {
        return subscriber.isEmpty() ? prefix : prefix + separator + subscriber;
    }

    /** The length of the country code of an international number that starts with 00. */
    public static int getCountryCodeLength(String number) {
        String code = number.substring(2);
        if (code.startsWith("1") || code.startsWith("7")) {
            return 1;
        }
        return TWO_DIGIT_CODES.contains(code.substring(0, Math.min(2, code.length()))) ? 2 : 3;
    }
}
