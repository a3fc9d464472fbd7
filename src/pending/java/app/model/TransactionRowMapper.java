package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Exposes one transaction row from the cursor to TransactionAdapter. Only the account number,
 * amounts, booking date, creditor id, bank code, description, end-to-end id, mandate id, name, new
 * balance and category come from columns. Every other getter returns a fixed null, false, 0 or -1,
 * and the setter and action hooks do nothing.
 */
public final class TransactionRowMapper extends TransactionAdapter {
    public TransactionRowMapper(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final String getAccountNumberFormatted(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("accountNumberFormatted"));
    }

    @Override
    protected final String getAmountFormatted(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("amountFormatted"));
    }

    @Override
    protected final BigDecimal getAmount(CursorWrapper cursor) {
        String amount = cursor.cursor.getString(cursor.cursor.getColumnIndex("amount"));
        // A null or blank column yields null instead of a number. Any other text that is not a
        // valid decimal makes the BigDecimal constructor throw NumberFormatException.
        if (amount == null || amount.trim().length() == 0) {
            return null;
        }
        return new BigDecimal(amount);
    }

    @Override
    protected final Calendar getBookingDate(CursorWrapper cursor) {
        Calendar bookingDate = null;
        long timeInMillis = cursor.cursor.getLong(cursor.cursor.getColumnIndex("bookingDate"));
        // A stored 0 is treated as "no booking date" and returns null, so epoch midnight cannot be
        // represented.
        if (timeInMillis != 0) {
            Calendar dateTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            dateTime.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            dateTime.setTimeInMillis(dateTime.getTimeInMillis() + DateUtils.millisOffset);
            // The row's own timestamp replaces whatever time the calendar held before it is
            // normalized.
            dateTime.setTimeInMillis(timeInMillis);
            bookingDate = DateUtils.truncateToDay(dateTime);
        }
        return bookingDate;
    }

    @Override
    protected final Calendar getValueDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getCreditorId(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("creditorId"));
    }

    @Override
    protected final String getBankCode(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("bankCode"));
    }

    @Override
    protected final String getReference(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getTitle(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getSecondaryText(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final ConsentStatus getConsentStatus(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getPriority(CursorWrapper cursor) {
        return -1;
    }

    @Override
    protected final Calendar getDueDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final PaymentRoute getPaymentRoute(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getSortOrder(CursorWrapper cursor) {
        return 0;
    }

    @Override
    protected final boolean hasFooter() {
        return true;
    }

    @Override
    protected final String getDescription(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("description"));
    }

    @Override
    protected final String getEndToEndId(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("endToEndId"));
    }

    @Override
    protected final boolean isPinned(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getMandateId(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("mandateId"));
    }

    @Override
    protected final String getName(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("name"));
    }

    @Override
    protected final String getNewBalanceAmount(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("newBalanceAmount"));
    }

    @Override
    protected final boolean isHidden(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final Calendar getStartDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean isSelected(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final int getCategoryCode(CursorWrapper cursor) {
        // A missing or unlisted category still yields a code, because categoryCode ends in a
        // default of 1.
        return categoryCode(cursor.getEnum("category", TransactionType.class));
    }

    // Maps a transaction type to its category code; other or missing types map to 1.
    private static int categoryCode(TransactionType category) {
        if (category != null) {
            // TransactionType constants added later compile without a case and silently map to 1.
            switch (category) {
                case TRANSFER:
                    return 3;
                case CARDPAYMENT:
                    return 4;
                case ATM:
                    return 2;
                case INCASSO:
                    return 13;
                case ANNOUNCEMENT:
                    return 21;
            }
        }
        return 1;
    }

    @Override
    protected final String getCategoryName(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final ApprovalState getApprovalState(CursorWrapper cursor) {
        return null;
    }

    /**
     * Approval changes are dropped, so getApprovalState stays null after this call.
     */
    @Override
    protected final void setApprovalState(CursorWrapper cursor, int state) {
    }

    @Override
    protected final boolean isFlagged(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getReferenceCode(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final long getTimestamp(CursorWrapper cursor) {
        return -1L;
    }

    @Override
    protected final String getMessage(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getStatus(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getColor(CursorWrapper cursor) {
        return -1;
    }

    @Override
    protected final String getNote(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final void bind(CursorWrapper cursor) {
    }

    @Override
    protected final void onItemAction(long id, String selectedAction, String selectedValue) {
    }

    @Override
    protected final void onItemAction(View view, long id, String selectedAction, String selectedValue) {
    }

    @Override
    protected final boolean isChecked(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getIdentifier(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getLabel(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean isRecurring(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final boolean isDeleted(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getCurrency(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getDetail(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean isArchived(CursorWrapper cursor) {
        return false;
    }
}
