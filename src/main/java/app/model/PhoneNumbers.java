/*
 * Keeps a list of phone numbers together with a formatter and parser, and registers an observer on
 * the given source that holds a reference back to this object. It also has static text helpers for
 * signed euro amounts, name parts, digit checks and parsing two-decimal amounts.
 */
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
        this.source.observe(new AndroidConversionUtil(this));
    }

    public static String normalize(String amount) {
        String result;
        // "-5,00" is returned unchanged, "5,00" becomes "+5,00", and "€ 5,00" with a no-break
        // space becomes "€ +5,00". "€5" has no no-break space, so it comes back without a plus.
        boolean noMinus = !amount.contains("-");
        if (!amount.contains("\u20ac") || !noMinus) {
            result = amount;
            if (noMinus) {
                result = "+".concat(String.valueOf(result));
            }
        } else {
            result = amount.replace("\u20ac\u00a0", "\u20ac\u00a0+");
        }
        return result;
    }

    public static String initials(String name) {
        String result = "";
        // "jan de vries" gives "J.D.V."; empty pieces from repeated whitespace are skipped.
        for (String word : name.split("[\\s]")) {
            if (!(word == null || word.isEmpty())) {
                StringBuilder sb = new StringBuilder();
                sb.append(result);
                sb.append(Character.toUpperCase(word.charAt(0)));
                sb.append(".");
                result = sb.toString();
            }
        }
        return result;
    }

    public static String firstNamesLower(String name) {
        String result;
        if (name == null || name.isEmpty()) {
            result = "";
        } else {
            result = "";
            String[] words = name.split("[\\s]");
            // Joins every word except the last with single spaces, so "Anna Maria Jansen" gives
            // "anna maria" and a single word gives "". Empty pieces from double spaces are kept as
            // extra spaces.
            for (int i = 0; i < words.length - 1; i++) {
                if (i != 0) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(result);
                    sb.append(" ");
                    result = sb.toString();
                }
                StringBuilder wordBuilder = new StringBuilder();
                wordBuilder.append(result);
                wordBuilder.append(words[i]);
                result = wordBuilder.toString();
            }
        }
        if (result != null) {
            return result.toLowerCase(DutchTextFormatter.getLocale());
        }
        return null;
    }

    public static String lastName(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }
        String[] words = name.split("[\\s]");
        // Trailing empty strings are dropped by split, so trailing spaces do not leave an empty
        // last word.
        return DutchTextFormatter.capitalize(words[words.length - 1], new char[]{' ', '-'});
    }

    public static boolean isDecimal(String text) {
        // Null or empty input counts as decimal. The number of separators is not checked, so
        // "1,2.3" passes.
        if (text != null && !text.isEmpty()) {
            for (char c : text.toCharArray()) {
                if (!Character.isDigit(c) && c != ',' && c != '.') {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isDigits(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        // Only ASCII 0-9 match, unlike Character.isDigit in isDecimal, which also accepts other
        // Unicode digits.
        return text.matches("^[0-9]+$");
    }

    /**
     * Commas yield null. An empty string or more than one dot passes the regex, but also yields
     * null.
     */
    public static BigDecimal parseDecimal(String text) {
        if (text == null || !text.matches("[0-9.]*")) {
            return null;
        }
        BigDecimal scale;
        try {
            // Rounding mode 1 is ROUND_DOWN, so "12.345" gives 12.34 and "5" gives 5.00.
            scale = new BigDecimal(text).setScale(2, 1);
        } catch (NumberFormatException e) {
            return null;
        }
        return scale;
    }
}
