package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import nl.snsbank.snsbankieren.R;
import app.model.BaseDexClassLoader;
import app.model.UncaughtExceptionHandler;

/**
 * Lists appointments. write binds a row, read returns the item count, and
 * RemoteActionCompatParcelizer creates the holder.
 */
public final class TransactionListAdapter2 extends UncaughtExceptionHandler.Application {
    private final Context context;
    private int colorRes;
    private Direction direction;
    public List<Appointment> items;

    public TransactionListAdapter2(Context context, List<Appointment> items, Direction direction) {
        this.context = context;
        this.items = items;
        this.direction = direction;
        // Only INCOME gets pfappcolor. Any other direction, including null, gets dialog_toolbar.
        this.colorRes = Direction.INCOME.equals(direction) ? R.color.pfappcolor : R.color.dialog_toolbar;
    }

    @Override
    public final void write(UncaughtExceptionHandler.DialogInterface viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        Appointment appointment = this.items.get(position);
        // Despite its name, this holds the payment route's account number. paymentRoute must be
        // non-null.
        String amount = appointment.paymentRoute.accountNumber;
        String valueOnly = PhoneNumbers.normalize(DutchTextFormatter.formatAmount(amount, true, true));
        holder.descriptionView.setText(appointment.description);
        holder.amountView.setText(valueOnly);
        holder.amountView.setTextColor(BaseDexClassLoader.write(this.context, this.colorRes));
        // Checked means not cancelled, i.e. cancellationDate is null.
        holder.checkBox.setChecked(appointment.cancellationDate == null);
        // A new listener is attached on each bind, so it always captures the currently bound
        // appointment.
        holder.ComponentActivity$2.setOnClickListener(new CountClickListener(holder, appointment));
    }

    @Override
    public final int read() {
        return this.items.size();
    }

    // Clears the cancellation date if set, otherwise sets it to the current time.
    static void toggleCancellationDate(Appointment appointment) {
        Calendar calendar;
        if (appointment.cancellationDate != null) {
            // Clearing the date makes the appointment count as active again.
            calendar = null;
        } else {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Amsterdam"), DutchTextFormatter.getLocale());
            calendar.setTimeZone(TimeZone.getTimeZone("Europe/Amsterdam"));
            // DateUtils.millisOffset is added to the current instant before it is stored.
            calendar.setTimeInMillis(calendar.getTimeInMillis() + DateUtils.millisOffset);
        }
        appointment.cancellationDate = calendar;
    }

    @Override
    public final UncaughtExceptionHandler.DialogInterface RemoteActionCompatParcelizer(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.appointment_row, parent, false);
        return new TransactionViewHolder(view);
    }

    public final class TransactionViewHolder extends UncaughtExceptionHandler.DialogInterface {
        TextView amountView;
        CheckBox checkBox;
        TextView descriptionView;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            this.descriptionView = (TextView) itemView.findViewById(R.id.transactions_description);
            this.amountView = (TextView) itemView.findViewById(R.id.transactions_amount);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }
}
