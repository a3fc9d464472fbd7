/*
 * Sorts records so that those whose status is ACTIVE come before all others, and treats two
 * records of the same kind as equal.
 */
package app.model;

import java.util.Comparator;

public final class ActiveFirstComparator implements Comparator<OrderRecord> {
	@Override
	public final int compare(OrderRecord v1, OrderRecord v2) {
		int result = 0;
		// A null on either side makes the two records compare equal.
		if (v1 != null && v2 != null) {
			boolean c1 = v1.status == Priority.ACTIVE;
			boolean c2 = v2.status == Priority.ACTIVE;
			if (c1 && !c2) {
				result = -1;
			} else if (!c1 && c2) {
				result = 1;
			}
		}
		return result;
	}
}
