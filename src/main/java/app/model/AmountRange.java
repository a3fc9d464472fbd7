/*
 * Pairs two BigDecimal amounts as first and second through the static factory of, with no ordering
 * or null check.
 */
package app.model;

import android.util.Pair;
import java.math.BigDecimal;

public class AmountRange extends Pair<BigDecimal, BigDecimal> {
    private AmountRange(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        super(bigDecimal, bigDecimal2);
    }

    public static AmountRange of(BigDecimal bigDecimal, BigDecimal bigDecimal2) {
        return new AmountRange(bigDecimal, bigDecimal2);
    }
}
