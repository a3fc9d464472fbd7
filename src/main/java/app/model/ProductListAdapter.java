/*
 * Builds list rows for products from a cursor and picks each row's icon and subtitle from the
 * productType column. getView moves the cursor to the requested row, inflates a row through the
 * Activity's inflater or reuses the recycled view with its ViewHolder, and fills the title from
 * productName. Only the INFORMATIE type shows a subtitle, read from productSubtitle. That type
 * also has its text container re-laid out with wrap-content size and no gravity.
 */
package app.model;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

/**
 * Adapter for a list of products.
 */
public final class ProductListAdapter extends CursorRowAdapter {

    private LinearLayout textContainer;
    private Context context;

    /**
     * Constructs an adapter.
     * @param context The context.
     * @param cursor The cursor for querying products.
     */
    public ProductListAdapter(Context context, Cursor cursor) {
        super(context, 2131558615, cursor,
                new String[] {
                    "productType", 
                    "productName"
                }, new int[] {
                    R.id.view_header
                }, 0);
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Position the cursor, using the row to copy to the view.
        CursorHolder row = new CursorHolder(getRowCursor());
        row.cursor.moveToPosition(position);

        View view;
        ViewHolder holder;
        if (convertView == null) {
            // The context must be an Activity, since it is cast to one to get its layout inflater.
            view = ((Activity) context).getLayoutInflater()
                    .inflate(2131558615, parent, false);
            textContainer = (LinearLayout) view.
                    findViewById(R.id.view_signup_list_text_linearLayout);
            holder = new ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.view_signup_list_title);
            holder.subtitle = (TextView) view.findViewById(R.id.view_signup_list_subtitle);
            holder.icon = (ImageView) view.findViewById(R.id.list_icon);
            view.setTag(holder);
        } else {
            view = convertView;
        }

        holder = (ViewHolder) view.getTag();

        String title  = row.cursor.getString(row.cursor.getColumnIndex(
                "productName"));
        holder.title.setText(title);
        // Hidden first on every bind, so a recycled row that last showed an INFORMATIE product
        // does not keep its subtitle for another type.
        holder.subtitle.setVisibility(View.GONE);
        // The type check calls equals on the column value, so productType must not be null. Each
        // branch sets an icon, so a recycled row never keeps a stale one.
        if (row.cursor.getString(row.cursor.getColumnIndex(
                "productType")).
                equals(ProductType.BETALEN.value)) {
        	holder.icon
            .setImageResource(2131231176);
        } else if (row.cursor.getString(row.cursor.getColumnIndex(
                "productType")).
                equals(ProductType.SPAREN.value)) {
        	holder.icon
            .setImageResource(2131231180);
        } else if (row.cursor.getString(row.cursor.getColumnIndex(
                "productType")).
                equals("INFORMATIE")) {
        	holder.icon
            .setImageResource(2131231204);
        	// Only for INFORMATIE rows, replaces the text container's layout params with
        	// wrap-content width and height and no gravity.
        	LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
        			LinearLayout.LayoutParams.WRAP_CONTENT,
        			LinearLayout.LayoutParams.WRAP_CONTENT);
        	lp.gravity = Gravity.NO_GRAVITY;
        	((LinearLayout) view.findViewById(R.id.view_signup_list_text_linearLayout))
        			.setLayoutParams(lp);
        	holder.subtitle.setVisibility(View.VISIBLE);
        	
        	String subtitle  = row.cursor.getString(row.cursor.getColumnIndex(
                    "productSubtitle"));
            holder.subtitle.setText(subtitle);
        } else{
        	holder.icon
            .setImageResource(2131231181);
        }
        
        

        return view;
    }

    /**
     * Holder of the row's views.
     */
    static final class ViewHolder {
        /** The product title. */
        public TextView title;
        /** The product subtitle. */
        public TextView subtitle;
        /** The product icon. */
        public ImageView icon;
    }

}
