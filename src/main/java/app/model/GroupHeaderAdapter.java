/*
 * Builds list rows for payment request groups from a cursor, showing each group's description,
 * transaction summary and formatted amount. getView moves the shared cursor to the requested row
 * and inflates or reuses a row through ViewHolder. It then checks this row's status and the
 * previous row's status to decide whether to show the section header. After peeking backwards it
 * must return the cursor to the row, because every later read in getView takes its values from the
 * current row.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * Adapter for payment request groups.
 * A header is shown above the first inactive group that follows active groups.
 */
public final class GroupHeaderAdapter extends CursorRowAdapter {

    /**
     * Used to inflate rows and to resolve strings in getView.
     */
    private Context context;

    /**
     * Adapter construction.
     * @param context The context
     */
    public GroupHeaderAdapter(Context context) {
        super(context, 2131558622, null, new String[] {}, 
                new int[] {}, 0);
        this.context = context;
    }
    /**
     * Keeps the row's child views in the view tag, so a recycled row skips the findViewById
     * lookups.
     */
    public static final class ViewHolder {
        LinearLayout header;
        TextView name;
        TextView transactions;
        TextView amount;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        CursorHolder row = new CursorHolder(getRowCursor());
        row.cursor.moveToPosition(position);

        View view;
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(2131558622,
                    parent, false);
            holder.header = (LinearLayout) view.findViewById
                    (R.id.payment_request_header);
            holder.name = (TextView) view.findViewById(R.id.payment_request_name);
            holder.transactions = (TextView) view.findViewById(R.id.payment_request_nro_transactions);
            holder.amount = (TextView) view.findViewById(R.id.payment_request_amount);
            view.setTag(holder);
        } else {
            view = convertView;
        }

        holder = (ViewHolder) view.getTag();

        AccountStatus groupStatus = row.getEnum("status", 
        		AccountStatus.class);
        int prevPos = row.cursor.getPosition();
        // Show the header for an inactive group that is first or follows an active group.
        boolean showHeader;
        if (groupStatus == AccountStatus.ACTIVE) {
            showHeader = false;
        } else {
            // Example: with statuses ACTIVE, ACTIVE, X, Y, where X and Y are not ACTIVE, only
            // position 2 shows a header. At position 0 moveToPrevious fails, so a non-ACTIVE first
            // row keeps its header.
            showHeader = true;
            // Moving back changes the shared cursor. The restore below brings it back, including
            // from the before-first position reached when this is row 0.
            if (row.cursor.moveToPrevious()) {
                AccountStatus previousGroupStatus = row.getEnum(
                		"status", AccountStatus.class);
                if (previousGroupStatus != AccountStatus.ACTIVE) {
                    showHeader = false;
                }
            }
        }
        // Restore the cursor position.
        row.cursor.moveToPosition(prevPos);
        if (showHeader) {
            holder.header.setVisibility(View.VISIBLE);
        } else {
            holder.header.setVisibility(View.GONE);
        }
        // Cleared on every bind, so a reused row keeps no listener on its header.
        holder.header.setOnClickListener(null);
        String groupText = row.cursor.getString(row.cursor.getColumnIndex
                ("description"));
        holder.name.setText(groupText);
            
        String nrTransactionsFormatted = context.getString(
        		2131886606, 
                Integer.toString(row.cursor.getInt(row.cursor.getColumnIndex(
                		"nroTransactions"))), row.cursor.getString(
                		row.cursor.getColumnIndex("accountName")));
        holder.transactions.setText(nrTransactionsFormatted);
        // The count line shows only for ACTIVE groups with a non-negative nroTransactions.
        // Otherwise it is hidden, even though its text was already set.
        if (row.cursor.getInt(row.cursor.getColumnIndex(
        		"nroTransactions")) >= 0 &&
                row.getEnum("status", 
                		AccountStatus.class) == AccountStatus.ACTIVE) {
            holder.transactions.setVisibility(View.VISIBLE);
        } else {
            holder.transactions.setVisibility(View.GONE);
        }

        // Set amount.
        holder.amount.setText(row.cursor.getString(
        		row.cursor.getColumnIndex("amountFormatted")));
        AccountStatus rowStatus = row.getEnum("status", 
        		AccountStatus.class);
        boolean rowActive;
        if (rowStatus == AccountStatus.ACTIVE) {
            rowActive = true;
        } else {
            rowActive = false;
        }
        // The third argument is true when the row's status is anything other than ACTIVE.
        ViewAlpha.applyTextAlpha(context, holder.amount,  !rowActive);
        return view;
    }

}
