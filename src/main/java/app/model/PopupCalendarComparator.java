/*
 * Orders DataRecord2 entries by valueDate, earliest first; a null record or a null valueDate on
 * either side makes the pair compare as equal.
 */
package app.model;

import java.util.Comparator;

public final class PopupCalendarComparator implements Comparator<DataRecord2> {
	@Override
	public final int compare(DataRecord2 reminderTime, DataRecord2 reminderTime2) {
		DataRecord2 reminderTime3 = reminderTime;
		DataRecord2 reminderTime4 = reminderTime2;
		if (reminderTime3 == null || reminderTime4 == null || reminderTime3.valueDate == null || reminderTime4.valueDate == null) {
			return 0;
		}
		return reminderTime3.valueDate.compareTo(reminderTime4.valueDate);
	}
}
