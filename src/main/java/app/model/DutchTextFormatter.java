package app.model;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nl.sydatro.bankieren.unbranded.support.Format;

// Formats amounts, account numbers, names and references the Dutch way.
public final class DutchTextFormatter {
    // Country code, check digits, bank code and account number of an IBAN.
    private static final Pattern IBAN = Pattern.compile("([A-Z]{2})(\\d{2})([A-Z0-9]{4})([A-Z0-9]{1,26})");

    private DutchTextFormatter() {
    }

    public static Locale getLocale() {
        return Format.getDutchLocale();
    }

    // "€ 1.234,56"; without decimals "€ 1.234", without currency "1.234,56".
    public static String formatAmount(BigDecimal amount, boolean withDecimals, boolean withCurrency) {
        if (amount == null) {
            return "";
        }
        if (withCurrency) {
            return Format.formatAmount(amount, withDecimals);
        }
        int decimals = withDecimals ? 2 : 0;
        DecimalFormat format = new DecimalFormat("#,##0", new DecimalFormatSymbols(getLocale()));
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format.format(amount.setScale(decimals, BigDecimal.ROUND_DOWN));
    }

    // The integer part of an amount being typed: digits only, no leading zeros, points between thousands.
    public static String formatInteger(String text) {
        String digits = text.replaceAll("\\D", "").replaceFirst("^0+(?=\\d)", "");
        if (digits.isEmpty()) {
            digits = "0";
        }
        StringBuilder sb = new StringBuilder(digits);
        for (int i = digits.length() - 3; i > 0; i -= 3) {
            sb.insert(i, '.');
        }
        return sb.toString();
    }

    // The two decimals of an amount being typed, padded with zeros.
    public static String formatDecimals(String text) {
        String digits = text.replaceAll("\\D", "") + "00";
        return digits.substring(0, 2);
    }

    // Formats an amount while it is typed: points between thousands, one comma, at most two decimals.
    public static void formatEditable(Editable editable) {
        String text = editable.toString();
        int comma = text.indexOf(',');
        String integer = comma < 0 ? text : text.substring(0, comma);
        String formatted = integer.replaceAll("\\D", "").isEmpty() ? "" : formatInteger(integer);
        if (comma >= 0) {
            String decimals = text.substring(comma + 1).replaceAll("\\D", "");
            formatted = (formatted.isEmpty() ? "0" : formatted) + ","
                    + decimals.substring(0, Math.min(2, decimals.length()));
        }
        if (!formatted.equals(text)) {
            editable.replace(0, editable.length(), formatted);
        }
    }

    // Country code, check digits, bank code and account number of an IBAN; other text stands whole in the last part.
    public static String[] splitAccountNumber(String accountNumber) {
        String compact = compact(accountNumber);
        Matcher matcher = IBAN.matcher(compact);
        if (matcher.matches()) {
            return new String[] {matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)};
        }
        return new String[] {"", "", "", compact};
    }

    // An IBAN whose check digits hold (ISO 13616: the number moved round, letters as 10..35, modulo 97 is 1).
    public static boolean isIban(String accountNumber) {
        String compact = compact(accountNumber);
        if (!IBAN.matcher(compact).matches()) {
            return false;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : (compact.substring(4) + compact.substring(0, 4)).toCharArray()) {
            digits.append(Character.digit(c, 36));
        }
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    public static boolean canFormat(String accountNumber) {
        return accountNumber != null && IBAN.matcher(compact(accountNumber)).matches();
    }

    // An IBAN in groups of four: "NL91 ABNA 0417 1643 00"; other account numbers as they are.
    public static String formatAccountNumber(String accountNumber) {
        if (accountNumber == null) {
            return "";
        }
        return canFormat(accountNumber) ? Format.formatIBANAccountNumber(compact(accountNumber)) : accountNumber.trim();
    }

    public static String formatAccount(String accountNumber, boolean masked, boolean grouped) {
        return masked ? OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(accountNumber)
                : grouped ? formatAccountNumber(accountNumber) : compact(accountNumber);
    }

    // Only the last four characters of an account number shown.
    public static String OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(String accountNumber) {
        String compact = compact(accountNumber);
        return compact.length() <= 4 ? compact : "**** " + compact.substring(compact.length() - 4);
    }

    public static String formatBic(String bic) {
        return bic == null ? "" : compact(bic);
    }

    // A reference in groups of four, as a structured payment reference is printed.
    public static String formatReference(String reference) {
        if (reference == null) {
            return "";
        }
        String compact = reference.replace(" ", "");
        return compact.matches("\\d{16}") ? compact.replaceAll("(\\d{4})(?!$)", "$1 ") : reference.trim();
    }

    // A Dutch phone number in international form back in national form: "+31612345678" becomes "0612345678".
    public static String formatPhone(String phone) {
        if (phone == null) {
            return "";
        }
        String compact = phone.replaceAll("[\\s-]", "");
        return compact.startsWith("+31") ? "0" + compact.substring(3) : compact.startsWith("0031") ? "0" + compact.substring(4) : compact;
    }

    // A message with its runs of white space reduced to one space.
    public static String formatText(String text) {
        return text == null ? "" : text.trim().replaceAll("\\s+", " ");
    }

    // Initials as "J.P.": letters only, upper case, each followed by a point.
    public static String format(String initials) {
        if (initials == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : initials.toCharArray()) {
            if (Character.isLetter(c)) {
                sb.append(Character.toUpperCase(c)).append('.');
            }
        }
        return sb.toString();
    }

    // "name (other name)", or the one that is given.
    public static String fullName(String name, String otherName) {
        if (TextUtils.isEmpty(otherName) || otherName.equals(name)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? otherName : name + " (" + otherName + ")";
    }

    public static String formatName(String firstName, String lastName) {
        return join(firstName, lastName);
    }

    // A Dutch name with its partner's surname where the format asks for it: "J. de Vries-van Dijk".
    public static String formatName(String initials, String infix, String surname, String partnerInfix,
            String partnerSurname, SurnameFormat format) {
        String own = join(infix, surname);
        String partner = join(partnerInfix, partnerSurname);
        String name = own;
        if (!partner.isEmpty() && format == SurnameFormat.SURNAME_PARTNER_SURNAME) {
            name = own + "-" + partner;
        } else if (!partner.isEmpty() && format == SurnameFormat.PARTNER_SURNAME_SURNAME) {
            name = partner + "-" + own;
        }
        return join(initials, name);
    }

    public static String fullName(String initials, String firstNames, String infix, String surname,
            String partnerInfix, String partnerSurname) {
        return join(TextUtils.isEmpty(firstNames) ? initials : firstNames,
                formatName(null, infix, surname, partnerInfix, partnerSurname, SurnameFormat.SURNAME_PARTNER_SURNAME));
    }

    // Upper case after each delimiter and at the start; the other letters as they are.
    public static String capitalize(String text, char[] delimiters) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        boolean start = true;
        for (int i = 0; i < chars.length; i++) {
            if (start) {
                chars[i] = Character.toTitleCase(chars[i]);
            }
            start = delimiters.length == 0 ? Character.isWhitespace(chars[i]) : new String(delimiters).indexOf(chars[i]) >= 0;
        }
        return new String(chars);
    }

    // Each word with an upper-case first letter and lower case after it.
    public static String capitalizeWords(String text, char[] delimiters) {
        return text == null ? null : capitalize(text.toLowerCase(getLocale()), delimiters);
    }

    private static String join(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            return second == null ? "" : second.trim();
        }
        return TextUtils.isEmpty(second) ? first.trim() : first.trim() + " " + second.trim();
    }

    private static String compact(String text) {
        return text == null ? "" : text.replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }
}
