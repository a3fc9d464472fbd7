/*
 * Adapts a cursor of transaction rows to TransactionAdapter by reading named columns for the
 * amount, settlement and refusal dates, creditor, mandate and direct-debit fields. Every accessor
 * that takes the CursorWrapper reads the row the caller has already positioned. bindRow is the
 * exception: it moves the cursor itself and passes that row's transactionId to the listener. The
 * remaining accessors ignore the row and return fixed values.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

public final class TransactionCursorMapper extends TransactionAdapter {

    /**
     * bindRow calls this without a null check, so a null listener throws on the first bind.
     */
    private OnTransactionSelectedListener listener;

    public TransactionCursorMapper(Context context, Cursor cursor, OnTransactionSelectedListener selectionListener) {
        super(context, cursor);

        listener = selectionListener;
    }

    /**
     * Unlike the getters, this positions the cursor itself and reports the row's transactionId to
     * the listener instead of reading display data.
     */
    @Override
    protected final void bindRow(CursorWrapper wrapper, int position) {
        wrapper.cursor.moveToPosition(position);
        String transactionId = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("transactionId"));
        listener.onTransactionSelected(transactionId);
    }

    @Override
    protected final String getAmountText(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("amountFormatted"));
    }

    @Override
    protected final BigDecimal getAmount(CursorWrapper wrapper) {
        // The trim only serves the blank test; the text reaches BigDecimal untrimmed. So "12.50"
        // yields 12.50, while " 12.50" or "12,50" throws NumberFormatException.
        String str = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("amount"));
        // if amount-string is empty return null otherwise convert to BigDecimal
        return (str == null || str.trim().length() == 0) ? null : new BigDecimal(str);
    }

    @Override
    protected final ApprovalState getApprovalState(CursorWrapper wrapper) {
        // The column holds an enum ordinal; a value outside ApprovalState's range throws
        // ArrayIndexOutOfBoundsException.
        return ApprovalState.values()[wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("announcementStatus"))];
    }

    @Override
    protected final Calendar getBookDate(CursorWrapper wrapper) {
        // A stored 0 means no settlement date and makes the method return null.
        long time = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("settlementDate"));
        Calendar c = null;
        if (time != 0) {
            // The DutchTextFormatter locale sets locale-dependent Calendar fields such as the
            // first day of the week. The zone decides which calendar day the instant falls on.
            c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            c.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            c.setTimeInMillis(c.getTimeInMillis() + DateUtils.millisOffset);
            // The stored value is epoch milliseconds, read in the Amsterdam zone. The result then
            // goes through DateUtils.truncateToDay, which getRefusalAllowedUntilDate does not do.
            c.setTimeInMillis(time);
            c = DateUtils.truncateToDay(c);
        }
        return c;
    }

    @Override
    protected final String getCreditorName(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditorName"));
    }

    @Override
    protected final String getCreditorId(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditorId"));
    }

    @Override
    protected final String getMandateId(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("mandateId"));
    }

    @Override
    protected final Calendar getRefusalDate(CursorWrapper wrapper) {
        // Built the same way as the book date, and 0 likewise yields null, but the time of day is
        // kept.
        long millisec = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("refusalAllowedUntilDate"));
        Calendar c = null;
        if (millisec != 0) {
            c = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            c.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            c.setTimeInMillis(c.getTimeInMillis() + DateUtils.millisOffset);
            c.setTimeInMillis(millisec);
        }
        return c;
    }

    @Override
    protected final String getShortcut(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("remittanceInfo"));
    }

    @Override
    protected final String getRefusedDate(CursorWrapper wrapper) {
        // Returned as the stored text, not turned into a Calendar like the other dates.
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("refusalDate"));
    }

    @Override
    protected final boolean hasMenu(CursorWrapper wrapper) {
        // Stored as text: only "true" in any letter case counts, and null or any other text gives
        // false.
        return Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("isDirectDebitAnnouncement")));
    }

    @Override
    protected final String getAccountNumber(CursorWrapper wrapper) {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditAccount"));
    }

    /**
     * From here down every override ignores the row. Text, dates and enums come back as null,
     * flags as false and numeric codes as -1, except getTypeCode. The update and show hooks at the
     * end do nothing.
     */
    @Override
    protected final String getSubcategory(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getStatusDetail(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getStatusDate(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final ConsentStatus getConsentStatus(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final Calendar getValueDate(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getRemark(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getReference(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getPartyName(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final Calendar getConfirmationDate(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getDebtorName(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getCategory(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final long getCategoryId(CursorWrapper wrapper) {
        return -1;
    }
    @Override
    protected final String getDebtorAccount(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final PaymentRoute getPaymentRoute(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getSubtitle(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final int getMessageStatusIndex(CursorWrapper wrapper) {
        return -1;
    }
    @Override
    protected final boolean hasUiOptions(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final String getResponseMessage(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final boolean hasWindowCallback(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final boolean isEditable(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final boolean isPadded(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final boolean isRefusable() {
        return false;
    }
    @Override
    protected final boolean isSummaryLayout() {
        return false;
    }
    @Override
    protected final boolean hasNonEmbeddedTabs(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final int getTypeCode(CursorWrapper wrapper) {
        // The only numeric code here that is not -1: every row reports 13.
        return 13;
    }
    @Override
    protected final boolean isHideOnContentScrollEnabled(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final String getDetailOne(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getDetailTwo(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final String getUpdatedBalance(CursorWrapper wrapper) {
        return null;
    }
    @Override
    protected final boolean isMenuPrepared(CursorWrapper wrapper) {
        return false;
    }
    @Override
    protected final int getTransactionCode(CursorWrapper wrapper) {
        return -1;
    }
    @Override
    protected final int getAgendaModeCode(CursorWrapper wrapper) {
        return -1;
    }
    @Override
    protected final void updateVisibility(CursorWrapper wrapper) {
    }
    @Override
    protected final void showCategory(long key, String type, final String value) {

    }
    @Override
    protected final void showCategoryMenu(View anchor, long key, String type, final String value) {
    }

    public interface OnTransactionSelectedListener {
        void onTransactionSelected(String transactionId);
    }
}
