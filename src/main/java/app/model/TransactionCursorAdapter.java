/*
 * Supplies the hooks that TransactionAdapter calls to read a transaction row, filling a few from
 * named cursor columns and returning fixed defaults for the rest. Each getter reads whatever row
 * the wrapped cursor is on, so the caller must position it first. The two click hooks hand their
 * date position and account details to the Listener given at construction. Book dates become
 * day-truncated Europe/Amsterdam calendars, getAmount is always BigDecimal.ZERO, and the Amount
 * column is exposed only as raw text.
 */
package app.model;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

public final class TransactionCursorAdapter extends TransactionAdapter {
    /**
     * A null listener is accepted here but causes NullPointerException at the first forwarded
     * click.
     */
    private Listener listener;

    /**
     * The image-click method also receives the clicked view; the position-click method gets only
     * the row values.
     */
    public interface Listener {
        void onTransactionImageClicked(android.view.View view, long datePosition, String toAccountNumber, String toAccountName);

        void onTransactionPositionClicked(long datePosition, String toAccountNumber, String toAccountName);
    }

    public TransactionCursorAdapter(android.content.Context context, android.database.Cursor cursor, Listener listener2) {
        super(context, cursor);
        listener = listener2;
    }

    @Override
    protected final void showCategory(long datePosition, String toAccountNumber, String toAccountName) {
        // Values pass through unchanged; this adapter keeps no selection state of its own.
        listener.onTransactionPositionClicked(datePosition, toAccountNumber, toAccountName);
    }

    @Override
    protected final void showCategoryMenu(android.view.View view, long datePosition, String toAccountNumber, String toAccountName) {
        listener.onTransactionImageClicked(view, datePosition, toAccountNumber, toAccountName);
    }

    @Override
    protected final String getAmountText(CursorWrapper cursorWrapper) {
        // Returns the stored string without parsing, so any formatting or sign check is left to
        // the caller.
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("Amount"));
    }

    @Override
    protected final Calendar getBookDate(CursorWrapper cursorWrapper) {
        // BookDate is read as epoch milliseconds.
        long j = cursorWrapper.cursor.getLong(cursorWrapper.cursor.getColumnIndex("BookDate"));
        Calendar calendar = null;
        // A book date of 0 means no date is set
        if (j != 0) {
            // The calendar uses Europe/Amsterdam and the Dutch locale. The result of
            // DateUtils.truncateToDay is returned.
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(j);
            calendar = DateUtils.truncateToDay(instance);
        }
        return calendar;
    }

    @Override
    protected final String getShortcut(CursorWrapper cursorWrapper) {
        // The Description column is what this adapter returns as the shortcut text.
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("Description"));
    }

    @Override
    protected final String getSubcategory(CursorWrapper cursorWrapper) {
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("Subcategory"));
    }

    /**
     * From here on, each hook that returns null, false or -1 gives that same value for every row,
     * regardless of the cursor's contents.
     */
    @Override
    protected final Calendar getRefusalDate(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getStatusDate(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getPartyName(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean hasUiOptions(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final ConsentStatus getConsentStatus(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getMandateId(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean hasWindowCallback(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final String getRemark(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getDebtorAccount(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getResponseMessage(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean isRefusable() {
        return false;
    }

    @Override
    protected final int getTypeCode(CursorWrapper cursorWrapper) {
        return -1;
    }

    @Override
    protected final ApprovalState getApprovalState(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getDetailTwo(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean isSummaryLayout() {
        return false;
    }

    @Override
    protected final Calendar getValueDate(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getDetailOne(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getRefusedDate(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getCreditorId(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final PaymentRoute getPaymentRoute(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final String getStatusDetail(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final long getCategoryId(CursorWrapper cursorWrapper) {
        // The row's _id is returned as the category id, not a value from the Category column.
        return cursorWrapper.cursor.getLong(cursorWrapper.cursor.getColumnIndex("_id"));
    }

    /**
     * Empty, so this adapter adds no binding for any row.
     */
    @Override
    protected final void bindRow(CursorWrapper cursorWrapper, int i) {
    }

    @Override
    protected final int getAgendaModeCode(CursorWrapper cursorWrapper) {
        return -1;
    }

    @Override
    protected final Calendar getConfirmationDate(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean isPadded(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final java.lang.String getUpdatedBalance(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final int getTransactionCode(CursorWrapper cursorWrapper) {
        return -1;
    }

    /**
     * Empty, so visibility is never changed from here.
     */
    @Override
    protected final void updateVisibility(CursorWrapper cursorWrapper) {
    }

    @Override
    protected final boolean hasNonEmbeddedTabs(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final boolean isHideOnContentScrollEnabled(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final boolean isMenuPrepared(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final boolean hasMenu(CursorWrapper cursorWrapper) {
        return false;
    }

    @Override
    protected final java.lang.String getAccountNumber(CursorWrapper cursorWrapper) {
        // CreditAccountNumber is the account number handed on with clicks and shown for the row.
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("CreditAccountNumber"));
    }

    @Override
    protected final java.lang.String getCreditorName(CursorWrapper cursorWrapper) {
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("CreditorName"));
    }

    @Override
    protected final java.lang.String getDebtorName(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final java.lang.String getReference(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final BigDecimal getAmount(CursorWrapper cursorWrapper) {
        // Always zero, whatever the Amount column holds; the real amount is reachable only as text
        // through getAmountText.
        return BigDecimal.ZERO;
    }

    @Override
    protected final String getCategory(CursorWrapper cursorWrapper) {
        // The Category column is read as a string, separate from the _id that getCategoryId
        // returns.
        return cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("Category"));
    }

    @Override
    protected final int getMessageStatusIndex(CursorWrapper cursorWrapper) {
        return -1;
    }

    @Override
    protected final String getSubtitle(CursorWrapper cursorWrapper) {
        return null;
    }

    @Override
    protected final boolean isEditable(CursorWrapper cursorWrapper) {
        return false;
    }
}
