package nl.sydatro.bankieren.unbranded.support;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.TimeZone;

public class Format {

	private static final String DUTCH_LOCALE_LANGUAGE = "nl";
	private static final String DUTCH_LOCALE_COUNTRY = "NL";

	/**
	 * Splits into space-separated groups of four characters, e.g. "abcd1234efgh56" becomes "ABCD
	 * 1234 EFGH 56". Null gives an empty string.
	 */
	public static String formatIBANAccountNumber(final String ibanAccountNumber) {
		final StringBuilder formattedAccountNumber = new StringBuilder();

		if (ibanAccountNumber == null) {
			return "";
		}

		// amount of groups of four characters
		int groupAmount = ibanAccountNumber.length() / 4;

		// add groups of four characters to the bank account number
		for (int i = 0; i < groupAmount; i++) {
			int begin = i * 4;
			int end = begin + 4;
			String bankNumberPart = ibanAccountNumber.substring(begin, end);
			formattedAccountNumber.append(bankNumberPart).append(" ");
		}

		// all remaining characters
		int begin = groupAmount * 4;
		String bankNumberPart = ibanAccountNumber.substring(begin);
		formattedAccountNumber.append(bankNumberPart);

		// convert to String, trim and upper-case
		return formattedAccountNumber.toString().trim().toUpperCase(Locale.ROOT);
		
	}
	
	public static Locale getDutchLocale() {
		boolean isDutchLanguageSupported = ArrayUtils.contains(Locale.getISOLanguages(), DUTCH_LOCALE_LANGUAGE);
		boolean isDutchCountrySupported = ArrayUtils.contains(Locale.getISOCountries(), DUTCH_LOCALE_COUNTRY);
		if ((isDutchLanguageSupported) && (isDutchCountrySupported)) {
			return new Locale(DUTCH_LOCALE_LANGUAGE, DUTCH_LOCALE_COUNTRY);
		} else {
			// Falls back to the device locale when "nl" or "NL" is missing from the ISO lists.
			return Locale.getDefault();
		}
	}

	/**
	 * Formats a BigDecimal amount as a currency amount using the Dutch locale symbols.
	 * 
	 * @param bigDecimal the amount to be formatted
	 * @param includeCents if true, always show 2 decimals. If false, show no decimals.
	 * @return the formatted BigDecimal as a String
	 */
	public static String formatAmount(BigDecimal bigDecimal, boolean includeCents) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(getDutchLocale());
		// The minus sign follows the currency symbol, e.g. -1234.5 with Dutch symbols gives "€
		// -1.234,50".
		DecimalFormat formatter = new DecimalFormat("¤ #,##0.00;¤ -#,##0.00", symbols);

		int decimalPlaces = 0;
		if (includeCents == true) decimalPlaces = 2;
		
		// ROUND_DOWN truncates toward zero, so 12.999 shows 12,99 with cents and 12 without.
		bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_DOWN);
		// These calls override the pattern's fixed ".00", so no decimal separator appears when
		// cents are excluded.
		formatter.setMinimumFractionDigits(decimalPlaces);
		formatter.setMaximumFractionDigits(decimalPlaces);
		return formatter.format(bigDecimal);
	}
	
	public static TimeZone getMBPTimezone() {
		return TimeZone.getTimeZone("Europe/Amsterdam");
	}
	
}
