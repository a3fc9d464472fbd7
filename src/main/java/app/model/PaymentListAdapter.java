/*
 * Binds a cursor of payment rows to a list that mixes two kinds of header rows with recurring,
 * scheduled and direct-debit rows. getItemViewType sorts each position by probing the row: first
 * for a headerType value, then for a scheduledPaymentType value. getView then hands the row to a
 * builder for that kind; the three payment kinds share one row layout and holder, while headers
 * use their own. Every reader moves the one shared cursor to the requested position before
 * reading, so none relies on where an earlier call left it. Dates come as epoch milliseconds with
 * 0 meaning absent and are shown in the Europe/Amsterdam zone with the locale from
 * DutchTextFormatter.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class PaymentListAdapter extends BaseCursorAdapter {
    /**
     * Key mixed into every character by decrypt. It is set by initDecryptionKey from the static
     * initializer, which runs before any instance can exist.
     */
    private static long decryptionKey;
    /**
     * Period label source for scheduled rows, whose builder reads no period column.
     */
    private static final SubscriptionPeriod DEFAULT_PERIOD;
    /**
     * Used to inflate layouts, fetch strings and resolve colours.
     */
    private Context context;
    /**
     * Checked against BETALEN_LENEN when choosing the until-header title and its visibility; it
     * must be non-null because equals is called on it.
     */
    private AccountFeature accountFeature;

    static {
        initDecryptionKey();
        DEFAULT_PERIOD = SubscriptionPeriod.UNKNOWN_PERIOD;
    }

    public PaymentListAdapter(Context context, AccountFeature accountFeature) {
        // Starts with no cursor and empty column mappings, because getView here binds every row by
        // hand. The row readers need a cursor to be set before they run.
        super(context, 0, null, new String[0], new int[0], 0);
        this.context = context;
        this.accountFeature = accountFeature;
    }

    /**
     * Reads a boolean from the cursor extras under a key that decrypt produces at run time.
     * Together with readSecondaryExtraFlag it picks the until-header title.
     */
    private boolean readPrimaryExtraFlag() {
        Bundle bundle = getCursorExtras();
        // the extras key is stored encrypted
        char[] cs = {};
        Object[] result = new Object[1];
        // decrypt is void and hands back the decoded key through result[0], so the array is read
        // only after the call.
        decrypt(1 - (ViewConfiguration.getTouchSlop() >> 8), cs, result);
        return bundle.getBoolean(((String) result[0]).intern());
    }

    /**
     * Same steps as readPrimaryExtraFlag, but with a different offset and therefore a different
     * key.
     */
    private boolean readSecondaryExtraFlag() {
        Bundle bundle = getCursorExtras();
        // the extras key is stored encrypted
        char[] cs = {};
        Object[] result = new Object[1];
        decrypt(1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), cs, result);
        return bundle.getBoolean(((String) result[0]).intern());
    }

    /**
     * Gives the flag readers a Bundle even before a cursor is set: a fresh empty one in that case,
     * so both flags then read false.
     */
    private Bundle getCursorExtras() {
        Cursor cursor = getCursor();
        Bundle bundle;
        if (cursor == null) {
            bundle = new Bundle();
        } else {
            bundle = cursor.getExtras();
        }
        return bundle;
    }

    /**
     * ListView keeps a recycle pool per view type. The count must cover every value
     * getItemViewType returns, here 0 to 4 for the five ItemType constants.
     */
    @Override
    public final int getViewTypeCount() {
        return ItemType.values().length;
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in a fixed order: until header, after header, recurring, scheduled. Anything
        // left becomes a direct-debit row; for example, a row whose payment type ordinal is 2
        // fails both payment checks and is drawn by getDirectDebitView.
        ItemType type;
        if (!isUntilHeader(position)) {
            if (isAfterHeader(position)) {
                type = ItemType.AFTER_HEADER_ITEM;
            } else if (!isRecurringPayment(position)) {
                type = isScheduledPayment(position) ? ItemType.SCHEDULED_PAYMENT_ITEM
                        : ItemType.DIRECT_DEBIT_PAYMENT_ITEM;
            } else {
                type = ItemType.RECURRING_PAYMENT_ITEM;
            }
        } else {
            type = ItemType.UNTIL_HEADER_ITEM;
        }
        return type.ordinal();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Turns the ordinal back into the constant, relying on the same ItemType order that
        // getItemViewType used.
        ItemType type = ItemType.values()[getItemViewType(position)];
        switch (type) {
            case RECURRING_PAYMENT_ITEM:
                return getRecurringPaymentView(position, convertView, parent);
            case SCHEDULED_PAYMENT_ITEM:
                return getScheduledPaymentView(position, convertView, parent);
            case DIRECT_DEBIT_PAYMENT_ITEM:
                return getDirectDebitView(position, convertView, parent);
            case UNTIL_HEADER_ITEM:
                return getUntilHeaderView(position, convertView, parent);
            case AFTER_HEADER_ITEM:
                return getAfterHeaderView(convertView, parent);
            default:
                return convertView;
        }
    }

    /**
     * Recurring row: fixed icon, creditor name, scheduled date without year, lowercased period
     * text and the preformatted amount. A stored date of 0 leaves the date line empty.
     */
    private View getRecurringPaymentView(int position, View convertView, ViewGroup parent) {
        View view = getPaymentRowView(convertView, parent);
        CursorWrapper reader = newCursorReader();
        // The cursor is shared with every other reader, so it is repositioned before this row's
        // columns are read.
        reader.cursor.moveToPosition(position);
        // The cast holds because ListView returns only views of this same type, and
        // getPaymentRowView tags every payment row with a RowHolder.
        RowHolder holder = (RowHolder) view.getTag();
        holder.icon.setImageResource(2131231254);
        holder.name.setText(reader.cursor.getString(reader.cursor.getColumnIndex("creditorName")));
        TextView dateView = holder.date;
        long scheduledDate = reader.cursor.getLong(reader.cursor.getColumnIndex("scheduledPaymentDate"));
        String periodText = null;
        Calendar calendar;
        if (scheduledDate == 0L) {
            calendar = null;
        } else {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(scheduledDate);
            calendar = DateUtils.truncateToDay(instance);
        }
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY_WITHOUT_YEAR;
        // The formatter gets the Amsterdam zone too; with the device default zone, a date near
        // midnight could print as the neighbouring day.
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateView.setText(calendar != null ? format.format(calendar.getTime()) : null);
        // The period column holds a SubscriptionPeriod ordinal; a value outside the enum throws
        // ArrayIndexOutOfBoundsException here.
        String period = String.format("",
                PeriodScheduler.getLabel(context,
                        SubscriptionPeriod.values()[reader.cursor.getInt(reader.cursor.getColumnIndex("period"))]));
        if (period != null) {
            periodText = period.toLowerCase(DutchTextFormatter.getLocale());
        }
        holder.period.setText(periodText);
        holder.amount.setText(reader.cursor.getString(reader.cursor.getColumnIndex("amountFormatted")));
        return view;
    }

    /**
     * Scheduled row: same layout as the recurring row, but the icon depends on the payment state
     * and the period text comes from DEFAULT_PERIOD.
     */
    private View getScheduledPaymentView(int position, View convertView, ViewGroup parent) {
        View view = getPaymentRowView(convertView, parent);
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        RowHolder holder = (RowHolder) view.getTag();
        // paymentState holds an AgendaMode ordinal that getPaymentStateIcon turns into a drawable
        // resource.
        int icon = getPaymentStateIcon(
                AgendaMode.values()[reader.cursor.getInt(reader.cursor.getColumnIndex("paymentState"))]);
        holder.icon.setImageResource(icon);
        holder.name.setText(reader.cursor.getString(reader.cursor.getColumnIndex("creditorName")));
        TextView dateView = holder.date;
        long scheduledDate = reader.cursor.getLong(reader.cursor.getColumnIndex("scheduledPaymentDate"));
        Calendar calendar;
        if (scheduledDate == 0L) {
            calendar = null;
        } else {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(scheduledDate);
            calendar = DateUtils.truncateToDay(instance);
        }
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY_WITHOUT_YEAR;
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateView.setText(calendar != null ? format.format(calendar.getTime()) : null);
        String period = String.format("", PeriodScheduler.getLabel(context, DEFAULT_PERIOD));
        String periodText = period != null ? period.toLowerCase(DutchTextFormatter.getLocale()) : null;
        holder.period.setText(periodText);
        holder.amount.setText(reader.cursor.getString(reader.cursor.getColumnIndex("amountFormatted")));
        return view;
    }

    /**
     * Direct-debit row: besides date and amount, the third line shows the announcement status.
     * Colours and strikethrough show whether the debit is active or refused.
     */
    private View getDirectDebitView(int position, View convertView, ViewGroup parent) {
        View view = getPaymentRowView(convertView, parent);
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        RowHolder holder = (RowHolder) view.getTag();
        holder.icon.setImageResource(2131231287);
        holder.name.setText(reader.cursor.getString(reader.cursor.getColumnIndex("creditorName")));
        TextView dateView = holder.date;
        long scheduledDate = reader.cursor.getLong(reader.cursor.getColumnIndex("scheduledPaymentDate"));
        String statusText = null;
        Calendar calendar;
        if (scheduledDate != 0L) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(scheduledDate);
            calendar = DateUtils.truncateToDay(instance);
        } else {
            calendar = null;
        }
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY_WITHOUT_YEAR;
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        dateView.setText(calendar != null ? format.format(calendar.getTime()) : null);
        // announcementStatus holds an ApprovalState ordinal. A refusal date of 0 means no
        // deadline, which isActive and getAnnouncementStatusText treat as an open date condition.
        ApprovalState status = ApprovalState.values()[reader.cursor.getInt(reader.cursor.getColumnIndex("announcementStatus"))];
        long refusalUntil = reader.cursor.getLong(reader.cursor.getColumnIndex("refusalAllowedUntilDate"));
        Calendar refusalDeadline;
        if (refusalUntil != 0L) {
            refusalDeadline = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            refusalDeadline.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            refusalDeadline.setTimeInMillis(refusalDeadline.getTimeInMillis() + DateUtils.millisOffset);
            // Unlike the scheduled date, the deadline is not passed through
            // DateUtils.truncateToDay before it is compared with the current clock.
            refusalDeadline.setTimeInMillis(refusalUntil);
        } else {
            refusalDeadline = null;
        }
        String status_ = String.format("",
                context.getString(getAnnouncementStatusText(status, refusalDeadline)));
        if (status_ != null) {
            statusText = status_.toLowerCase(DutchTextFormatter.getLocale());
        }
        holder.period.setText(statusText);
        holder.amount.setText(reader.cursor.getString(reader.cursor.getColumnIndex("amountFormatted")));
        // Both flags are computed once and reused for the name colour, the strikethrough and the
        // amount colour.
        boolean active = isActive(status, refusalDeadline);
        boolean refused = isRefused(status);
        TextView nameView = holder.name;
        int colorRes;
        if (active) {
            colorRes = 2131100068;
        } else {
            colorRes = 2131100067;
        }
        nameView.setTextColor(ColorHelper.getColor(context, colorRes));
        // The flag is cleared as well as set, so a recycled view that was struck through for a
        // refused debit doesn't carry the line into the next row.
        holder.name.setPaintFlags(applyStrikeThrough(holder.name.getPaintFlags(), refused));
        // Resource 2131100081 applies only when the debit is neither active nor refused. A
        // REFUSED_BY_CLIENT row is refused, so it gets 2131100068, the same as an active one.
        holder.amount.setTextColor(ColorHelper.getColor(context,
                !active && !refused ? 2131100081 : 2131100068));
        return view;
    }

    /**
     * Active means status ACTIVE or NOT_REFUSABLE and, if a deadline exists, DateUtils.compare of
     * now against it returning 1. For example, NOT_REFUSABLE with no deadline is active, while
     * REFUSED_BY_SAS never is.
     */
    private static boolean isActive(ApprovalState status, Calendar refusalDeadline) {
        boolean statusMatches = ApprovalState.ACTIVE.equals(status) || ApprovalState.NOT_REFUSABLE.equals(status);
        boolean dateMatches;
        if (refusalDeadline != null) {
            // current time in Amsterdam, shifted by the app's time offset
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
            dateMatches = DateUtils.compare(now, refusalDeadline, true) == 1;
        } else {
            dateMatches = true;
        }
        return statusMatches && dateMatches;
    }

    /**
     * Exactly three statuses count as refused; ACTIVE, NOT_REFUSABLE and any others do not.
     */
    private static boolean isRefused(ApprovalState status) {
        return ApprovalState.REFUSED_BY_CLIENT.equals(status)
                || ApprovalState.REFUSED_BY_SAS.equals(status)
                || ApprovalState.NOT_ON_WHITELIST.equals(status);
    }

    /**
     * Inflates the payment row once and caches its five child views in a RowHolder tag. A recycled
     * view is returned as is and fully rebound by the caller, which is why every field is set on
     * each bind.
     */
    private View getPaymentRowView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(2131558629, parent, false);
            RowHolder holder = new RowHolder();
            holder.icon = (ImageView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_icon);
            holder.name = (TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_account_name);
            holder.date = (TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_date);
            holder.period = (TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_period);
            holder.amount = (TextView) convertView.findViewById(nl.snsbank.snsbankieren.R.id.list_amount);
            convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * AGENDED and AGENDED_ALL share one icon; every other AgendaMode gets the other.
     */
    private static int getPaymentStateIcon(AgendaMode state) {
        switch (state) {
            case AGENDED:
            case AGENDED_ALL:
                return 2131231253;
            default:
                return 2131231255;
        }
    }

    /**
     * Picks the status string. Refusal by client or by SAS share one text and NOT_ON_WHITELIST has
     * its own; statuses not listed fall back to a default. ACTIVE and NOT_REFUSABLE leave the
     * switch to check the deadline.
     */
    private static int getAnnouncementStatusText(ApprovalState status, Calendar refusalDeadline) {
        switch (status) {
            case ACTIVE:
            case NOT_REFUSABLE:
                break;
            case REFUSED_BY_CLIENT:
            case REFUSED_BY_SAS:
                return 2131886814;
            case NOT_ON_WHITELIST:
                return 2131886818;
            default:
                return 2131887759;
        }
        // If a deadline exists and compare of now against it returns -1, a separate text is used.
        // With no deadline or any other result, ACTIVE gives 2131886815.
        if (refusalDeadline != null) {
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            now.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            now.setTimeInMillis(now.getTimeInMillis() + DateUtils.millisOffset);
            if (DateUtils.compare(now, refusalDeadline, true) == -1) {
                return 2131887360;
            }
        }
        return 2131886815;
    }

    /**
     * Until header: a title, a subtitle carrying the date 30 days ahead, and a divider shown only
     * between the two.
     */
    private View getUntilHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            ScheduledHeaderHolder holder = new ScheduledHeaderHolder();
            View inflated = LayoutInflater.from(context).inflate(2131558628, parent, false);
            holder.title = (TextView) inflated.findViewById(nl.snsbank.snsbankieren.R.id.scheduledHeader);
            holder.divider = inflated.findViewById(nl.snsbank.snsbankieren.R.id.divider);
            holder.subtitle = (TextView) inflated.findViewById(nl.snsbank.snsbankieren.R.id.scheduledTransactionsHeader);
            inflated.setTag(holder);
            view = inflated;
        }
        ScheduledHeaderHolder holder = (ScheduledHeaderHolder) view.getTag();
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        boolean isBetalenLenen = accountFeature.equals(AccountFeature.BETALEN_LENEN);
        // parseBoolean is true only for "true" in any letter case; null or any other text counts
        // as having no scheduled payments.
        boolean hasScheduledPayments = Boolean.parseBoolean(
                reader.cursor.getString(reader.cursor.getColumnIndex("hasScheduledPayments")));
        holder.title.setText(getUntilHeaderTitle(isBetalenLenen));
        // The title shows when there are no scheduled payments or the feature is BETALEN_LENEN.
        // With scheduled payments on any other feature, only the subtitle remains.
        holder.title.setVisibility(!hasScheduledPayments || isBetalenLenen ? View.VISIBLE : View.GONE);
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                DutchTextFormatter.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
        // This clock keeps the DateUtils.millisOffset shift, and 30 days are added: an adjusted
        // now of 10 March yields 9 April.
        instance.add(Calendar.DAY_OF_MONTH, 30);
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY;
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String date = format.format(instance.getTime());
        String string = context.getString(2131886827, date);
        holder.subtitle.setText(string);
        holder.subtitle.setVisibility(hasScheduledPayments ? View.VISIBLE : View.GONE);
        // Reads back the visibilities just set, so this must stay after both setVisibility calls.
        // The divider appears only when title and subtitle are both shown.
        boolean bothVisible = holder.title.getVisibility() == View.VISIBLE
                && holder.subtitle.getVisibility() == View.VISIBLE;
        holder.divider.setVisibility(bothVisible ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Truth table over the two extras flags. Both true gives 2131886820. Primary true alone gives
     * 2131886821. Secondary true alone keeps 2131886824. Both false gives 2131886823 for
     * BETALEN_LENEN, else 2131886822.
     */
    private String getUntilHeaderTitle(boolean isBetalenLenen) {
        boolean primaryFlag = readPrimaryExtraFlag();
        int textRes = 2131886824;
        if (primaryFlag) {
            textRes = readSecondaryExtraFlag() ? 2131886820 : 2131886821;
        } else if (!readSecondaryExtraFlag()) {
            if (isBetalenLenen) {
                textRes = 2131886823;
            } else {
                textRes = 2131886822;
            }
        }
        String string = context.getString(textRes);
        // The chosen title is always followed by string 2131886826.
        return new StringBuilder().append(string).append(context.getString(2131886826)).toString();
    }

    /**
     * After header: one title holding the date 30 days ahead on the offset-shifted clock, built
     * the same way as the until-header subtitle.
     */
    private View getAfterHeaderView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            HeaderHolder holder = new HeaderHolder();
            View inflated = LayoutInflater.from(context).inflate(2131558612, parent, false);
            holder.title = (TextView) inflated.findViewById(nl.snsbank.snsbankieren.R.id.list_view_generic_header);
            inflated.setTag(holder);
            view = inflated;
        }
        HeaderHolder holder = (HeaderHolder) view.getTag();
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
        instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
        instance.add(Calendar.DAY_OF_MONTH, 30);
        DateUtils.FormatPattern pattern = DateUtils.FormatPattern.PRETTY;
        DateFormat format = new SimpleDateFormat(pattern.toString(), DutchTextFormatter.getLocale());
        format.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
        String date = format.format(instance.getTime());
        String string = context.getString(2131886811, date);
        holder.title.setText(string);
        return view;
    }

    /**
     * Copies one row into a new RecurringPayment. Each date column of 0 becomes null; otherwise it
     * becomes an Amsterdam calendar passed through DateUtils.truncateToDay.
     */
    public final RecurringPayment getPayment(int position) {
        CursorWrapper reader = newCursorReader();
        Cursor cursor = reader.cursor;
        cursor.moveToPosition(position);
        int creditAccountRef = reader.cursor.getInt(reader.cursor.getColumnIndex("creditAccountRef"));
        String creditorName = reader.cursor.getString(reader.cursor.getColumnIndex("creditorName"));
        String creditAccountNumber = reader.cursor.getString(reader.cursor.getColumnIndex("creditAccountNumber"));
        String amountString = reader.cursor.getString(reader.cursor.getColumnIndex("amount"));
        // A null or blank amount becomes null rather than reaching the BigDecimal constructor. Any
        // other text that is not a number still throws NumberFormatException.
        BigDecimal amount = amountString != null && amountString.trim().length() != 0
                ? new BigDecimal(amountString) : null;
        int referenceNumber = reader.cursor.getInt(reader.cursor.getColumnIndex("referenceNumber"));
        // The period column is read as an ordinal, as in the recurring row view.
        SubscriptionPeriod period = SubscriptionPeriod.values()[reader.cursor.getInt(reader.cursor.getColumnIndex("period"))];
        int debitAccountRef = reader.cursor.getInt(reader.cursor.getColumnIndex("debitAccountRef"));
        long start = reader.cursor.getLong(reader.cursor.getColumnIndex("startDate"));
        Calendar startDate;
        if (start == 0L) {
            startDate = null;
        } else {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(start);
            startDate = DateUtils.truncateToDay(instance);
        }
        long end = reader.cursor.getLong(reader.cursor.getColumnIndex("endDate"));
        Calendar endDate;
        if (end != 0L) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(end);
            endDate = DateUtils.truncateToDay(instance);
        } else {
            endDate = null;
        }
        long latestExecution = reader.cursor.getLong(reader.cursor.getColumnIndex("latestExecutionDate"));
        Calendar latestExecutionDate;
        if (latestExecution != 0L) {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(latestExecution);
            latestExecutionDate = DateUtils.truncateToDay(instance);
        } else {
            latestExecutionDate = null;
        }
        long nextScheduled = reader.cursor.getLong(reader.cursor.getColumnIndex("nextScheduledDate"));
        Calendar nextScheduledDate;
        if (nextScheduled == 0L) {
            nextScheduledDate = null;
        } else {
            Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"),
                    DutchTextFormatter.getLocale());
            instance.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            instance.setTimeInMillis(instance.getTimeInMillis() + DateUtils.millisOffset);
            instance.setTimeInMillis(nextScheduled);
            nextScheduledDate = DateUtils.truncateToDay(instance);
        }
        // Stored as text, so only "true" in any letter case yields an internal creditor.
        boolean creditorIsInternal = Boolean.parseBoolean(
                reader.cursor.getString(reader.cursor.getColumnIndex("creditorIsInternal")));
        String info = reader.cursor.getString(reader.cursor.getColumnIndex("info"));
        RecurringPayment payment = new RecurringPayment();
        payment.referenceNumber = referenceNumber;
        payment.creditorInternal = creditorIsInternal;
        payment.creditAccountRef = creditAccountRef;
        payment.creditorName = creditorName;
        payment.creditAccountNumber = creditAccountNumber;
        payment.amount = amount;
        payment.period = period;
        payment.debitAccountRef = debitAccountRef;
        payment.startDate = startDate;
        payment.endDate = endDate;
        payment.latestExecutionDate = latestExecutionDate;
        payment.nextScheduledDate = nextScheduledDate;
        payment.info = info;
        return payment;
    }

    /**
     * Returns the raw text of one column at the position; the sequence number and transaction id
     * getters below follow the same pattern.
     */
    public final String getSetNumber(int position) {
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        return reader.cursor.getString(reader.cursor.getColumnIndex("setNumber"));
    }

    public final String getSequenceNumber(int position) {
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        return reader.cursor.getString(reader.cursor.getColumnIndex("sequenceNumber"));
    }

    public final String getTransactionId(int position) {
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        return reader.cursor.getString(reader.cursor.getColumnIndex("transactionId"));
    }

    /**
     * True for either header kind, using the same probes getItemViewType applies.
     */
    public final boolean isHeader(int position) {
        return isUntilHeader(position) || isAfterHeader(position);
    }

    private boolean isUntilHeader(int position) {
        return matchesHeaderType(position, HeaderType.UNTIL);
    }

    private boolean isAfterHeader(int position) {
        return matchesHeaderType(position, HeaderType.AFTER);
    }

    /**
     * A header row is one whose cursor has no scheduledPaymentType column. Only then is its
     * headerType value compared with the requested type.
     */
    private boolean matchesHeaderType(int position, HeaderType headerType) {
        CursorWrapper reader = newCursorReader();
        // The cursor is moved first, so the column check below is made at this position.
        reader.cursor.moveToPosition(position);
        // header rows have no payment type column
        if (ArrayHelper.contains(reader.cursor.getColumnNames(), "scheduledPaymentType")) {
            return false;
        }
        return headerType == (HeaderType) reader.getEnum("headerType", HeaderType.class);
    }

    public final boolean isRecurringPayment(int position) {
        return matchesPaymentType(position, ScheduledPaymentType.RECURRING);
    }

    public final boolean isScheduledPayment(int position) {
        return matchesPaymentType(position, ScheduledPaymentType.SCHEDULED);
    }

    /**
     * A cursor without a scheduledPaymentType column never matches. Otherwise the stored ordinal
     * is compared; for example, 1 is RECURRING, so isRecurringPayment is true.
     */
    private boolean matchesPaymentType(int position, ScheduledPaymentType paymentType) {
        CursorWrapper reader = newCursorReader();
        reader.cursor.moveToPosition(position);
        boolean hasType = ArrayHelper.contains(reader.cursor.getColumnNames(), "scheduledPaymentType");
        boolean matches = false;
        if (hasType) {
            ScheduledPaymentType rowType = ScheduledPaymentType.values()[reader.cursor.getInt(reader.cursor.getColumnIndex("scheduledPaymentType"))];
            matches = paymentType.equals(rowType);
        }
        return matches;
    }

    /**
     * Each call wraps the same shared cursor, which is why every caller moves it before reading.
     */
    private CursorWrapper newCursorReader() {
        return new CursorWrapper(getCursor());
    }

    // decodes a string stored as an encrypted char array
    private static void decrypt(int offset, char[] data, Object[] result) {
        String decoded;
        // StringDecoder.position and step are shared static fields, so the whole decode runs under
        // StringDecoder.LOCK; otherwise concurrent calls would clash over the loop index.
        synchronized (StringDecoder.LOCK) {
            char[] chars = StringDecoder.expand(decryptionKey, data, offset);
            StringDecoder.position = 4;
            // The first four chars act as a key. Each later char i is XORed with chars[i % 4] and
            // with (i - 4) * decryptionKey, then cut to 16 bits by the char cast; for example,
            // char 5 uses chars[1] and 1 × key.
            while (StringDecoder.position < chars.length) {
                StringDecoder.step = StringDecoder.position - 4;
                chars[StringDecoder.position] = (char) (chars[StringDecoder.position] ^ chars[StringDecoder.position % 4]
                        ^ StringDecoder.step * decryptionKey);
                StringDecoder.position++;
            }
            // The four key chars are left out; the string is built only from the decoded rest.
            decoded = new String(chars, 4, chars.length - 4);
        }
        result[0] = decoded;
    }

    /**
     * Changes only STRIKE_THRU_TEXT_FLAG in the given flags and keeps every other bit.
     */
    private static int applyStrikeThrough(int paintFlags, boolean strikeThrough) {
        if (!strikeThrough) {
            return paintFlags & ~Paint.STRIKE_THRU_TEXT_FLAG;
        }
        return paintFlags | Paint.STRIKE_THRU_TEXT_FLAG;
    }

    /**
     * Package-visible and called from the static initializer, ahead of the DEFAULT_PERIOD
     * assignment.
     */
    static void initDecryptionKey() {
        decryptionKey = 9219474532511889055L;
    }

    /**
     * Holds the after-header title view in that header's tag.
     */
    static final class HeaderHolder {
        TextView title;

        private HeaderHolder() {}
    }

    /**
     * Holds the until header's title, subtitle and divider, so a recycled header needs no lookups.
     */
    static final class ScheduledHeaderHolder {
        TextView subtitle;
        View divider;
        TextView title;

        private ScheduledHeaderHolder() {}
    }

    /**
     * Values read from the headerType column by matchesHeaderType.
     */
    public enum HeaderType {
        UNTIL,
        AFTER
    }

    /**
     * The ordinals serve as view type numbers, so each must stay below getViewTypeCount.
     */
    enum ItemType {
        UNTIL_HEADER_ITEM,
        AFTER_HEADER_ITEM,
        RECURRING_PAYMENT_ITEM,
        SCHEDULED_PAYMENT_ITEM,
        DIRECT_DEBIT_PAYMENT_ITEM
    }

    /**
     * Shared by all three payment kinds; the period view shows the period label, or the status
     * text for direct debits.
     */
    static final class RowHolder {
        TextView date;
        ImageView icon;
        TextView period;
        TextView name;
        TextView amount;

        private RowHolder() {}
    }

    /**
     * Ordinals stored in the scheduledPaymentType column. Only SCHEDULED and RECURRING are tested,
     * so DIRECT_DEBIT_ANNOUNCEMENT rows reach the direct-debit view by elimination.
     */
    public enum ScheduledPaymentType {
        SCHEDULED,
        RECURRING,
        DIRECT_DEBIT_ANNOUNCEMENT
    }
}
