/*
 * Turns a database cursor of forecast rows into model objects: readAmountSummary collects every
 * row whose appointment has no exclusion date and pairs them with amounts and dates taken from the
 * cursor's extras Bundle, while readFirstRecord returns the first row of type MAIN_INCOME. Each
 * row is read by readMessageRecord, which combines readAppointment, readForecastAmount and the
 * row's own forecast columns. Bundle keys are produced at run time by decode, which shares static
 * state in DecoderState under a lock. Both public methods close the cursor they are given, so
 * callers must not use it afterwards.
 */
package app.model;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class TransactionCursorReader {
    /**
     * XOR mask applied by decode to every character, together with the per-index key product.
     */
    private static long decodeKey = -3687704287126144178L;

    /**
     * Reads all rows before building the summary, because buildSummary still needs the open
     * cursor's extras; the cursor is closed only after both steps succeed, so an exception in
     * either leaves it open.
     */
    public static AmountSummary readAmountSummary(Cursor cursor, boolean incoming) {
        List<MessageRecord> records = readRecords(cursor);
        AmountSummary summary = buildSummary(cursor, incoming, records);
        cursor.close();
        return summary;
    }

    /**
     * Returns an empty list when the cursor has no rows; otherwise it walks forward from the
     * wrapper's position, one record per row.
     */
    private static List<MessageRecord> readRecords(Cursor cursor) {
        List<MessageRecord> records = new ArrayList<>();
        if (cursor.getCount() > 0) {
            CursorWrapper wrapper = new CursorWrapper(cursor);
            wrapper.hasRows();

            while (wrapper.cursor.moveToNext()) {
                addRecord(records, wrapper);
            }
        }
        return records;
    }

    private static void addRecord(List<MessageRecord> records, CursorWrapper wrapper) {
        MessageRecord record = readMessageRecord(wrapper);
        // Rows whose appointment column uitgeslotenOp is non-zero get a non-null excludedOn and
        // are dropped from the summary.
        if (record.appointment.excludedOn == null) {
            records.add(record);
        }
    }

    /**
     * Each extra is optional: an absent amount string leaves that field null, and a present but
     * non-numeric string makes the BigDecimal constructor throw NumberFormatException.
     */
    private static AmountSummary buildSummary(Cursor cursor, boolean incoming, List<MessageRecord> records) {
        BigDecimal summaryAmount = null;
        BigDecimal summaryForecast = null;
        Bundle extras = cursor.getExtras();

        char[] amountKeyData = {};
        Object[] amountKeyOut = new Object[1];
        decode(24319 << TextUtils.getTrimmedLength(""), amountKeyData, amountKeyOut);
        String amountKey = ((String) amountKeyOut[0]).intern();
        if (extras.getString(amountKey) != null) {
            summaryAmount = new BigDecimal(extras.getString(amountKey));
        }

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char[] forecastKeyData = {};
        Object[] forecastKeyOut = new Object[1];
        decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 13092, forecastKeyData, forecastKeyOut);
        String forecastKey = ((String) forecastKeyOut[0]).intern();
        if (extras.getString(forecastKey) != null) {
            summaryForecast = new BigDecimal(extras.getString(forecastKey));
        }

        char[] forecastDateKeyData = {};
        Object[] forecastDateKeyOut = new Object[1];
        decode(51631 - TextUtils.indexOf("", "", 0), forecastDateKeyData, forecastDateKeyOut);
        // BundleUtils.getCalendar supplies the forecast date; the proposed forecast date below is
        // read the same way under a separately decoded key.
        Calendar summaryForecastDate = BundleUtils.getCalendar(extras, ((String) forecastDateKeyOut[0]).intern());

        char[] proposedDateKeyData = {};
        Object[] proposedDateKeyOut = new Object[1];
        decode(56999 - View.resolveSizeAndState(0, 0, 0), proposedDateKeyData, proposedDateKeyOut);
        Calendar summaryProposedForecastDate = BundleUtils.getCalendar(extras, ((String) proposedDateKeyOut[0]).intern());

        AmountSummary summary = new AmountSummary(summaryAmount, summaryForecast, summaryForecastDate, summaryProposedForecastDate, records);
        // The total follows the direction: with incoming true it is the amount extra, with false
        // the forecast extra, e.g. amount 100.00 and forecast 80.00 give 80.00 for outgoing.
        summary.total = pickDecimal(incoming, summaryAmount, summaryForecast);

        return summary;
    }

    /**
     * Reads only the cursor's current row and does not move it, so callers position the cursor
     * first.
     */
    private static MessageRecord readMessageRecord(CursorWrapper wrapper) {
        MessageRecord messageRecord = new MessageRecord();

        messageRecord.appointment = readAppointment(wrapper);
        messageRecord.amount = readForecastAmount(wrapper);
        messageRecord.label = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("_id"));

        long uitgeslotenOp = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("myUitgeslotenOp"));
        Calendar excludedOn;
        // A stored value of 0 means no date and gives null; any other value is turned into an
        // Amsterdam-time Calendar.
        if (uitgeslotenOp != 0) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            // The instant comes from the stored epoch milliseconds, and the result of
            // DateUtils.truncateToDay is what gets stored.
            instance.setTimeInMillis(uitgeslotenOp);
            excludedOn = DateUtils.truncateToDay(instance);
        } else {
            excludedOn = null;
        }
        messageRecord.excludedOn = excludedOn;

        messageRecord.counterpartyIban = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("myTegenpartijIban"));
        messageRecord.counterpartyName = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("myTegenpartijNaam"));

        long voorspeldeDatum = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("myVoorspeldeDatum"));
        Calendar forecastDate = null;
        if (voorspeldeDatum != 0) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(voorspeldeDatum);
            forecastDate = DateUtils.truncateToDay(instance);
        }
        messageRecord.date = forecastDate;

        // The forecast type is read through the wrapper's enum lookup from the myVoorspeldtype
        // column, unlike the plain string and long columns above.
        messageRecord.type = wrapper.getEnum("myVoorspeldtype", TransactionType2.class);
        return messageRecord;
    }

    /**
     * Yields null for an empty cursor or when no MAIN_INCOME row exists, and closes the cursor in
     * both cases.
     */
    public static MessageRecord readFirstRecord(Cursor cursor) {
        MessageRecord result = null;

        if (cursor.getCount() > 0) {
            CursorWrapper wrapper = new CursorWrapper(cursor);

            wrapper.hasRows();

            result = readNextForecast(wrapper);
        }

        cursor.close();

        return result;
    }

    /**
     * Scans forward and stops at the first MAIN_INCOME row, reading it in full; later rows are not
     * visited.
     */
    private static MessageRecord readNextForecast(CursorWrapper wrapper) {
        MessageRecord messageRecord = null;

        while (wrapper.cursor.moveToNext()) {
            TransactionType2 transactionType = wrapper.getEnum("myVoorspeldtype", TransactionType2.class);

            if (TransactionType2.MAIN_INCOME == transactionType) {

                messageRecord = readMessageRecord(wrapper);
                break;
            }
        }

        return messageRecord;
    }

    /**
     * Reads the appointment's columns from the same row, which use names without the "my" prefix
     * that the forecast columns carry.
     */
    private static Appointment readAppointment(CursorWrapper wrapper) {
        Appointment appointment = new Appointment();

        appointment.seriesId = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("COLUMN_REEKS_ID"));

        long uitgeslotenOp = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("uitgeslotenOp"));
        Calendar excludedOn;
        if (uitgeslotenOp != 0) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(uitgeslotenOp);
            excludedOn = DateUtils.truncateToDay(instance);
        } else {
            excludedOn = null;
        }
        appointment.excludedOn = excludedOn;

        appointment.counterpartyIban = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("tegenpartijIban"));
        appointment.counterpartyName = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("tegenpartijNaam"));

        long uitgeslotenOp2 = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("uitgeslotenOp"));
        Calendar excludedOn2 = null;
        if (uitgeslotenOp2 != 0) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(uitgeslotenOp2);
            excludedOn2 = DateUtils.truncateToDay(instance);
        }
        appointment.excludedOn = excludedOn2;

        // Amount and type come from the bedrag, valuta and type columns of this row.
        appointment.amount = readAmount(wrapper);

        appointment.type = wrapper.getEnum("type", TransactionType2.class);
        return appointment;
    }

    private static ParcelableAmount readAmount(CursorWrapper wrapper) {
        ParcelableAmount amount = new ParcelableAmount();

        String bedrag = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("bedrag"));
        // Null or whitespace-only text becomes a null value rather than an error, e.g. "  " gives
        // null while "12.50" gives 12.50.
        amount.value = bedrag == null || bedrag.trim().length() == 0 ?
                null : new BigDecimal(bedrag);

        amount.currency = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("valuta"));
        return amount;
    }

    private static ParcelableAmount readForecastAmount(CursorWrapper wrapper) {
        ParcelableAmount amount = new ParcelableAmount();

        String bedrag = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("myVoorspeldBedrag"));
        // Same parsing rule as readAmount, applied to the forecast amount and currency columns.
        amount.value = bedrag == null || bedrag.trim().length() == 0 ?
                null : new BigDecimal(bedrag);

        amount.currency = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("myVoorspeldValuta"));
        return amount;
    }

    // Decodes an encoded string key and stores the result in out[0].
    private static void decode(int key, char[] data, Object[] out) {
        String result;
        // DecoderState.key and DecoderState.index are static and shared, so the lock keeps two
        // concurrent decodes from overwriting each other's loop index and key.
        synchronized (DecoderState.lock) {
            DecoderState.key = key;
            char[] chars = new char[data.length];
            DecoderState.index = 0;
            // Each output character is the input character XORed with index times key and with
            // decodeKey, so the output has exactly the input's length.
            while (DecoderState.index < data.length) {
                chars[DecoderState.index] = (char) (data[DecoderState.index]
                        ^ DecoderState.index * DecoderState.key ^ decodeKey);
                DecoderState.index++;
            }
            result = new String(chars);
        }
        out[0] = result;
    }

    /**
     * Picks value1 when the flag is true and value2 otherwise; either may be null if its extra was
     * missing.
     */
    private static BigDecimal pickDecimal(boolean selectFirstValue, BigDecimal value1, BigDecimal value2) {
        return selectFirstValue ? value1 : value2;
    }
}
