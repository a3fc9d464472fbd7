/*
 * Orders SyncRecord entries by creationDate, newest first, by negating the ascending comparison; a
 * null record or a null creationDate on either side makes the pair compare as equal.
 */
package app.model;

import java.util.Comparator;

public final class ReverseCalendarComparator implements Comparator<SyncRecord> {
	@Override
	public final int compare(SyncRecord transactionalRecord, SyncRecord transactionalRecord2) {
		SyncRecord transactionalRecord3 = transactionalRecord;
		SyncRecord transactionalRecord4 = transactionalRecord2;
		if (transactionalRecord3 == null || transactionalRecord4 == null || transactionalRecord3.creationDate == null || transactionalRecord4.creationDate == null) {
			return 0;
		}
		return -transactionalRecord3.creationDate.compareTo(transactionalRecord4.creationDate);
	}
}
