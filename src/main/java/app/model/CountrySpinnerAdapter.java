/*
 * Feeds a country spinner from a cursor where position 0 is a header row and each later position
 * shows the countryName at the same cursor index. The header's text, and whether its subtitle
 * shows, depend on withSubtitle. getView builds or reuses a row tagged with a ViewHolder.
 * getDropDownView builds the header row on its own and hands every other row to getView.
 */
package app.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.snsbank.snsbankieren.R;

public final class CountrySpinnerAdapter extends BaseCursorAdapter {
    /**
     * Read on each bind, so changing it affects rows drawn afterwards, not rows already on screen.
     */
    public boolean withSubtitle;
    private Context context;

    public CountrySpinnerAdapter(Context mContext, boolean withSubTitle) {
        super(mContext, 2131558696, null, new String[0], new int[0], 0);
        this.context = mContext;
        this.withSubtitle = withSubTitle;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view with no tag is treated like no view at all and a new row is inflated, so
        // only rows built here are reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(2131558691, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.spinner_row_crs_country_name);
            holder.subtitle = (TextView) convertView.findViewById(R.id.spinner_row_crs_country_sub);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        boolean isHeader = CountrySpinnerAdapter.isHeaderPosition(position);
        if (isHeader) {
            if(withSubtitle){
                holder.name.setText(2131886955);
                holder.subtitle.setVisibility(View.VISIBLE);
            }else{
                holder.name.setText(2131886953);
                holder.subtitle.setVisibility(View.GONE);
            }
        }
        else {
            // The position is used as the cursor index with no offset for the header, so cursor
            // row 0 is not shown as a country by this adapter.
            CursorWrapper wrapper = new CursorWrapper(getDataCursor());
            wrapper.cursor.moveToPosition(position);
            String countryName = wrapper.cursor.getString(wrapper.cursor.getColumnIndex("countryName"));
            holder.name.setText(countryName);
            // Hidden explicitly because a reused row may have been the header with its subtitle
            // visible.
            holder.subtitle.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View rowView;
        if (CountrySpinnerAdapter.isHeaderPosition(position)) {
            // This header row ignores convertView and is never tagged. If it is later handed to
            // getView, the tag check there makes it inflate a fresh row instead of casting.
            rowView = LayoutInflater.from(context).inflate(2131558691, parent, false);
            TextView name = (TextView) rowView.findViewById(R.id.spinner_row_crs_country_name);
            TextView subtitle = (TextView) rowView.findViewById(R.id.spinner_row_crs_country_sub);
            if(withSubtitle){
                name.setText(2131886955);
                subtitle.setVisibility(View.VISIBLE);
            }else{
                name.setText(2131886953);
                subtitle.setVisibility(View.GONE);
            }
        }
        else {
            rowView = getView(position, convertView, parent);
        }
        return rowView;
    }

    public static boolean isHeaderPosition(int position) {
        return position == 0;
    }

    static final class ViewHolder {
        TextView name;
        TextView subtitle;
    }
}
