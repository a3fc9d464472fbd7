/*
 * Checks the field validators on their own, without any screen: the postal code, phone and mobile
 * validators, the format validator used for e-mail, SsnValidators and DateOfBirthValidators. The
 * two factories return lists of rules that the tests read by index, so they depend on the order
 * create returns. For dates, index 1 is a real, not-future date and index 2 is the age for the
 * role; for the citizen service number, index 2 is the not-taken-before check. Robolectric only
 * supplies the Context these factories need.
 */
package app.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The rules of the applicant's fields (postal code, phone, e-mail, citizen service number, birth date). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApplicantFieldRulesTest {

    @Test
    public void postalCodeAndPhone() {
        PostcodeValidator postcode = new PostcodeValidator();
        assertTrue(postcode.validateValue("1234 AB"));
        // The postal code must have its space, and it may not start with a zero.
        assertFalse(postcode.validateValue("1234AB"));
        assertFalse(postcode.validateValue("0123 AB"));
        assertTrue(new PhoneNumberValidator().validateValue("0612345678"));
        // PhoneNumberValidator refuses this 020 number, which MobileNumberValidator accepts; a
        // number starting with 00 is refused by the latter.
        assertFalse(new PhoneNumberValidator().validateValue("0201234567"));
        assertTrue(new MobileNumberValidator().validateValue("0201234567"));
        assertFalse(new MobileNumberValidator().validateValue("0012345678"));
    }

    @Test
    public void email() {
        FormatValidator email = new FormatValidator();
        // Surrounding spaces do not make an address invalid.
        assertTrue(email.validateValue(" jan@example.nl "));
        // An empty value passes, so an empty field is not refused by this rule.
        assertTrue(email.validateValue(""));
        assertFalse(email.validateValue("jan@"));
    }

    @Test
    public void citizenServiceNumberPassesTheElevenTestAndIsNotTakenTwice() {
        // In the eleven test the first eight digits are weighted 9 down to 2 and the last is
        // subtracted: 9+8+7+12+10+8+9+6-3 = 66, a multiple of 11. Changing the last digit to 4
        // gives 65, and eight digits fail outright.
        assertTrue(SsnValidators.isValid("111222333"));
        assertFalse(SsnValidators.isValid("111222334"));
        assertFalse(SsnValidators.isValid("11122233"));
        Context context = RuntimeEnvironment.getApplication();
        // The list of numbers already taken holds 111222333. Rule 2 refuses it despite its valid
        // eleven test, and accepts 123456782 (9+16+21+24+25+24+21+16-2 = 154 = 14 x 11).
        List<Validator2> rules = SsnValidators.create(context, Collections.singletonList("111222333"), "", ApplicantType.values()[0]);
        assertFalse(rules.get(2).validateValue("111222333"));
        assertTrue(rules.get(2).validateValue("123456782"));
    }

    @Test
    public void birthDateMustBeADateAndOldEnoughForTheRole() {
        Context context = RuntimeEnvironment.getApplication();
        // The minimum age is 12 and the role is the account holder.
        List<Validator2> rules = DateOfBirthValidators.create(context, 12, AccountRole.REKENINGHOUDER);
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT);
        // The app reads dates in Amsterdam time, so "tomorrow" is Amsterdam's at any hour.
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        Calendar fifteen = Calendar.getInstance();
        fifteen.add(Calendar.YEAR, -15);
        // Fifteen years ago, formatted as the rules read it.
        String born = format.format(fifteen.getTime());
        assertTrue(rules.get(1).validateValue(born));
        // A day that does not exist in its month is refused, and a date in the future is refused
        // as well.
        assertFalse(rules.get(1).validateValue("31-02-2000"));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        assertFalse(rules.get(1).validateValue(format.format(tomorrow.getTime())));
        // The account holder may be 12; anyone else on the account must be of age.
        assertTrue(rules.get(2).validateValue(born));
        List<Validator2> proxyRules = DateOfBirthValidators.create(context, 12, AccountRole.GEMACHTIGDE);
        // The same 15-year-old birth date fails the age rule when the role is GEMACHTIGDE.
        assertFalse(proxyRules.get(2).validateValue(born));
    }
}
