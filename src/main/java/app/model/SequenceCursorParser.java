/*
 * Turns each cursor row into an Appointment, filling its id, optional date, counterparty, amount
 * and optional type. It then keeps or drops the row by the sign of the amount, so a zero amount is
 * kept for neither direction.
 */
package app.model;

import android.database.Cursor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Reads the transaction sequences of an account, as AccountCursor.getTransactionSequences writes
 * them, and keeps those of one direction: incomes have a positive last amount, expenses a
 * negative one.
 */
final class SequenceCursorParser {

    static List<Appointment> parse(Direction direction, Cursor cursor) {
        List<Appointment> list = new ArrayList<>();
        // A null cursor gives an empty list instead of null.
        if (cursor == null) {
            return list;
        }
        // Rewinds before the loop so every row is read, even if the cursor was already moved.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            Appointment appointment = new Appointment();
            appointment.seriesId = cursor.getString(cursor.getColumnIndex(ProviderContract2.Appointments.ID));
            int col = cursor.getColumnIndex(ProviderContract2.Appointments.DATE);
            // A null date leaves excludedOn null rather than setting it to the epoch.
            if (!cursor.isNull(col)) {
                appointment.excludedOn = Calendar.getInstance();
                appointment.excludedOn.setTimeInMillis(cursor.getLong(col));
            }
            appointment.counterpartyIban = cursor.getString(cursor.getColumnIndex(ProviderContract2.Appointments.TITLE));
            appointment.counterpartyName = cursor.getString(cursor.getColumnIndex(ProviderContract2.Appointments.DESCRIPTION));
            appointment.amount = new ParcelableAmount();
            String amount = cursor.getString(cursor.getColumnIndex(ProviderContract2.Appointments.AMOUNT));
            // A missing amount becomes zero, which fails both sign tests and drops the row; a
            // non-numeric string throws NumberFormatException.
            appointment.amount.value = amount != null ? new BigDecimal(amount) : BigDecimal.ZERO;
            appointment.amount.currency = cursor.getString(cursor.getColumnIndex(ProviderContract2.Appointments.CURRENCY));
            col = cursor.getColumnIndex(ProviderContract2.Appointments.CATEGORY);
            if (!cursor.isNull(col)) {
                // The stored int is used as an index into values(), so an out-of-range value
                // throws.
                appointment.type = TransactionType2.values()[cursor.getInt(col)];
            }
            int sign = appointment.amount.value.signum();
            // For example, an amount of -12.50 has signum -1, so the row is kept for any direction
            // other than INCOME.
            if (Direction.INCOME.equals(direction) ? sign > 0 : sign < 0) {
                list.add(appointment);
            }
        }
        return list;
    }
}
