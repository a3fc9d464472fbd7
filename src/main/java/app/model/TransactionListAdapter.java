/*
 * Builds list rows for payment request transactions, each showing the creditor name, the credit
 * account number and the formatted amount. getView moves the list cursor to the requested row,
 * inflates a new row or reuses a recycled one through the ViewHolder in its tag, and then fills
 * each field from the current row. The amount color is picked from the formatted text itself
 * rather than from a numeric column.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * Adapter for a list of payment request transactions.
 */
public final class TransactionListAdapter extends ContextListAdapter {

    /**
     * Constructs an adapter.
     * @param context The context.
     */
    public TransactionListAdapter(Context context) {
        super(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // The cursor is shared by all rows, so it must be moved to this row before any column is
        // read.
        CursorHolder row = new CursorHolder(getListCursor());
        row.cursor.moveToPosition(position);

        // Set up view holder object.
        View view;
        TransactionListAdapter.ViewHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    2131558623, parent, false);

            holder = new TransactionListAdapter.ViewHolder();
            holder.container = (RelativeLayout) view.findViewById(
            		R.id.payment_request_transaction_item_container);
            holder.name = (TextView) view.findViewById(
            		R.id.payment_request_transaction_item_name);
            holder.accountNumber = (TextView) view.findViewById(
            		R.id.payment_request_transaction_item_account_number);
            holder.amount = (TextView) view.findViewById(
            		R.id.payment_request_transaction_item_amount);

            view.setTag(holder);
        } else {
            view = convertView;
        }

        holder = (TransactionListAdapter.ViewHolder) view.getTag();

        // Set on every bind, so reused rows stay focusable.
        holder.container.setFocusable(true);
        
        String creditorName = row.cursor.getString(row.cursor.getColumnIndex(
                "creditorName"));
        holder.name.setText(creditorName);

        String accountNumber = row.cursor.getString(row.cursor.getColumnIndex(
        		"creditAccountNumber"));
        holder.accountNumber.setText(accountNumber);
        holder.accountNumber.setVisibility(View.VISIBLE);

        String amountFormatted = row.cursor.getString(row.cursor.getColumnIndex(
        		"amountFormatted"));
        holder.amount.setText(amountFormatted);
        // Example: a formatted amount such as -12,50 contains a minus sign and takes the first
        // color id. A null amount, or one without a minus, takes the second.
        int amountColor;
        // Negative amounts get a different color.
        amountColor = amountFormatted != null && amountFormatted.contains("-") ? 2131100081 : 2131100067;
        holder.amount.setTextColor(ColorHelper.getColor(context, amountColor));

        return view;
    }

    /**
     * Holder of the row's views.
     */
    static final class ViewHolder {
        RelativeLayout container;
        TextView name;
        TextView accountNumber;
        TextView amount;
    }

}
