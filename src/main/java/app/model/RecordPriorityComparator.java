/*
 * Orders records by type in its natural order and, within one type, by count descending; with
 * equal types, counts 5 and 2 put the record with 5 first.
 */
package app.model;

import java.util.Comparator;

public final class RecordPriorityComparator implements Comparator<MeasurementRecord2> {
    @Override
    public final int compare(MeasurementRecord2 measurementRecord2, MeasurementRecord2 measurementRecord22) {
        MeasurementRecord2 measurementRecord = measurementRecord2;
        MeasurementRecord2 measurementRecord3 = measurementRecord22;
        int compareTo = measurementRecord.type.compareTo(measurementRecord3.type);
        if (compareTo == 0) {
            compareTo = -Integer.valueOf(measurementRecord.count).compareTo(Integer.valueOf(measurementRecord3.count));
        }
        return compareTo;
    }
}
