/*
 * Covers the JsonWrapper models in three directions. parseMessage maps numbered JSON keys onto
 * TransactionList and TransactionRecord fields, generate writes them back into a JsonWrapper's
 * json object, and writeToParcel with CREATOR rebuilds them from a Parcel. The round trips compare
 * dates by millis and amounts by BigDecimal.equals, which also checks scale. Malformed amounts and
 * dates must surface as exceptions, and enum codes that are unknown or absent must fall back to
 * NOT_SUPPORTED_BY_APP.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Parcel;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.TransactionList;

/** The models parse the server's numbered-key JSON, write it back, and travel in a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonModelsTest {
    /**
     * Key 1 is the title, 3 the record array and 4 the checked-out flag; inside the record, key 16
     * holds an amount in exponent form.
     */
    private static final String LIST = "{\"1\":\"Transacties\",\"3\":[{"
            + "\"1\":\"2024-03-15T10:30:00+01:00\",\"2\":\"-12.50\",\"3\":\"Huur maart\",\"4\":7,"
            + "\"6\":\"J. de Vries\",\"7\":\"NL91ABNA0417164300\",\"8\":\"ABNANL2A\","
            + "\"10\":\"E2E-42\",\"13\":\"0001\",\"16\":\"1E+3\",\"17\":\"2024-03-16T00:00:00+01:00\"}],\"4\":true}";

    @Test
    public void transactionListParsesWritesBackAndTravelsInAParcel() throws Exception {
        TransactionList list = JsonWrapper.parseMessage(new JSONObject(LIST), TransactionList.class);
        assertEquals("Transacties", list.title);
        assertTrue(list.checkedOut);
        TransactionRecord record = list.items.get(0);
        // BigDecimal.equals checks scale, so the trailing zero of -12.50 must survive parsing.
        assertEquals(new BigDecimal("-12.50"), record.amount);
        assertEquals(7, record.shortType);
        assertEquals("J. de Vries", record.creditorName);
        assertEquals("NL91ABNA0417164300", record.creditAccountNumber);
        assertEquals("E2E-42", record.endToEndId);
        // The +01:00 offset is honoured: 10:30 local time becomes the instant 09:30 UTC, which is
        // 1710495000000 ms.
        assertEquals(1710495000000L, record.bookDate.getTimeInMillis());
        // No key in the record carries a reversal date, so the field stays null.
        assertNull(record.reversalDate);

        JsonWrapper out = new JsonWrapper(new JSONObject());
        list.generate(out);
        JSONObject written = out.json.getJSONArray("3").getJSONObject(0);
        assertEquals("-12.50", written.getString("2"));
        // 1E+3 is written in plain notation as 1000, unlike the Parcel copy below, which keeps the
        // exponent form and its scale.
        assertEquals("1000", written.getString("16"));
        // Key 15 was absent from the input, and generate must not write it either.
        assertFalse(written.has("15"));
        // Parsing the written record again proves that the date format generate emits is one that
        // parseMessage accepts.
        TransactionRecord again = JsonWrapper.parseMessage(written, TransactionRecord.class);
        assertEquals(record.bookDate.getTimeInMillis(), again.bookDate.getTimeInMillis());
        assertEquals(record.journalDate.getTimeInMillis(), again.journalDate.getTimeInMillis());

        Parcel parcel = Parcel.obtain();
        list.writeToParcel(parcel, 0);
        // Rewind before reading, or createFromParcel would start at the end of the written data.
        parcel.setDataPosition(0);
        TransactionRecord copy = TransactionList.CREATOR.createFromParcel(parcel).items.get(0);
        parcel.recycle();
        // Equality with 1E+3 means scale -3 travelled through the Parcel, not just the numeric
        // value.
        assertEquals(new BigDecimal("1E+3"), copy.updatedBalance);
        assertEquals("ABNANL2A", copy.creditorBic);
        assertEquals(record.bookDate.getTimeInMillis(), copy.bookDate.getTimeInMillis());
        assertNull(copy.reversalDate);
    }

    @Test
    public void malformedFieldsFailTheParse() throws Exception {
        try {
            // A comma decimal is not a valid BigDecimal literal, so the amount parse throws
            // NumberFormatException.
            JsonWrapper.parseMessage(new JSONObject("{\"2\":\"12,50\"}"), TransactionRecord.class);
            fail("comma amount");
        } catch (NumberFormatException expected) {
        }
        try {
            // A date with no time part is refused with a JSONException instead of being read as
            // midnight.
            JsonWrapper.parseMessage(new JSONObject("{\"1\":\"2024-03-15\"}"), TransactionRecord.class);
            fail("date without time");
        } catch (JSONException expected) {
        }
    }

    @Test
    public void unknownOrMissingEnumCodesReadAsNotSupported() throws Exception {
        // Key 2 with code 2 gives LOWBALANCE, key 10 with code 2 gives PHONE, and key 8 is read as
        // a plain int.
        MeasurementRecord2 known = JsonWrapper.parseMessage(new JSONObject("{\"2\":2,\"8\":5,\"10\":2}"), MeasurementRecord2.class);
        assertEquals(AccountGroupType.LOWBALANCE, known.type);
        assertEquals(AddressType.PHONE, known.addressType);
        assertEquals(5, known.ref);
        // Code 9 matches no AccountGroupType and key 10 is missing altogether; both enums fall
        // back to NOT_SUPPORTED_BY_APP rather than null.
        MeasurementRecord2 unknown = JsonWrapper.parseMessage(new JSONObject("{\"2\":9}"), MeasurementRecord2.class);
        assertEquals(AccountGroupType.NOT_SUPPORTED_BY_APP, unknown.type);
        assertEquals(AddressType.NOT_SUPPORTED_BY_APP, unknown.addressType);
    }
}
