/*
 * Orders RecurringPayment entries by date, earliest first; a null record or a null date on either
 * side makes the pair compare as equal.
 */
package app.model;

import java.util.Comparator;

public final class ReadCalendarComparator implements Comparator<RecurringPayment> {
	@Override
	public final int compare(RecurringPayment scheduledPayment, RecurringPayment scheduledPayment2) {
		RecurringPayment scheduledPayment3 = scheduledPayment;
		RecurringPayment scheduledPayment4 = scheduledPayment2;
		if (scheduledPayment3 == null || scheduledPayment4 == null || scheduledPayment3.date == null || scheduledPayment4.date == null) {
			return 0;
		}
		return scheduledPayment3.date.compareTo(scheduledPayment4.date);
	}
}
