/*
 * Binds each row of a category cursor to a list item showing the category name, its formatted
 * amount, an indicator image, an optional icon and a two-part horizontal bar. getView moves the
 * cursor returned by read() to the requested position. It then reuses or builds a ViewHolder
 * cached in the view's tag, parses the string columns amount and maxAmount as BigDecimal values,
 * and uses them to weight the two bar segments. The hideIcon flag, fixed at construction, decides
 * whether the icon comes from the shortName column or is hidden.
 */
package app.model;

import java.math.BigDecimal;

import nl.snsbank.snsbankieren.R;

public final class CategoryAmountAdapter extends Subset {
    private android.content.Context context;
    private boolean hideIcon;

    public CategoryAmountAdapter(android.content.Context context, android.database.Cursor cursor, boolean hideIcon) {
        // The six column names and three view ids go to the Subset constructor. getView reads
        // categoryName, categoryId, amount, maxAmount and also shortName directly by column name,
        // so those columns must exist in the cursor.
        super(context, 2131558634, cursor, new String[]{"categoryName", "categoryId", "amount", "maxAmount", "historicAmount", "maxHistoricAmount"}, new int[]{R.id.list_text_1, R.id.list_text_2, R.id.list_text_value}, 0);
        this.context = context;
        this.hideIcon = hideIcon;
    }

    @Override
    public final android.view.View getView(int i, android.view.View view, android.view.ViewGroup viewGroup) {
        android.database.Cursor cursor = read();
        CursorWrapper cursorWrapper = new CursorWrapper(cursor);
        // The wrapper holds the same cursor, so this single move positions every column read below
        // on row i.
        cursorWrapper.cursor.moveToPosition(i);
        if (view == null) {
            view = android.view.LayoutInflater.from(this.context).inflate(2131558634, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder((byte) 0);
            viewHolder.name = (android.widget.TextView) view.findViewById(R.id.list_text_1);
            viewHolder.amount = (android.widget.TextView) view.findViewById(R.id.list_text_value);
            viewHolder.icon = (android.widget.ImageView) view.findViewById(R.id.list_icon);
            viewHolder.graphBar = view.findViewById(R.id.list_graph);
            viewHolder.graphBarColoured = view.findViewById(R.id.list_graph_coloured);
            viewHolder.indicator = (android.widget.ImageView) view.findViewById(R.id.list_indicator);
            view.setTag(viewHolder);
        }
        ViewHolder viewHolder2 = (ViewHolder) view.getTag();
        viewHolder2.name.setText(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("categoryName")));
        // Both values arrive as strings and are parsed here, so a null or non-numeric string in
        // either column makes the BigDecimal constructor throw.
        BigDecimal bigDecimal2 = new BigDecimal(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("amount")));
        BigDecimal bigDecimal = new BigDecimal(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("maxAmount")));
        viewHolder2.amount.setText(DutchTextFormatter.formatAmount(bigDecimal2, true, true));
        // Only categoryId 0 shows the indicator.
        if (cursorWrapper.cursor.getInt(cursorWrapper.cursor.getColumnIndex("categoryId")) == 0) {
            viewHolder2.indicator.setVisibility(android.view.View.VISIBLE);
        } else {
            viewHolder2.indicator.setVisibility(android.view.View.GONE);
        }
        // The bar is split into the spent part and the remainder up to the maximum
        android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) viewHolder2.graphBar.getLayoutParams();
        // Example: maxAmount 100 and amount 30 give this segment weight 70 and the coloured
        // segment weight 30, a 70:30 split. Math.abs keeps both weights non-negative when the
        // amount exceeds the maximum or is negative.
        layoutParams.weight = Math.abs(bigDecimal.subtract(bigDecimal2).floatValue());
        viewHolder2.graphBar.setLayoutParams(layoutParams);
        android.widget.LinearLayout.LayoutParams layoutParams2 = (android.widget.LinearLayout.LayoutParams) viewHolder2.graphBarColoured.getLayoutParams();
        layoutParams2.weight = Math.abs(bigDecimal2.floatValue());
        viewHolder2.graphBarColoured.setLayoutParams(layoutParams2);
        if (!this.hideIcon) {
            // The icon resource is chosen by AccountIconResolver.getCategoryIcon from the row's
            // shortName string.
            viewHolder2.icon.setImageResource(AccountIconResolver.getCategoryIcon(cursorWrapper.cursor.getString(cursorWrapper.cursor.getColumnIndex("shortName"))));
            viewHolder2.icon.setVisibility(android.view.View.VISIBLE);
        } else {
            // INVISIBLE with a width of 0 means the hidden icon takes no horizontal space. The
            // new params are RelativeLayout params, so the icon's parent must be a RelativeLayout.
            viewHolder2.icon.setVisibility(android.view.View.INVISIBLE);
            viewHolder2.icon.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(0, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    /**
     * Caches the six child views found once per inflated row, so a recycled row is rebound without
     * repeating findViewById.
     */
    static final class ViewHolder {
        android.view.View graphBar;
        android.widget.TextView amount;
        android.widget.ImageView indicator;
        android.view.View graphBarColoured;
        android.widget.ImageView icon;
        android.widget.TextView name;

        private ViewHolder() {
        }

        /**
         * The byte argument is ignored; this constructor only lets the outer class reach the
         * private one.
         */
        ViewHolder(byte b) {
            this();
        }
    }
}
