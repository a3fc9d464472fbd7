/*
 * Reads one transaction row from a database Cursor for TransactionAdapter, and each getter takes
 * the CursorWrapper for the current row. Some getters read a named column, mostly as raw text.
 * getAmount parses one into a BigDecimal, getBookDate turns epoch milliseconds into a Calendar and
 * getTypeCode maps the category enum to a number. The remaining getters return fixed values
 * without touching the cursor, and the binding, visibility and category hooks are empty.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

public final class TransactionRowMapper extends TransactionAdapter {
    public TransactionRowMapper(Context context, Cursor c) {
        super(context, c);
    }

    @Override
    protected final boolean isRefusable() {
        return false;
    }

    @Override
    protected final String getAccountNumber(CursorWrapper cursor) {
        // getColumnIndex gives -1 for a column absent from the query, and reading index -1 fails,
        // so each column named in this class must be in the cursor's projection.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("accountNumberFormatted"));
    }

    @Override
    protected final String getAmountText(CursorWrapper cursor) {
        // The text is shown as stored; the numeric value comes separately from the amount column
        // in getAmount.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("amountFormatted"));
    }

    @Override
    protected final BigDecimal getAmount(CursorWrapper cursor) {
        String amount = cursor.cursor.getString(cursor.cursor.getColumnIndex("amount"));
        // Null, empty or blank text gives null rather than a parse error; for example, "12.50"
        // becomes BigDecimal 12.50, while non-numeric text still makes the constructor throw
        // NumberFormatException.
        if (amount == null || amount.trim().length() == 0) {
            return null;
        }
        return new BigDecimal(amount);
    }

    @Override
    protected final Calendar getBookDate(CursorWrapper cursor) {
        Calendar bookingDate = null;
        long timeInMillis = cursor.cursor.getLong(cursor.cursor.getColumnIndex("bookingDate"));
        // A stored 0 counts as no date, and the method returns null.
        if (timeInMillis != 0) {
            Calendar dateTime = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            dateTime.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            dateTime.setTimeInMillis(dateTime.getTimeInMillis() + DateUtils.millisOffset);
            // The stored milliseconds become the calendar's instant, and with the zone left at
            // Amsterdam, the fields DateUtils.truncateToDay sees are Amsterdam local time.
            dateTime.setTimeInMillis(timeInMillis);
            bookingDate = DateUtils.truncateToDay(dateTime);
        }
        return bookingDate;
    }

    @Override
    protected final Calendar getValueDate(CursorWrapper cursor) {
        // Getters like this one, which return null or a fixed number, never read the cursor, so
        // TransactionAdapter receives the same value for every row.
        return null;
    }

    @Override
    protected final String getCreditorId(CursorWrapper cursor) {
        // The creditor id comes from the cursor while getCreditorName returns null, so a row can
        // have an id with no name.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("creditorId"));
    }

    @Override
    protected final String getRemark(CursorWrapper cursor) {
        // The remark is taken from the bankCode column.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("bankCode"));
    }

    @Override
    protected final String getReference(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getSubcategory(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getCategory(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final ConsentStatus getConsentStatus(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getAgendaModeCode(CursorWrapper cursor) {
        return -1;
    }

    @Override
    protected final Calendar getRefusalDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final PaymentRoute getPaymentRoute(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getTransactionCode(CursorWrapper cursor) {
        // Fixed at 0 for every row, while getTypeCode below is derived from each row's category
        // column.
        return 0;
    }

    @Override
    protected final boolean isSummaryLayout() {
        return true;
    }

    @Override
    protected final String getShortcut(CursorWrapper cursor) {
        // The description column supplies this value, and endToEndId supplies getDetailOne below.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("description"));
    }

    @Override
    protected final String getDetailOne(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("endToEndId"));
    }

    @Override
    protected final boolean hasUiOptions(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getMandateId(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("mandateId"));
    }

    @Override
    protected final String getPartyName(CursorWrapper cursor) {
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("name"));
    }

    @Override
    protected final String getUpdatedBalance(CursorWrapper cursor) {
        // Returned as stored text, unlike getAmount, which parses its column.
        return cursor.cursor.getString(cursor.cursor.getColumnIndex("newBalanceAmount"));
    }

    @Override
    protected final boolean hasWindowCallback(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final Calendar getConfirmationDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean isEditable(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final int getTypeCode(CursorWrapper cursor) {
        // cursor.getEnum reads the category column as a TransactionType and categoryCode turns it
        // into a number, accepting null too; for example, an INCASSO row gives 13 and an ATM row
        // gives 2.
        return categoryCode(cursor.getEnum("category", TransactionType.class));
    }

    // Maps a transaction type to its category code; other or missing types map to 1.
    private static int categoryCode(TransactionType category) {
        if (category != null) {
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
    protected final String getCreditorName(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final ApprovalState getApprovalState(CursorWrapper cursor) {
        return null;
    }

    /**
     * These rows need nothing bound beyond what the adapter shows.
     */
    @Override
    protected final void bindRow(CursorWrapper cursor, int state) {
    }

    @Override
    protected final boolean isPadded(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getDetailTwo(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final long getCategoryId(CursorWrapper cursor) {
        return -1L;
    }

    @Override
    protected final String getResponseMessage(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getStatusDetail(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final int getMessageStatusIndex(CursorWrapper cursor) {
        return -1;
    }

    @Override
    protected final String getStatusDate(CursorWrapper cursor) {
        return null;
    }

    /**
     * This hook is empty, as are showCategory and showCategoryMenu below, so this class adds no
     * per-row visibility changes and opens no category screen or menu.
     */
    @Override
    protected final void updateVisibility(CursorWrapper cursor) {
    }

    @Override
    protected final void showCategory(long id, String selectedAction, String selectedValue) {
    }

    @Override
    protected final void showCategoryMenu(View view, long id, String selectedAction, String selectedValue) {
    }

    @Override
    protected final boolean hasNonEmbeddedTabs(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getDebtorName(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getDebtorAccount(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean isHideOnContentScrollEnabled(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final boolean isMenuPrepared(CursorWrapper cursor) {
        return false;
    }

    @Override
    protected final String getSubtitle(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final String getRefusedDate(CursorWrapper cursor) {
        return null;
    }

    @Override
    protected final boolean hasMenu(CursorWrapper cursor) {
        return false;
    }
}
