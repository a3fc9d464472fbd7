package app.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PhoneNumbers {
    private MutableChar<SessionCallback> source;
    public volatile NumberFormatter formatter;
    public List<PhoneNumber> numbers;
    public volatile NumberParser parser;

    protected PhoneNumbers() {
    }

    public PhoneNumbers(MutableChar<SessionCallback> mutableChar) {
        this(mutableChar, new MultiTapKeyListener(), new MetaKeyKeyListener());
    }

    private PhoneNumbers(MutableChar<SessionCallback> mutableChar, NumberFormatter numberFormatter, NumberParser numberParser) {
        this.source = mutableChar;
        this.formatter = numberFormatter;
        this.numbers = new ArrayList<>();
        this.parser = numberParser;
        // Registers this instance as an observer of source during construction.
        this.source.observe(new AndroidConversionUtil(this));
    }

    /**
     * Strings containing "-" are returned unchanged. Strings with the euro sign get "+" after each
     * euro sign followed by a no-break space. All others get "+" prepended.
     */
    public static String normalize(String str) {
        String str2;
        boolean z = !str.contains("-");
        if (!str.contains("\u20ac") || !z) {
            str2 = str;
            if (z) {
                str2 = "+".concat(String.valueOf(str2));
            }
        } else {
            str2 = str.replace("\u20ac\u00a0", "\u20ac\u00a0+");
        }
        return str2;
    }

    /**
     * Upper-cased first letters, each followed by a dot: "ann van dijk" gives "A.V.D.".
     * Consecutive whitespace produces empty parts, which are skipped.
     */
    public static String initials(String str) {
        String str2 = "";
        for (String str3 : str.split("[\\s]")) {
            if (!(str3 == null || str3.isEmpty())) {
                StringBuilder sb = new StringBuilder();
                sb.append(str2);
                sb.append(Character.toUpperCase(str3.charAt(0)));
                sb.append(".");
                str2 = sb.toString();
            }
        }
        return str2;
    }

    /**
     * All words except the last, joined by single spaces and lower-cased. A single word gives "".
     */
    public static String firstNamesLower(String str) {
        String str2;
        if (str == null || str.isEmpty()) {
            str2 = "";
        } else {
            str2 = "";
            String[] split = str.split("[\\s]");
            for (int i = 0; i < split.length - 1; i++) {
                if (i != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(str2);
                    sb.append(" ");
                    str2 = sb.toString();
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str2);
                sb2.append(split[i]);
                str2 = sb2.toString();
            }
        }
        if (str2 != null) {
            return str2.toLowerCase(DutchTextFormatter.getLocale());
        }
        return null;
    }

    /**
     * Takes the last whitespace-separated word and passes it to capitalize with space and hyphen
     * as delimiters.
     */
    public static String lastName(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        String[] split = str.split("[\\s]");
        return DutchTextFormatter.capitalize(split[split.length - 1], new char[]{' ', '-'});
    }

    /**
     * Returns true for null or empty input, and for strings made only of digits, commas and dots.
     */
    public static boolean isDecimal(String str) {
        if (str != null && !str.isEmpty()) {
            for (char c : str.toCharArray()) {
                if (!Character.isDigit(c) && c != ',' && c != '.') {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isDigits(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }
        return str.matches("^[0-9]+$");
    }

    /**
     * Commas yield null. An empty string or more than one dot passes the regex, but also yields
     * null.
     */
    public static BigDecimal parseDecimal(String str) {
        if (str == null || !str.matches("[0-9.]*")) {
            return null;
        }
        // Rounding mode 1 is ROUND_DOWN, so "1.239" becomes 1.23.
        BigDecimal scale;
        try {
            scale = new BigDecimal(str).setScale(2, 1);
        } catch (NumberFormatException e) {
            return null;
        }
        return scale;
    }
}
