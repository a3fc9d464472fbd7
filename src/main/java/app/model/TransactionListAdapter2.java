/*
 * Lists appointments with counterparty name, formatted amount and a checkbox that is ticked while
 * excludedOn is null. The amount color resource is chosen once at construction from the Direction.
 * Each row's click goes to CountClickListener with the holder and the appointment.
 * toggleCancellationDate flips excludedOn between null and the adjusted current time, and the
 * checkbox reflects this on the next bind.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;

/**
 * Lists appointments. onBindViewHolder binds a row, getItemCount returns the item count, and
 * onCreateViewHolder creates the holder.
 */
public final class TransactionListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Holds a color resource id, not a color value, and it is resolved on every bind.
     */
    private int colorRes;
    private Direction direction;
    public List<Appointment> items;

    public TransactionListAdapter2(Context context, List<Appointment> items, Direction direction) {
        this.context = context;
        this.items = items;
        this.direction = direction;
        // Calling equals on INCOME keeps a null direction from throwing; null then gets the
        // dialog_toolbar color like any other non-income value.
        this.colorRes = Direction.INCOME.equals(direction) ? R.color.pfappcolor : R.color.dialog_toolbar;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        Appointment appointment = this.items.get(position);
        // amount must be non-null.
        BigDecimal amount = appointment.amount.value;
        String valueOnly = PhoneNumbers.normalize(DutchTextFormatter.formatAmount(amount, true, true));
        holder.descriptionView.setText(appointment.counterpartyName);
        holder.amountView.setText(valueOnly);
        holder.amountView.setTextColor(BaseDexClassLoader.write(this.context, this.colorRes));
        // Checked means not excluded, i.e. excludedOn is null.
        holder.checkBox.setChecked(appointment.excludedOn == null);
        // The listener is rebuilt on each bind so it carries the appointment now at this position,
        // not one from an earlier bind of a recycled row.
        holder.itemView.setOnClickListener(new CountClickListener(holder, appointment));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // Clears the cancellation date if set, otherwise sets it to the current time.
    static void toggleCancellationDate(Appointment appointment) {
        Calendar calendar;
        if (appointment.excludedOn != null) {
            // Null marks the appointment as included again, which shows as a ticked checkbox when
            // the row is next bound.
            calendar = null;
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // DateUtils.millisOffset is added to the current instant before it is stored.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
        }
        appointment.excludedOn = calendar;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.appointment_row, parent, false);
        return new TransactionViewHolder(view);
    }

    public final class TransactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that only holds the view holder reach the adapter that created it.
         */
        final TransactionListAdapter2 outer = TransactionListAdapter2.this;
        TextView amountView;
        CheckBox checkBox;
        TextView descriptionView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in appointment_row; a missing one leaves its field null, and
            // onBindViewHolder then throws.
            this.descriptionView = (TextView) itemView.findViewById(R.id.transactions_description);
            this.amountView = (TextView) itemView.findViewById(R.id.transactions_amount);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
