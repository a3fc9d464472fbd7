/*
 * Orders ProfileRecord4 entries by date, earliest first; a null record or a null date on either
 * side makes the pair compare as equal.
 */
package app.model;

import java.util.Comparator;

public final class CalendarComparator implements Comparator<ProfileRecord4> {
	@Override
	public final int compare(ProfileRecord4 measurementRecord, ProfileRecord4 measurementRecord2) {
		ProfileRecord4 measurementRecord3 = measurementRecord;
		ProfileRecord4 measurementRecord4 = measurementRecord2;
		if (measurementRecord3 == null || measurementRecord4 == null || measurementRecord3.date == null || measurementRecord4.date == null) {
			return 0;
		}
		return measurementRecord3.date.compareTo(measurementRecord4.date);
	}
}
