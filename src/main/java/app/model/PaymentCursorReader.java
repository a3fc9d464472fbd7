/*
 * Maps each row of a payment cursor onto the accessor hooks that TransactionAdapter declares, so
 * payment rows can be read without the caller knowing their column names. Every accessor reads a
 * named column from the row cw.cursor currently points at, so the cursor must already be
 * positioned before any hook is called. Dates are stored as epoch milliseconds with 0 meaning
 * absent, and flags are stored as text and parsed with Boolean.parseBoolean. Many hooks return a
 * fixed null, false, true or -1 without touching the cursor, and the view hooks at the end are
 * left empty.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.TimeZone;

public final class PaymentCursorReader extends TransactionAdapter {

  @Override
  protected int getTypeCode(final CursorWrapper cw) {
    // Reads shortType as an int from the current row; TransactionCursorAdapter2 uses the same
    // column to choose its row icon.
    return cw.cursor.getInt(cw.cursor.getColumnIndex("shortType"));
  }

  @Override
  protected Calendar getValueDate(final CursorWrapper cw) {
    // No value-date column is read, so every payment row reports a null value date.
    return null;
  }

  /**
   * A stored bookDate of 0 means no date and yields null. Any other value is read as epoch
   * milliseconds in the Europe/Amsterdam zone and passed through DateUtils.truncateToDay.
   */
  @Override
  protected @Nullable Calendar getBookDate(final CursorWrapper cw) {
    // bookDate holds epoch milliseconds, and 0 marks a missing date, so a row with bookDate 0
    // returns null instead of a calendar for 1970-01-01.
    final long timestamp = cw.cursor.getLong(cw.cursor.getColumnIndex("bookDate"));
    Calendar calendar = null;
    if (timestamp != 0) {
      final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
      instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
      instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
      instance.setTimeInMillis(timestamp);
      calendar = DateUtils.truncateToDay(instance);
    }
    return calendar;
  }

  /**
   * Same rule as readBookDate, for the journalDate column: 0 gives null, anything else an
   * Amsterdam-zone calendar passed through DateUtils.truncateToDay.
   */
  @Override
  protected @Nullable Calendar getRefusalDate(final CursorWrapper cw) {
    final long timestamp = cw.cursor.getLong(cw.cursor.getColumnIndex("journalDate"));
    Calendar calendar = null;
    if (timestamp != 0) {
      final Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
      instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
      instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
      instance.setTimeInMillis(timestamp);
      calendar = DateUtils.truncateToDay(instance);
    }
    return calendar;
  }

  @Override
  protected @Nullable String getPartyName(final CursorWrapper cw) {
    // creditorName may be null; hasNonEmbeddedTabs below tests the same column for presence.
    return cw.cursor.getString(cw.cursor.getColumnIndex("creditorName"));
  }

  @Override
  protected String getAmountText(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("amountFormatted"));
  }

  /**
   * A timestamp of 0 still yields null, but unlike the book and journal dates this calendar is
   * returned as set, without DateUtils.truncateToDay.
   */
  @Override
  protected @Nullable Calendar getConfirmationDate(final CursorWrapper cw) {
    final long timestamp = cw.cursor.getLong(cw.cursor.getColumnIndex("confirmationTimestamp"));
    Calendar instance = null;
    if (timestamp != 0) {
      instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
      instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
      instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
      instance.setTimeInMillis(timestamp);
    }
    return instance;
  }

  @Override
  protected ConsentStatus getConsentStatus(final CursorWrapper cw) {
    // Unlike the other hooks, this one goes through cw.getEnum to turn the confirmationType column
    // into a ConsentStatus constant.
    return cw.getEnum("confirmationType", ConsentStatus.class);
  }

  @Override
  protected String getMandateId(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("mandateId"));
  }

  @Override
  protected String getCreditorId(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("creditorId"));
  }

  @Override
  protected String getShortcut(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("description"));
  }

  @Override
  protected boolean isPadded(final CursorWrapper cw) {
    // Flags are stored as text, and Boolean.parseBoolean gives true only for "true" in any letter
    // case, so null, "1" or "yes" all read as false. The four option hooks further down follow the
    // same rule.
    return Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("creditorIsInternal")));
  }

  @Override
  protected String getDetailTwo(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("remittanceInfo"));
  }

  @Override
  protected String getStatusDetail(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("sequenceNumber"));
  }

  @Override
  protected String getRefusedDate(final CursorWrapper cw) {
    // Returned as the raw stored string; unlike the date hooks above, it is not converted into a
    // Calendar, and entryDate below is handled the same way.
    return cw.cursor.getString(cw.cursor.getColumnIndex("transactionReversalDate"));
  }

  @Override
  protected String getStatusDate(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("entryDate"));
  }

  @Override
  protected String getResponseMessage(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("errorDetails"));
  }

  @Override
  protected int getAgendaModeCode(final CursorWrapper cw) {
    // The state column is read as a plain int code; no mapping to AgendaMode happens here.
    return cw.cursor.getInt(cw.cursor.getColumnIndex("state"));
  }

  @Override
  protected String getUpdatedBalance(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("updatedBalance"));
  }

  @Override
  protected boolean isEditable(final CursorWrapper cw) {
    return Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("addressBookOption")));
  }

  @Override
  protected boolean hasWindowCallback(final CursorWrapper cw) {
    return Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("copyPaymentOption")));
  }

  @Override
  protected boolean hasUiOptions(final CursorWrapper cw) {
    return Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("createPaymentRequestOption")));
  }

  @Override
  protected boolean isHideOnContentScrollEnabled(final CursorWrapper cw) {
    return Boolean.parseBoolean(cw.cursor.getString(cw.cursor.getColumnIndex("googleSearchOption")));
  }

  @Override
  protected String getSubcategory(final CursorWrapper cw) {
    // From here to getDebtorAccount, every hook returns null for each row without reading the
    // cursor, as do getPaymentRoute, getApprovalState, getCreditorName and getSubtitle further
    // down.
    return null;
  }

  @Override
  protected @Nullable String getCategory(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected @Nullable String getDebtorName(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected String getDebtorAccount(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected BigDecimal getAmount(final CursorWrapper cw) {
    final String raw = cw.cursor.getString(cw.cursor.getColumnIndex("amount"));
    // Blank or null amounts yield null rather than zero: "  " trims to length 0 and returns null,
    // while "12.50" becomes BigDecimal 12.50 with scale 2. Text that is not a plain decimal, such
    // as "€ 12,50", makes the BigDecimal constructor throw NumberFormatException.
    return raw == null || raw.trim().length() == 0 ? null : new BigDecimal(raw);
  }

  @Override
  protected PaymentRoute getPaymentRoute(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected @Nullable ApprovalState getApprovalState(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected String getReference(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("reference"));
  }

  @Override
  protected int getMessageStatusIndex(final CursorWrapper cw) {
    // A constant -1 for every row; getCategoryId likewise returns -1L.
    return -1;
  }

  @Override
  protected int getTransactionCode(final CursorWrapper cw) {
    // The transaction code is the creditorAccountRef column read as an int.
    return cw.cursor.getInt(cw.cursor.getColumnIndex("creditorAccountRef"));
  }

  @Override
  protected boolean hasMenu(final CursorWrapper cw) {
    // Both menu hooks report false for every row.
    return false;
  }

  @Override
  protected boolean isMenuPrepared(final CursorWrapper cw) {
    return false;
  }

  @Override
  protected long getCategoryId(final CursorWrapper cw) {
    return -1L;
  }

  @Override
  protected boolean hasNonEmbeddedTabs(final CursorWrapper cw) {
    final String s = cw.cursor.getString(cw.cursor.getColumnIndex("creditorName"));
    // True only for a non-null, non-empty creditorName. Whitespace is not trimmed, so " " counts
    // as present here, even though TransactionCursorAdapter2 treats it as missing and falls back
    // to the description.
    return s != null && !s.isEmpty();
  }

  @Override
  protected String getAccountNumber(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("creditAccountNumber"));
  }

  @Override
  protected String getDetailOne(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("endToEndId"));
  }

  @Override
  protected String getRemark(final CursorWrapper cw) {
    return cw.cursor.getString(cw.cursor.getColumnIndex("creditorBic"));
  }

  @Override
  protected String getCreditorName(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected String getSubtitle(final CursorWrapper cw) {
    return null;
  }

  @Override
  protected boolean isRefusable() {
    // Fixed true for every row; isSummaryLayout likewise.
    return true;
  }

  @Override
  protected boolean isSummaryLayout() {
    return true;
  }

  /**
   * Left empty, so calls to this hook and to bindRow, showCategory and showCategoryMenu do nothing
   * for this reader.
   */
  @Override
  protected void updateVisibility(final CursorWrapper cw) {
  }

  @Override
  protected void bindRow(final CursorWrapper cw, final int position) {
  }

  @Override
  protected void showCategory(final long id, final String accountNumber, final String userSecret) {
  }

  @Override
  protected void showCategoryMenu(final View view, final long id, final String accountNumber, final String userSecret) {
  }

  public PaymentCursorReader(final Context context, final Cursor cursor) {
    // The cursor is handed straight to TransactionAdapter; this class declares no fields of its
    // own.
    super(context, cursor);
  }
}
