/*
 * Adapts payment rows from a cursor to the TransactionAdapter hooks. Most hooks either read one
 * named column of the wrapper's current row or return a fixed null, -1, false or zero for fields
 * that payments do not carry. A selection goes out through updateVisibility, which hands three
 * identifying columns to the listener given to the constructor. The book date comes from valueDate
 * and is cut to the day. The amount text is taken preformatted from amountFormatted, while
 * getAmount always returns zero.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Transaction adapter for payments read from a cursor.
 */
public final class PaymentCursor extends TransactionAdapter
{
    /**
     * Implemented by the owner of the list. The adapter passes it nothing but these three column
     * values of the chosen row.
     */
    public interface PaymentSelectionListener
    {
        void onPaymentSelected(String setNumber, String sequenceNumber, int debitAccountRef);
    }

    /** The callback for a selected payment. */
    private PaymentSelectionListener listener;

    /**
     * The callback is stored as given. updateVisibility calls it without a null check, so it must
     * be non-null by the time a row triggers that hook.
     */
    public PaymentCursor(final Context context, final Cursor cursor,
            final PaymentSelectionListener callback)
    {
        super(context, cursor);
        listener = callback;
    }

    /**
     * Changes no view here. It reads three columns from the wrapper's current row and forwards
     * them to the listener, so the cursor must already be positioned on that row.
     */
    @Override
    protected final void updateVisibility(final CursorWrapper wrapper)
    {
        String setNumber = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("setNumber"));
        String sequenceNumber = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("sequenceNumber"));
        int debitAccountRef = wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("debitAccountRef"));
        listener.onPaymentSelected(setNumber, sequenceNumber, debitAccountRef);
    }

    /**
     * Takes no wrapper, so the answer holds for the whole list: every payment row is treated as
     * refusable.
     */
    @Override
    protected final boolean isRefusable()
    {
        return true;
    }

    /**
     * Takes the display text straight from amountFormatted; no number is formatted here.
     */
    @Override
    protected final String getAmountText(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("amountFormatted"));
    }

    /**
     * Always zero, because the numeric amount is never read from the cursor, so summing getAmount
     * over payment rows gives zero.
     */
    @Override
    protected final BigDecimal getAmount(final CursorWrapper wrapper)
    {
        return BigDecimal.ZERO;
    }

    @Override
    protected final Calendar getBookDate(final CursorWrapper wrapper)
    {
        Calendar cal = null;

        long date = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("valueDate"));

        // A stored 0 means no date and makes the method return null, so callers must handle a null
        // book date.
        if (date != 0L)
        {
            cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter
                    .getLocale());
            cal.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            cal.setTimeInMillis(cal.getTimeInMillis() + DateUtils.millisOffset);
            // The final instant is valueDate as epoch milliseconds. The Europe/Amsterdam zone set
            // above decides which calendar day that instant falls on before
            // DateUtils.truncateToDay is applied.
            cal.setTimeInMillis(date);

            // The returned calendar is the one DateUtils.truncateToDay gives back, not the one built
            // above.
            cal = DateUtils.truncateToDay(cal);
        }
        return cal;
    }

    @Override
    protected final boolean hasUiOptions(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final boolean hasWindowCallback(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getSubcategory(final CursorWrapper wrapper)
    {
        return null;
    }

    /**
     * Payments have no type code, so -1 is returned here, just as getTransactionCode and
     * getMessageStatusIndex do.
     */
    @Override
    protected final int getTypeCode(final CursorWrapper wrapper)
    {
        return -1;
    }

    @Override
    protected final String getCategory(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final Calendar getValueDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final int getTransactionCode(final CursorWrapper wrapper)
    {
        return -1;
    }

    @Override
    protected final String getStatusDetail(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final boolean isEditable(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final Calendar getRefusalDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final boolean isMenuPrepared(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final boolean isSummaryLayout()
    {
        return false;
    }

    /**
     * Returns the raw paymentState integer. PaymentListAdapter2 indexes AgendaMode.values() with
     * the same column, so the stored value is used as an AgendaMode ordinal.
     */
    @Override
    protected final int getAgendaModeCode(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("paymentState"));
    }

    @Override
    protected final boolean hasNonEmbeddedTabs(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final long getCategoryId(final CursorWrapper wrapper)
    {
        return -1L;
    }

    @Override
    protected final Calendar getConfirmationDate(final CursorWrapper wrapper)
    {
        return null;
    }

    /**
     * Does nothing, and neither does showCategoryMenu. Payment rows have no category: getCategory
     * returns null and getCategoryId returns -1.
     */
    @Override
    protected final void showCategory(final long accountFromPosition, final String tapType,
            final String contraAccountRealNumber)
    {
    }

    @Override
    protected final void showCategoryMenu(final View v, final long accountFromPosition, final String tapType,
            final String contraAccountRealNumber)
    {
    }

    @Override
    protected final String getStatusDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getCreditorId(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getResponseMessage(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("responseMessage"));
    }

    @Override
    protected final boolean hasMenu(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getSubtitle(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final int getMessageStatusIndex(final CursorWrapper wrapper)
    {
        return -1;
    }

    @Override
    protected final String getAccountNumber(final CursorWrapper wrapper)
    {
        // The account shown for a payment is the credit side; the debit side comes from
        // accountNumber in getDebtorAccount.
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditAccountNumber"));
    }

    @Override
    protected final boolean isHideOnContentScrollEnabled(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getRemark(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getReference(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("reference"));
    }

    @Override
    protected final String getPartyName(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getDebtorName(final CursorWrapper wrapper)
    {
        // The debtor name comes from the alias column rather than from a name column.
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("alias"));
    }

    @Override
    protected final String getShortcut(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("info"));
    }

    @Override
    protected final String getMandateId(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final ConsentStatus getConsentStatus(final CursorWrapper wrapper)
    {
        // Converted from confirmationType with CursorWrapper.getEnum; PaymentListAdapter2 uses the
        // same column to choose the icon for instant payments.
        return wrapper.getEnum("confirmationType", ConsentStatus.class);
    }

    @Override
    protected final boolean isPadded(final CursorWrapper wrapper)
    {
        // hasTransactionStatement is stored as text. Boolean.parseBoolean is true only for "true"
        // in any letter case, so null or any other text reads as false.
        return java.lang.Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("hasTransactionStatement")));
    }

    @Override
    protected final String getDetailOne(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getCreditorName(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditorName"));
    }

    @Override
    protected final String getDebtorAccount(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountNumber"));
    }

    @Override
    protected final PaymentRoute getPaymentRoute(final CursorWrapper wrapper)
    {
        // In PaymentListAdapter2, this same column decides whether a row gets the confirmation
        // icon or the payment state icon.
        return wrapper.getEnum("paymentRouteUsed", PaymentRoute.class);
    }

    /**
     * Left empty, so payment rows get no binding beyond what the getters above supply.
     */
    @Override
    protected final void bindRow(final CursorWrapper wrapper, final int position)
    {
    }

    @Override
    protected final ApprovalState getApprovalState(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getDetailTwo(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getRefusedDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getUpdatedBalance(final CursorWrapper wrapper)
    {
        return null;
    }
}
