/*
 * Registers the content provider under its authority and queries it through the application's
 * ContentResolver with URIs built by UriFactory. Setup fills the provider's country list with
 * three countries. The tests then check the column values and row counts the resolver returns, and
 * a delete that empties a list. The last test calls the finance part of the provider directly and
 * tracks whether goal transactions still have to be fetched.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data store answers the URIs that UriFactory builds, through the ContentResolver. Lists tied to an
 * account also need the signed-in user's preference files, whose names come through the hidden
 * class table (AccountCursor.initialize), so these tests use the lists that stand alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataProviderTest {
    private ContentResolver resolver;
    private DataProvider provider;

    private static Country country(String iso2, String name, TinRequirement tin) {
        Country country = new Country();
        country.iso2 = iso2;
        country.name = name;
        country.tinRequirement = tin;
        return country;
    }

    private Uri uri(String path) {
        return Uri.parse("content://" + DataProvider.getAuthority() + "/" + path);
    }

    @Before
    public void setUp() {
        // initialize runs before the provider is registered, and getAuthority then supplies the
        // authority for both registration and the test URIs.
        DataProvider.initialize();
        provider = Robolectric.setupContentProvider(DataProvider.class, DataProvider.getAuthority());
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Three countries, one for each TIN requirement, so the TIN columns can be checked for
        // every rule.
        provider.countryProvider.countries.addAll(Arrays.asList(
                country("NL", "NEDERLAND", TinRequirement.COMPULSORY),
                country("BE", "BELGIE", TinRequirement.OPTIONAL),
                country("DE", "DUITSLAND", TinRequirement.NONE)));
    }

    private static String column(Cursor cursor, String name) {
        return cursor.getString(cursor.getColumnIndexOrThrow(name));
    }

    @Test
    public void bankCodesComeFromTheBankListFilteredByPrefix() {
        Cursor all = resolver.query(UriFactory.BankCodes.uri(), null, null, null, null);
        // With no selection, all four banks are returned.
        assertEquals(4, all.getCount());
        // The selection argument "IN" filters the banks by code prefix, which leaves only INGB.
        Cursor ing = resolver.query(UriFactory.BankCodes.uri(), null, null, new String[] {"IN"}, null);
        assertEquals(1, ing.getCount());
        ing.moveToFirst();
        assertEquals("INGB", column(ing, "BankCode"));
        assertEquals("ING", column(ing, "BankName"));
    }

    @Test
    public void foreignCountriesLeaveOutTheExcludedNamesAndCarryTheTinRule() {
        // The query asks to exclude "Belgie", and the stored name is "BELGIE", so the match does
        // not depend on case. That leaves the blank row plus NL and DE.
        Cursor cursor = resolver.query(UriFactory.Countries.foreignUri(), null, "countryName", new String[] {"Belgie"}, null);
        // A blank leading row, then every country but the excluded one.
        assertEquals(3, cursor.getCount());
        cursor.moveToPosition(1);
        assertEquals("NL", column(cursor, "countryISO2"));
        assertEquals("NLD", column(cursor, "countryISO3"));
        // COMPULSORY shows up as tincodeMandatory "true", and NONE as showTincode "false".
        assertEquals("true", column(cursor, "tincodeMandatory"));
        cursor.moveToPosition(2);
        assertEquals("DE", column(cursor, "countryISO2"));
        assertEquals("false", column(cursor, "showTincode"));
    }

    @Test
    public void theThreeLetterColumnHoldsTheCountryCode() {
        // Replaces the three countries from setup, so only these two are listed below.
        provider.countryProvider.countries.replaceAll(Arrays.asList(
                country("SE", "ZWEDEN", TinRequirement.NONE),
                country("AT", "OOSTENRIJK", TinRequirement.NONE)));
        // No selection is given, so nothing is excluded: the blank row comes first, then SE and AT
        // in the order they were added.
        Cursor cursor = resolver.query(UriFactory.Countries.foreignUri(), null, null, null, null);
        // "se" is also a language code (Northern Sami), "at" is none
        cursor.moveToPosition(1);
        assertEquals("SWE", column(cursor, "countryISO3"));
        cursor.moveToPosition(2);
        assertEquals("AUT", column(cursor, "countryISO3"));
    }

    @Test
    public void deletingTheSentPaymentListEmptiesIt() {
        provider.paymentCursorProvider.dataRecords.addAll(Arrays.asList(new DataRecord2(), new DataRecord2()));
        // The delete returns the number of rows removed: 2 the first time, 0 once the list is
        // empty.
        assertEquals(2, resolver.delete(UriFactory.SentPayments.listUri(), null, null));
        assertEquals(0, resolver.delete(UriFactory.SentPayments.listUri(), null, null));
        // A path the provider does not know gives a null cursor and no exception.
        assertNull(resolver.query(uri("nothing/here"), null, null, null, null));
    }

    @Test
    public void goalTransactionsOfAPeriodNotYetLoadedAreAskedFor() {
        FinanceProvider finance = provider.financeProvider;
        // Before anything is loaded for these arguments, an entry is reported as still needed.
        assertTrue(finance.hasGoalEntry(7, 3, -1));
        finance.addGoalTransactions(7, 0, 3, -1, Arrays.asList(new TimedRecord()), true);
        assertFalse(finance.hasGoalEntry(7, 3, -1));
        assertEquals(1, finance.countGoalTransactions(7, 3, -1));
        // Adding again with the final flag false makes the entry needed again, even though the
        // list was already loaded once.
        finance.addGoalTransactions(7, 0, 3, -1, Arrays.asList(new TimedRecord()), false);
        assertTrue(finance.hasGoalEntry(7, 3, -1));
    }
}
