/*
 * Feeds MatrixCursor rows to two mappers and reads back what they give. TransactionRowMapper turns
 * a booked-transaction row, addressed by column name, into a TransactionRecord.
 * TransactionCursorMapper reads announcement columns row by row and hands the transactionId of a
 * bound row to the callback it was given.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The transaction detail pages read their rows through TransactionAdapter, whatever list the rows come
 * from: booked (PSD2) transactions, direct debit announcements and categorised transactions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BehindCheckApplication.class)
public class TransactionPagesTest {

    @Test
    public void bookedTransactionRowBecomesARecord() {
        // Several columns land in fields with other names: description goes to shortcut,
        // endToEndId to detailOne, bankCode to remark and accountNumberFormatted to accountNumber.
        MatrixCursor cursor = new MatrixCursor(new String[] {"amount", "amountFormatted", "bookingDate", "name",
                "accountNumberFormatted", "description", "mandateId", "creditorId", "endToEndId", "bankCode",
                "category", "newBalanceAmount"});
        // The category cell holds the ordinal of a TransactionType and the booking date is epoch
        // milliseconds. The hour check below rests on the mapper cutting that instant to the day.
        cursor.addRow(new Object[] {"-12.50", "-12,50", 1734307200000L, "Bakker", "NL91ABNA0417164300", "Brood",
                "M1", "C1", "E2E", "ABNANL2A", TransactionType.CARDPAYMENT.ordinal(), "100,00"});
        TransactionRowMapper rows = new TransactionRowMapper(RuntimeEnvironment.getApplication(), cursor);

        TransactionRecord record = rows.getRecordAt(0);
        assertEquals(new BigDecimal("-12.50"), record.amount);
        assertEquals("Bakker", record.partyName);
        assertEquals("Brood", record.shortcut);
        assertEquals("E2E", record.detailOne);
        assertEquals("ABNANL2A", record.remark);
        assertEquals("NL91ABNA0417164300", record.accountNumber);
        // Card payments are type 4; the booking date is cut to the day.
        assertEquals(4, record.shortType);
        assertEquals(0, record.bookDate.get(Calendar.HOUR_OF_DAY));
        // write() is expected to give 1 for this cursor of one row.
        assertEquals(1, rows.write());
    }

    @Test
    public void refusingAnAnnouncementReportsItsTransaction() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"transactionId", "amount", "creditorName", "creditAccount"});
        cursor.addRow(new Object[] {"T-1", "", "Energie BV", "NL20INGB0001234567"});
        cursor.addRow(new Object[] {"T-2", "30.00", "Verzekeraar", "NL20INGB0007654321"});
        List<String> selected = new ArrayList<>();
        // selected::add is the row callback. Binding row 1 passes that row's transactionId, T-2,
        // so the list holds one entry.
        TransactionCursorMapper announcements = new TransactionCursorMapper(RuntimeEnvironment.getApplication(), cursor,
                selected::add);

        assertNull(announcements.getAmountAt(0));
        assertEquals("Verzekeraar", announcements.getCreditorNameAt(1));
        assertEquals("NL20INGB0007654321", announcements.getAccountNumberAt(1));
        announcements.bindRow(1);
        assertEquals("T-2", selected.get(0));
    }
}
