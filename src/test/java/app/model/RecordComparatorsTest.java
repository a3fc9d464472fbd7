/*
 * Sorts hand-built records with the two comparators and checks the resulting order; each record is
 * built with just its sort keys set.
 */
package app.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The orders the data layer's tables keep their records in. */
public class RecordComparatorsTest {

    private static OrderRecord order(Priority status) {
        OrderRecord record = new OrderRecord();
        record.status = status;
        return record;
    }

    private static MeasurementRecord2 measurement(AccountGroupType type, int count) {
        MeasurementRecord2 record = new MeasurementRecord2();
        record.type = type;
        record.count = count;
        return record;
    }

    @Test
    public void activeOrdersComeFirstAndKeepTheirOrder() {
        OrderRecord expired = order(Priority.EXPIRED);
        OrderRecord active1 = order(Priority.ACTIVE);
        OrderRecord unknown = order(null);
        OrderRecord active2 = order(Priority.ACTIVE);
        List<OrderRecord> list = new ArrayList<>(Arrays.asList(expired, active1, unknown, active2));
        // Collections.sort is stable, so records the comparator ranks equal keep their input
        // order; that is what keeps active1 ahead of active2.
        Collections.sort(list, new ActiveFirstComparator());
        assertEquals(Arrays.asList(active1, active2, expired, unknown), list);
        // A null record compares equal to an active one instead of throwing.
        assertEquals(0, new ActiveFirstComparator().compare(null, active1));
    }

    @Test
    public void measurementsSortByTypeThenHigherCountFirst() {
        MeasurementRecord2 other = measurement(AccountGroupType.NOT_SUPPORTED_BY_APP, 9);
        MeasurementRecord2 low = measurement(AccountGroupType.TRANSACTIONACCOUNT, 1);
        MeasurementRecord2 high = measurement(AccountGroupType.TRANSACTIONACCOUNT, 5);
        List<MeasurementRecord2> list = new ArrayList<>(Arrays.asList(other, low, high));
        // TRANSACTIONACCOUNT sorts ahead of NOT_SUPPORTED_BY_APP despite that record's count of 9.
        // Within one type, count 5 comes before count 1.
        Collections.sort(list, new RecordPriorityComparator());
        assertEquals(Arrays.asList(high, low, other), list);
    }
}
