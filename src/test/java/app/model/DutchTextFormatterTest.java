/*
 * Exercises the shared text formatter on amounts, amounts being typed, account numbers, initials
 * and phone numbers, each by its expected Dutch output.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The formatter all screens call: amounts, amounts being typed, account numbers, initials, phone numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DutchTextFormatterTest {
    @Test
    public void amountsInDutchFormCutAfterTheCents() {
        // -1234.567 becomes -1.234,56: the third decimal is cut rather than rounded, points group
        // the thousands and a comma marks the cents.
        BigDecimal amount = new BigDecimal("-1234.567");
        assertEquals("€ -1.234,56", DutchTextFormatter.formatAmount(amount, true, true));
        // The second flag drops the cents and the third drops the euro sign; a null amount gives
        // an empty string.
        assertEquals("€ -1.234", DutchTextFormatter.formatAmount(amount, false, true));
        assertEquals("-1.234,56", DutchTextFormatter.formatAmount(amount, true, false));
        assertEquals("", DutchTextFormatter.formatAmount(null, true, true));
    }

    @Test
    public void anAmountBeingTypedGetsThousandPointsOneCommaAndTwoDecimals() {
        // Leading zeros go, 12345 is grouped as 12.345, and only two decimals are kept.
        SpannableStringBuilder typed = new SpannableStringBuilder("0012345,678");
        DutchTextFormatter.formatEditable(typed);
        assertEquals("12.345,67", typed.toString());
        // A bare comma gets a leading zero.
        typed = new SpannableStringBuilder(",5");
        DutchTextFormatter.formatEditable(typed);
        assertEquals("0,5", typed.toString());
    }

    @Test
    public void anIbanIsCheckedGroupedAndMasked() {
        assertTrue(DutchTextFormatter.isIban("nl91 abna 0417 1643 00"));
        // This is the same account as above with check digits 92 instead of 91, so the check
        // fails.
        assertFalse(DutchTextFormatter.isIban("NL92ABNA0417164300"));
        // A valid number is upper-cased and split into groups of four; other input is only
        // trimmed.
        assertEquals("NL18 ABNA 0484 8698 68", DutchTextFormatter.formatAccountNumber("nl18abna0484869868"));
        assertEquals("12345", DutchTextFormatter.formatAccountNumber(" 12345 "));
        // Masking keeps only the last four characters.
        assertEquals("**** 4300", DutchTextFormatter.formatAccount("NL91ABNA0417164300", true, true));
    }

    @Test
    public void initialsGetPointsOnce() {
        assertEquals("J.P.", DutchTextFormatter.format("jp"));
        assertEquals("J.P.", DutchTextFormatter.format("J.P."));
    }

    @Test
    public void phoneNumbersGoBackToTheirNationalForm() {
        // Both +31 and 0031 become a leading 0 and separators are removed; any other country code
        // keeps its plus sign.
        assertEquals("0612345678", DutchTextFormatter.formatPhone("+31 6-12345678"));
        assertEquals("0201234567", DutchTextFormatter.formatPhone("0031 20 1234567"));
        assertEquals("+442079460000", DutchTextFormatter.formatPhone("+44 20 7946 0000"));
    }
}
