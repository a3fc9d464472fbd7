/*
 * Turns a list of LineItem pairs into AmountRange2 objects, optionally negating each first value,
 * then drops neighbours with equal values and marks each range's bound. The same list is built,
 * pruned and changed in place in three passes, and that list is returned.
 */
package app.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public final class AmountRounder2 {

    private static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999");
    private static final BigDecimal CENT = new BigDecimal("0.01");

    /**
     * Null input throws NullPointerException; an empty list returns an empty list. Bounds are set
     * only in the last pass, and only on ranges not skipped there.
     */
    public static List<AmountRange2> round(List<LineItem> ranges, boolean use1) {
        List<AmountRange2> amountRanges = new ArrayList<>();
        for (LineItem range : ranges) {
            BigDecimal amount = range.firstValue;
            if (use1) {
                amount = amount.negate();
            }
            amountRanges.add(new AmountRange2(amount, range.secondValue));
        }
        List<AmountRange2> duplicates = new ArrayList<>();
        // An entry is dropped when the entry after it has an equal value, so of a run such as 5,
        // 5, 5 only the last one stays. BigDecimal.equals is scale-sensitive, so 5.0 and 5.00 both
        // stay.
        for (int i = 0; i < amountRanges.size(); i++) {
            AmountRange2 left = amountRanges.get(i);
            AmountRange2 right = ((i + 1) < amountRanges.size() ? amountRanges.get(i + 1) : null);
            if (right != null && left.value.equals(right.value)) {
                duplicates.add(left);
            }
        }

        for (AmountRange2 v : duplicates) {
            amountRanges.remove(v);
        }

        // With one range or fewer, a range whose limit is the 999999999 ceiling is left as it is.
        boolean ok = amountRanges.size() > 1;
        for (int i = 0; i < amountRanges.size(); i++) {
            AmountRange2 amountRange = amountRanges.get(i);
            boolean lastOneRange = i == amountRanges.size() - 1;
            // ZERO.equals is scale-sensitive too: a limit of 0.00 does not count as zero and gets
            // UNTIL.
            boolean isZero = amountRange.limit == null ? true :
                    BigDecimal.ZERO.equals(amountRange.limit);
            boolean isInfinitiesRange = false;
            BigDecimal amountTruncated = null;
            if (amountRange.limit != null) {
                // Dropping the fraction makes 999999999.99 match the ceiling; the scale-0 result
                // then equals MAX_AMOUNT.
                amountTruncated = amountRange.limit.setScale(0, RoundingMode.DOWN);
                isInfinitiesRange = MAX_AMOUNT.equals(amountTruncated);
            }
            if (!ok && isInfinitiesRange){
                continue;
            }
            else if (lastOneRange && isInfinitiesRange) {
                // i is at least 1 here because ok needs more than one range. The previous limit
                // counts as zero when null: 500.00 becomes 500.01 with bound FROM.
                AmountRange2 previousRange = amountRanges.get(i - 1);
                amountRange.limit = (previousRange.limit == null ? BigDecimal.ZERO : previousRange.limit).add(CENT);
                amountRange.bound = AmountRange2.Bound.FROM;
            }
            else if (!isZero) {
                // A ceiling range that is not last falls through to here and gets UNTIL like any
                // other non-zero limit.
                amountRange.bound = AmountRange2.Bound.UNTIL;
            }
        }

        return amountRanges;
    }
}
