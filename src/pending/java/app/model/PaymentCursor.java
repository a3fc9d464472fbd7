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
     * Receives the keys that identify the tapped payment row.
     */
    public interface PaymentSelectionListener
    {
        void onPaymentSelected(String setNumber, String sequenceNumber, int debitAccountRef);
    }

    /** The callback for a selected payment. */
    private PaymentSelectionListener listener;

    public PaymentCursor(final Context context, final Cursor cursor,
            final PaymentSelectionListener callback)
    {
        super(context, cursor);
        listener = callback;
    }

    @Override
    protected final void useTransaction(final CursorWrapper wrapper)
    {
        // All three values come from the cursor's current row and go to the listener given to the
        // constructor.
        String setNumber = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("setNumber"));
        String sequenceNumber = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("sequenceNumber"));
        int debitAccountRef = wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("debitAccountRef"));
        listener.onPaymentSelected(setNumber, sequenceNumber, debitAccountRef);
    }

    @Override
    protected final boolean isPaymentList()
    {
        // Payments are listed with this flag set for every row.
        return true;
    }

    @Override
    protected final String getAmount(final CursorWrapper wrapper)
    {
        // The amount is shown as the stored preformatted text; the numeric value below is always
        // zero.
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("amountFormatted"));
    }

    @Override
    protected final BigDecimal getAmountValue(final CursorWrapper wrapper)
    {
        // Every row returns zero, so nothing numeric can be derived from the amount here.
        return BigDecimal.ZERO;
    }

    @Override
    protected final Calendar getValueDate(final CursorWrapper wrapper)
    {
        Calendar cal = null;

        // A stored valueDate of 0 means no date, and null is returned.
        long date = wrapper.cursor.getLong(wrapper.cursor.getColumnIndex("valueDate"));

        if (date != 0L)
        {
            // The calendar uses the Europe/Amsterdam zone and the Dutch formatter's locale, so the
            // day of a stored instant follows Amsterdam time rather than the device zone.
            cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter
                    .getLocale());
            cal.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            cal.setTimeInMillis(cal.getTimeInMillis() + DateUtils.millisOffset);
            // The stored milliseconds set the instant that the calendar finally holds.
            cal.setTimeInMillis(date);

            // The returned calendar is the one DateUtils.truncateToDay gives back, not the one built
            // above.
            cal = DateUtils.truncateToDay(cal);
        }
        return cal;
    }

    @Override
    protected final boolean showAccountDetails(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final boolean showAccountNumber(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getSubText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final int getInitialsIndex(final CursorWrapper wrapper)
    {
        // -1 is returned for every row, as with the purse and the icon index.
        return -1;
    }

    @Override
    protected final String getShortcutText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final Calendar getSecondDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final int getPurse(final CursorWrapper wrapper)
    {
        return -1;
    }

    @Override
    protected final String getContraAccountType(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final boolean showButtons(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final Calendar getBackValueDate(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final boolean showFeeBreakdown(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final boolean isCredit()
    {
        // Payments in this list are never treated as credits.
        return false;
    }

    @Override
    protected final int getPaymentState(final CursorWrapper wrapper)
    {
        // This is the raw ordinal; PaymentListAdapter2 maps the same column to AgendaMode.
        return wrapper.cursor.getInt(wrapper.cursor.getColumnIndex("paymentState"));
    }

    @Override
    protected final boolean hasStatement(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final long getStatementId(final CursorWrapper wrapper)
    {
        return -1L;
    }

    @Override
    protected final Calendar getTimestamp(final CursorWrapper wrapper)
    {
        return null;
    }

    /**
     * Empty for payments, which also return false from showFeeBreakdown.
     */
    @Override
    protected final void showBreakdown(final long accountFromPosition, final String tapType,
            final String contraAccountRealNumber)
    {
    }

    @Override
    protected final void onBreakdownClicked(final View v, final long accountFromPosition, final String tapType,
            final String contraAccountRealNumber)
    {
    }

    @Override
    protected final String getTransitionText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getExtraInfo(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getResponseMessage(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("responseMessage"));
    }

    @Override
    protected final boolean showMenu(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getSubtitle(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final int getIconIndex(final CursorWrapper wrapper)
    {
        return -1;
    }

    @Override
    protected final String getCreditAccountNumber(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditAccountNumber"));
    }

    @Override
    protected final boolean isSelectable(final CursorWrapper wrapper)
    {
        return false;
    }

    @Override
    protected final String getStatusText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getReference(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("reference"));
    }

    @Override
    protected final String getExpandedText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getAlias(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("alias"));
    }

    @Override
    protected final String getInfo(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("info"));
    }

    @Override
    protected final String getDescription(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final ConsentStatus getConfirmationType(final CursorWrapper wrapper)
    {
        return wrapper.getEnum("confirmationType", ConsentStatus.class);
    }

    @Override
    protected final boolean hasTransactionStatement(final CursorWrapper wrapper)
    {
        // Only "true", in any case, gives true; null or other text gives false.
        return java.lang.Boolean.parseBoolean(wrapper.cursor.getString(wrapper.cursor.getColumnIndex("hasTransactionStatement")));
    }

    @Override
    protected final String getIconName(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getCreditorName(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("creditorName"));
    }

    @Override
    protected final String getAccountNumber(final CursorWrapper wrapper)
    {
        return wrapper.cursor.getString(wrapper.cursor.getColumnIndex("accountNumber"));
    }

    @Override
    protected final PaymentRoute getPaymentRoute(final CursorWrapper wrapper)
    {
        return wrapper.getEnum("paymentRouteUsed", PaymentRoute.class);
    }

    /**
     * Payments need nothing bound per position.
     */
    @Override
    protected final void bindPosition(final CursorWrapper wrapper, final int position)
    {
    }

    @Override
    protected final ApprovalState getApprovalState(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getLabel(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getPrimaryText(final CursorWrapper wrapper)
    {
        return null;
    }

    @Override
    protected final String getOptionalTitle(final CursorWrapper wrapper)
    {
        return null;
    }
}
