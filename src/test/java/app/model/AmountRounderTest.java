/*
 * Checks how AmountRounder2.round turns line items, each a value with an optional limit, into
 * amount ranges. A limited item gets an UNTIL bound, an item without a limit gets no bound, and
 * the last item's range starts FROM a cent past the limit before it; with the flag set, values
 * come back negated at two decimals.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The account's amount ranges: each limit bounds its range, the open-ended last one starts a cent past the one before. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmountRounderTest {

    /**
     * Builds one input item; a null limit leaves secondValue null, which the rounder must handle
     * as an item without a limit.
     */
    private static LineItem item(String value, String limit) {
        LineItem item = new LineItem();
        item.firstValue = new BigDecimal(value);
        item.secondValue = limit == null ? null : new BigDecimal(limit);
        return item;
    }

    @Test
    public void lastOpenRangeAfterARangeWithoutLimitStartsAtACent() {
        List<AmountRange2> ranges = AmountRounder2.round(Arrays.asList(item("5", "500"), item("10", null), item("25", "999999999")), false);
        assertEquals(3, ranges.size());
        assertEquals(AmountRange2.Bound.UNTIL, ranges.get(0).bound);
        assertNull(ranges.get(1).bound);
        // The range before the last has no limit, so the last range starts at 0.01; BigDecimal
        // equals also compares scale, so 0.010 would fail.
        assertEquals(new BigDecimal("0.01"), ranges.get(2).limit);
        assertEquals(AmountRange2.Bound.FROM, ranges.get(2).bound);
        // Here the previous limit is 500, so the last range starts at 500 + 0.01 = 500.01, and the
        // flag turns the value 5 into -5.00.
        ranges = AmountRounder2.round(Arrays.asList(item("5", "500"), item("25", "999999999")), true);
        assertEquals(new BigDecimal("-5.00"), ranges.get(0).value);
        assertEquals(new BigDecimal("500.01"), ranges.get(1).limit);
    }
}
