/*
 * Runs as plain JUnit with no Android runner, calling the static lookups of DayLimitOption
 * directly with a maximum limit of 1000.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

import nl.snsbank.snsbankieren.R;

// The PIN day limit screen (settings) picks its option from the saved limit and the checked row.
public class PinCodeDayLimitTest {

    @Test
    public void savedLimitPicksTheOption() {
        BigDecimal max = new BigDecimal("1000");
        // A saved limit of zero or below maps to DIGIPASS_ALWAYS.
        assertEquals(PinCodeDayLimitFragment.DayLimitOption.DIGIPASS_ALWAYS, PinCodeDayLimitFragment.DayLimitOption.of(max, BigDecimal.ZERO));
        assertEquals(PinCodeDayLimitFragment.DayLimitOption.DIGIPASS_ALWAYS, PinCodeDayLimitFragment.DayLimitOption.of(max, new BigDecimal("-5")));
        // 1000.00 has a different scale from the maximum 1000 but the same value, and it still
        // maps to PINCODE_ALWAYS.
        assertEquals(PinCodeDayLimitFragment.DayLimitOption.PINCODE_ALWAYS, PinCodeDayLimitFragment.DayLimitOption.of(max, new BigDecimal("1000.00")));
        // A limit between zero and the maximum, such as 250, maps to PINCODE_LIMITED.
        assertEquals(PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED, PinCodeDayLimitFragment.DayLimitOption.of(max, new BigDecimal("250")));
    }

    @Test
    public void checkedRowMapsToItsOption() {
        assertEquals(PinCodeDayLimitFragment.DayLimitOption.PINCODE_LIMITED,
                PinCodeDayLimitFragment.DayLimitOption.fromViewId(R.id.fragment_pincode_daylimit_pincode_limited));
        // A view id that matches no option, here -1, gives null.
        assertNull(PinCodeDayLimitFragment.DayLimitOption.fromViewId(-1));
    }
}
