/*
 * Orders MessageRecord objects newest first by date, through one shared instance.
 */
package app.model;

import java.util.Comparator;

public final class DateOrderComparator implements Comparator {
    public final static DateOrderComparator INSTANCE = new DateOrderComparator();

    @Override
    public int compare(final Object o1,
                       final Object o2) {
        // The operands are swapped to reverse the natural order of the dates. Other types throw
        // ClassCastException.
        return ((MessageRecord) o2).date.compareTo(((MessageRecord) o1).date);
    }

    private DateOrderComparator() {
    }
}// class DateOrderComparator
