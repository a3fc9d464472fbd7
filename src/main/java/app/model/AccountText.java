/*
 * Static helpers that format names, money amounts, account numbers, codes and phone numbers for
 * display and for typed input. Every case conversion and number format goes through dutchLocale,
 * whose cached result is the only shared state; its first call may also change the JVM default
 * locale. Typed amounts flow from formatDecimalField through formatDecimalInput into
 * formatThousands. Account text flows through isDigitsOfLength and formatIban, name keys run from
 * splitParts through toNameKey into formatIban, and buildFullName builds on initialsOf.
 */
package app.model;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;

/**
 * The BigDecimal.ROUND_DOWN constant and the Locale(String, String) constructor used below are
 * deprecated APIs, which this annotation silences.
 */
@SuppressWarnings("deprecation")
public class AccountText {

    /**
     * Set only by the one-argument constructor; the protected no-argument constructor leaves it
     * null.
     */
    public AccountTextOwner owner;

    /**
     * Filled on the first dutchLocale call and returned unchanged by every later call, so later
     * changes to the default locale are not picked up.
     */
    private static Locale cachedLocale;

    protected AccountText() {}

    public AccountText(AccountTextOwner owner) {
        this.owner = owner;
    }

    /**
     * Builds nl_NL only when both "nl" and "NL" appear in the ISO lists, and then also makes it
     * the JVM-wide default; otherwise it caches whatever default is current at that moment.
     */
    public static Locale dutchLocale() {
        if (cachedLocale == null) {
            boolean languageAvailable = StringArrayUtils.contains(
                    Locale.getISOLanguages(), "nl");
            boolean countryAvailable = StringArrayUtils.contains(
                    Locale.getISOCountries(), "NL");
            if (languageAvailable && countryAvailable) {
                cachedLocale = new Locale("nl", "NL");
                Locale.setDefault(cachedLocale);
            } else {
                cachedLocale = Locale.getDefault();
            }
        }
        return cachedLocale;
    }

    public static Locale getLocale() {
        return dutchLocale();
    }

    public static Locale locale() {
        return dutchLocale();
    }

    public static String capitalize(String value, char[] separators) {
        return capitalizeWords(value, separators);
    }

    public static String padDigits(String number) {
        if (number.length() == 0) {
            number = number + "00";
        } else if (number.length() == 1) {
            number = number + "0";
        }
        return number;
    }

    /**
     * Separator characters are copied unchanged and mark the next character for upper case, while
     * every other character is lowered; for example "jAN-pIET" with separators {' ', '-'} gives
     * "Jan-Piet". Null or empty input is returned as is.
     */
    public static String capitalizeWords(String value, char[] separators) {
        String result = value;
        int separatorCount = separators.length;
        if ((result != null) && (result.length() != 0)) {
            int inputLength = result.length();
            StringBuilder formatted = new StringBuilder(inputLength);
            boolean capitalizeNext = true;
            for (int i = 0; i < inputLength; i++) {
                char c = result.charAt(i);
                int j = 0;
                separatorCount = separators.length;
                boolean isSeparator = false;
                // only the first two separators are checked
                while (j < 2) {
                    if (separators[j] == c) {
                        isSeparator = true;
                        break;
                    }
                    j++;
                }
                if (isSeparator) {
                    formatted.append(c);
                    capitalizeNext = true;
                }
                else if (capitalizeNext) {
                    formatted.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                }
                else {
                    formatted.append(Character.toLowerCase(c));
                }
            }
            result = formatted.toString().trim();
        }
        return result;
    }

    /**
     * Splits on single spaces, so doubled spaces yield empty parts that are kept and survive
     * inside the result. Parts listed in the formatExclude resource array stay exactly as typed;
     * for example, if "van" is listed, "JAN van DIJK" becomes "Jan van Dijk". A null name gives
     * "".
     */
    public static String titleCaseName(Context context, String name) {
        String formatted = "";
        int i;
        if (name != null) {
            String [] ignoreLabels =
                    context.getResources().getStringArray(
                            R.array.formatExclude);
            String [] nameParts = name.split(" ");
            int partCount = nameParts.length;
            for (i = 0; i < partCount; i++) {
                String namePart = nameParts[i];
                if (namePart.length() > 0) {
                    if (!ArrayUtils.contains(ignoreLabels, namePart)) {
                        namePart = namePart.toLowerCase(dutchLocale());
                        String firstLetter = namePart.substring(0, 1);
                        firstLetter = firstLetter.toUpperCase(dutchLocale());
                        namePart = firstLetter.concat(namePart.substring(1));
                    }
                }
                formatted = formatted + namePart + " ";
            }
        }
        return formatted.trim();
    }

    public static String joinWithDash(String value, String suffix) {
        String result = value;
        if ((suffix != null) && (suffix.length() > 0)) {
            // With value "Savings" and suffix "Joint" this gives "Savings - Joint".
            result = String.format("%s - %s", new Object[] {value, suffix});
        }
        return result;
    }

    /**
     * Truncates toward zero rather than rounding, so 1234.567 with fraction gives "1.234,56" under
     * Dutch symbols, and -1.999 gives "-1,99". A null value gives "".
     */
    public static String formatAmount(BigDecimal value, boolean includeFraction,
            boolean includeCurrency) {
        String result = "";
        if (value != null) {
            DecimalFormat formatter;
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(dutchLocale());
            if (includeCurrency) {
                formatter = new DecimalFormat("\u00A4\u00A0#,##0.00;\u00A4\u00A0-#,##0.00", symbols);
            }
            else {
                formatter = new DecimalFormat("#,##0.00;-#,##0.00", symbols);
            }
            // The patterns ask for two decimals, but these min/max settings override them, so
            // without fraction 1234.567 prints as "1.234".
            int fractionDigits = 0;
            if (includeFraction) {
                fractionDigits = 2;
            }
            value = value.setScale(fractionDigits, BigDecimal.ROUND_DOWN);
            formatter.setMinimumFractionDigits(fractionDigits);
            formatter.setMaximumFractionDigits(fractionDigits);
            result = formatter.format(value);
        }
        return result;
    }

    /**
     * Removes existing dots, then lets BigDecimal normalise the digits (for example "007" becomes
     * "7"), then inserts a dot before every third digit counted from the right. For "1234567",
     * count reaches 3 at i=4 and 6 at i=1, giving "1.234.567".
     */
    public static String formatThousands(String value) {
        value = value.replace(".", "");
        if (value.length() > 0) value = new BigDecimal(value).toString();
        StringBuilder result = new StringBuilder(value);
        // Insertions go right to left, so each insert lands left of the earlier ones and the index
        // i stays valid in the growing builder.
        for (int i = value.length(), count = 0; i > 0; i--, count++) {
            if ((count % 3) == 0 && (count > 0)) {
                result.insert(i, ".");
            }
        }
        return result.toString();
    }

    /**
     * Typed amount text with its thousands grouped, the decimals kept as typed.
     */
    public static String formatAmount(String input) {
        return formatDecimalInput(input);
    }

    /**
     * Treats the comma as the decimal separator: "1234,5" gives "1.234,5", a leading comma such as
     * ",5" gives "0,5", and a trailing comma as in "1234," stays. Three or more parts, as in
     * "1,2,3", collapse to "0,". Input with no comma is only grouped.
     */
    private static String formatDecimalInput(String input) {
        String result = input;
        String second;
        if (result.length() > 0) {
            if(result.contains(",")) {
                String [] parts = result.split(",");
                // String.split drops trailing empty strings, so "1234," yields one part and ","
                // yields none, and the latter falls to the default branch.
                switch (parts.length) {
                    case 1:
                        if (result.startsWith(",")) {
                            result = formatThousands("0");
                        }
                        else {
                            result = formatThousands(parts[0]);
                        }
                        second = "";
                        break;
                    case 2:
                        if (parts[0].length() > 0) {
                            result = parts[0];
                        }
                        else {
                            result = "0";
                        }
                        result = formatThousands(result);
                        second = parts[1];
                        break;
                    default:
                        result = "0";
                        second = "";
                        break;
                }
                result = result + "," + second;
            }
            else {
                result = formatThousands(result);
            }
        }
        return result;
    }

    /**
     * Input that PhoneNumbers.isDecimal rejects is cleared first, so only an empty string is
     * formatted in that case.
     */
    public static void formatDecimalField(Editable input) {
        String original = input.toString();
        if (!PhoneNumbers.isDecimal(original)) {
            input.clear();
            original = input.toString();
        }
        String formatted = formatDecimalInput(original);
        // Editing only when the text changed avoids a needless replace of the Editable.
        if (!formatted.equals(original)) {
            InputFilter[] inputFilters = input.getFilters();
            // Filters are removed during the replace so they cannot reject or alter the added
            // dots, and are restored right after.
            input.setFilters(new InputFilter[] {});
            input.replace(0, original.length(), formatted, 0, formatted.length());
            input.setFilters(inputFilters);
        }
    }

    /**
     * Decomposes to NFD and strips combining marks, so "é" becomes "e", then removes whatever the
     * PLAIN_TEXT kind's pattern matches. The key comes back uppercased and grouped in fours; a
     * cleaned "abcdefg" gives "ABCD EFG", and an empty one gives "".
     */
    public static String toNameKey(String name) {
        String cleaned = name;
        if (cleaned != null) {
            cleaned = Normalizer.normalize(cleaned, Normalizer.Form.NFD);
            cleaned = cleaned.replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
            cleaned = cleaned.replaceAll(TextPatterns.Kind.PLAIN_TEXT.toString(), "");
        }
        // group behind a dummy 8-character prefix, then drop the prefix and its separating space
        cleaned = formatIban("NL00BANK" + cleaned);
        return cleaned.substring(9).trim();
    }

    /**
     * Cuts full four-character blocks and appends the remainder, so "ABCDEFGHIJ" gives "ABCD EFGH
     * IJ"; the trim drops the trailing space when the length is a multiple of four. Null gives "".
     */
    public static String groupByFour(String value) {
        String result = "";
        if (value == null) return result;
        int index;
        int partCount = value.length() / 4;
        for (index = 0; index < partCount; index++) {
            int start = index * 4;
            result = result + value.substring(start, start + 4) + " ";
        }
        result = result + value.substring(partCount * 4);
        return result.trim();
    }

    /**
     * For initials "jan", "van" "Dijk" and partner "de" "Vries" with SURNAME_PARTNER_SURNAME this
     * gives "J.A.N. van Dijk - de Vries". A null format counts as SURNAME, and any other format
     * value leaves only the initials and a trailing space.
     */
    public static String buildFullName(String initialsValue, String surnamePrefix, String surname,
                                       String partnerPrefix, String partnerSurname, SurnameFormat format) {
        StringBuilder fullName;
        StringBuilder prefixedSurname = new StringBuilder();
        StringBuilder prefixedPartnerSurname = new StringBuilder();

        fullName = new StringBuilder(initialsOf(initialsValue));
        fullName.append(" ");
        if ((surnamePrefix != null) && !surnamePrefix.isEmpty()) {
            prefixedSurname.append(surnamePrefix).append(" ");
        }
        prefixedSurname.append(surname);
        if ((partnerPrefix != null) && !partnerPrefix.isEmpty()) {
            prefixedPartnerSurname.append(partnerPrefix).append(" ");
        }
        prefixedPartnerSurname.append(partnerSurname);

        if (SurnameFormat.SURNAME_PARTNER_SURNAME.equals(format)) {
            fullName.append(prefixedSurname).append(" - ").append(prefixedPartnerSurname);
        } else if (SurnameFormat.PARTNER_SURNAME_SURNAME.equals(format)) {
            fullName.append(prefixedPartnerSurname).append(" - ").append(prefixedSurname);
        } else if (SurnameFormat.SURNAME.equals(format) || (format == null)) {
            fullName.append(prefixedSurname);
        }
        return fullName.toString();
    }

    /**
     * Groups in fours like groupByFour, then uppercases with the locale, so "nl00bank0123456789"
     * gives "NL00 BANK 0123 4567 89".
     */
    public static String formatIban(String s) {
        String result = "";
        if (s != null) {
            int i;
            int partCount = s.length() / 4;
            for (i = 0; i < partCount; i++) {
                int start = i * 4;
                result = result + s.substring(start, start + 4) + " ";
            }
            result = result + s.substring(partCount * 4);
            result = result.trim();
            if (result != null)
                result = result.toUpperCase(dutchLocale());
        }
        return result;
    }

    /**
     * Adds the fixed word "inzake" between the two texts, so "A" and "B" give "A inzake B"; an
     * empty or null rhs returns lhs alone.
     */
    public static String appendInzake(String lhs, String rhs) {
        String result = lhs;
        if ((rhs != null) && !rhs.isEmpty()) {
            result = result + " " + "inzake" + " " + rhs;
        }
        return result;
    }

    /**
     * Keeps only ASCII letters and emits each as an upper-case letter plus a dot, so "J.-P. de"
     * gives "J.P.D.E."; empty strings from split("") are skipped, and empty input gives "".
     */
    public static String initialsOf(String value) {
        String invalidPattern = "[^a-zA-Z]+";
        String [] initialLetters = value.replaceAll(invalidPattern, "").split("");
        StringBuilder initials = new StringBuilder();
        for (String letter : initialLetters) {
            if (!letter.isEmpty()) {
                initials.append(letter).append(".");
            }
        }
        return initials.toString().toUpperCase(dutchLocale());
    }

    /**
     * "0612345678" becomes "06 - 12345678"; any other prefix, null, or a one-character value is
     * returned unchanged.
     */
    public static String formatMobileNumber(String value) {
        if ((value != null) && (value.length() >= 2)) {
            if (value.startsWith("06")) {
                StringBuilder formatted = new StringBuilder(value);
                formatted.insert(2, " - ");
                value = formatted.toString();
            }
        }
        return value;
    }

    /**
     * Only a value that is 7 to 16 digits once whitespace is removed is regrouped, so "123 456
     * 789" gives "1234 5678 9"; anything else, including null, is returned unchanged.
     */
    public static String normalizeAccount(String value) {
        String buffer = value;
        if (isDigitsOfLength(buffer)) {
            if (buffer != null) buffer = buffer.replaceAll("\\s+", "");
            buffer = formatIban(buffer);
        }
        return buffer;
    }

    public static String formatCodeWithLabel(String value) {
        String result = value;
        // Two letters, four digits, then at least one more character, matched case-insensitively
        // at the start.
        String codeWithLabel = "^[a-z]{2}[0-9]{4}.";
        boolean formatted = (value != null) && Pattern.compile(codeWithLabel, Pattern.CASE_INSENSITIVE).matcher(result).find();
        if (formatted) {
            // The code is the first six characters and the label starts after the seventh, which
            // is skipped as a separator, so "AB1234 Savings" gives "Savings (AB1234)".
            String code = result.substring(0, "xx0000".length());
            String label = result.substring(code.length() + 1);
            result = String.format(dutchLocale(), "%s (%s)", new Object[] {label, code});
        }
        return result;
    }

    public static String padToTen(String value) {
        StringBuilder padded = new StringBuilder(value);
        while (padded.length() < 10) padded.insert(0, "0");
        return padded.toString();
    }

    /**
     * Whitespace is ignored before the checks, so "12 34 567" has seven digits and passes, while
     * null, letters or lengths outside 7 to 16 give false.
     */
    public static boolean isDigitsOfLength(String s) {
        String digits = s;
        int minLength = 7;
        int maxLength = 16;
        int length = 0;
        if (digits != null) {
            digits = digits.replaceAll("\\s+", "");
            length = digits.length();
            if ((length >= minLength) && (length <= maxLength)) {
                String digitPattern = "^" + "[0-9]" + "+$";
                return digits.matches(digitPattern);
            }
        }
        return false;
    }

    /**
     * Splits at the first dot only, so "1.2.3" gives ["1", "2.3"]; without a dot the fraction
     * defaults to "00", and null input returns null.
     */
    public static String[] splitOnDot(String value) {
        String integerComponent;
        String fractionComponent;
        String[] result = null;
        if (value != null) {
            int dotIndex = value.indexOf(".");
            if (dotIndex != -1) {
                integerComponent = value.substring(0, dotIndex);
                fractionComponent = value.substring(dotIndex + 1, value.length());
            } else {
                integerComponent = value;
                fractionComponent = "00";
            }
            result = new String[] {integerComponent, fractionComponent};
        }
        return result;
    }

    public static String[] splitParts(String value) {
        String[] result = null;
        List parts;
        parts = new ArrayList();

        if (value != null) {
            int partIndex;
            // Slice bounds: characters 0–1, 2–3, 4–7 and 8–17 of the stripped value; anything
            // after the eighteenth character is dropped.
            int[] initials = { 0, 2, 4, 8, 18 };

            value = Normalizer.normalize(value, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .replaceAll(TextPatterns.Kind.PLAIN_TEXT.toString(), "");

            for (partIndex = 0; partIndex < (initials.length - 1); partIndex++) {
                int nextInitials;
                nextInitials = initials[partIndex + 1];
                // A slice is added only when the value reaches past its start, so a 10-character
                // value yields four slices with the last holding characters 8–9, and a 3-character
                // value yields two.
                if (value.length() > initials[partIndex]) {
                    String namePart;
                    namePart = value.substring(
                            initials[partIndex],
                            Math.min(nextInitials, value.length()));
                    namePart = AccountText.toNameKey(namePart);
                    parts.add(namePart);
                }
            }
        }
        // Empty or null input leaves the list empty, so an empty array is returned rather than
        // null.
        result = (String[]) parts.toArray(new String[parts.size()]);
        return result;
    }
}
