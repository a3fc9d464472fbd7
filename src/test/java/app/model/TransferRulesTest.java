package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks the transfer form makes on a Dutch counter account and on an acceptgiro payment reference. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransferRulesTest {

    @Test
    public void dutchIbanHasTheDutchFormAndValidCheckDigits() {
        assertTrue(PrintJobInfo.Application.isValidIban("NL91ABNA0417164300"));
        assertTrue(PrintJobInfo.Application.isValidIban("nl91abna0417164300"));
        assertFalse(PrintJobInfo.Application.isValidIban("NL91ABNA041716430"));
        assertFalse(PrintJobInfo.Application.isValidIban("DE89370400440532013000"));
        assertTrue(AccountValidation.Checker.isValid("NL91ABNA0417164300"));
        assertFalse(AccountValidation.Checker.isValid("NL92ABNA0417164300"));
    }

    @Test
    public void acceptgiroReferenceCarriesItsCheckDigit() {
        assertTrue(PrintJobInfo.Application.isValidBsn("8000000012345678"));
        assertFalse(PrintJobInfo.Application.isValidBsn("7000000012345678"));
        assertTrue(PrintJobInfo.Application.isValidBsn("0123456789012345"));
        // Seven digits need no check digit; eight or fifteen digits are no reference.
        assertTrue(PrintJobInfo.Application.isValidBsn("1234567"));
        assertFalse(PrintJobInfo.Application.isValidBsn("12345678"));
        assertFalse(PrintJobInfo.Application.isValidBsn("12345678901234a"));
    }
}
