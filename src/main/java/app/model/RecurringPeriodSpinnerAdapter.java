/*
 * Feeds a spinner with SubscriptionPeriod constants, each shown with the label at the same index
 * in a string-array resource. When exclusions is set, the constructor trims periods and labels
 * alike at the front. Every row, closed or drop-down, is inflated fresh through createRow.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Arrays;
import nl.snsbank.snsbankieren.R;

public final class RecurringPeriodSpinnerAdapter extends ArrayAdapter<SubscriptionPeriod> {
    private LayoutInflater inflater;
    private String[] labels;

    public RecurringPeriodSpinnerAdapter(Context context, boolean exclusions) {
        super(context, R.layout.spinner_row_recurring_payment_period, R.id.spinner_row_recurring_payment_period_item, periodsFor(exclusions));
        // The literal is the name of the layout inflater system service.
        this.inflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
        String[] labels = getContext().getResources().getStringArray(R.array.app_array_recurringpayment_period);
        // For example, labels [A, B, C] become [B, C] with exclusions, matching periodsFor
        // dropping the first period.
        this.labels = exclusions ? Arrays.copyOfRange(labels, 1, labels.length) : labels;
    }

    // All periods except the last one, and also without the first one when exclusions is set.
    private static SubscriptionPeriod[] periodsFor(boolean exclusions) {
        SubscriptionPeriod[] values = SubscriptionPeriod.values();
        // For example, five constants keep indices 0 to 3 here, and exclusions then leaves 1 to 3.
        SubscriptionPeriod[] values2 = Arrays.copyOfRange(values, 0, values.length - 1);
        return exclusions ? (SubscriptionPeriod[]) Arrays.copyOfRange(values2, 1, values2.length) : values2;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, true);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createRow(position, parent, false);
    }

    private View createRow(int position, ViewGroup parent, boolean isSelected) {
        View vi = this.inflater.inflate(R.layout.spinner_row_recurring_payment_period, parent, false);
        TextView tvTitle = (TextView) vi.findViewById(R.id.spinner_row_recurring_payment_period_item);
        // If the label array is shorter than the period list, the row keeps the layout's default
        // text.
        if (position < this.labels.length) {
            tvTitle.setText(this.labels[position]);
        }
        // Only the closed spinner view, requested through getView, loses its padding; drop-down
        // rows keep the layout's padding.
        if (isSelected) {
            LinearLayout layout = (LinearLayout) vi.findViewById(R.id.spinner_row_recurring_payment_period_layout);
            layout.setPadding(0, 0, 0, 0);
        }
        return vi;
    }
}
