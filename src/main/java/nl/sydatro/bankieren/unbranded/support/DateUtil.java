/*
 * Returns the current time as epoch milliseconds, a value that zone and locale don't change.
 */
package nl.sydatro.bankieren.unbranded.support;

import java.util.Calendar;

public class DateUtil {

	public static long createTimestamp() {
		Calendar cal = Calendar.getInstance(Format.getMBPTimezone(), Format.getDutchLocale());
		return cal.getTimeInMillis();
	}
	
}
