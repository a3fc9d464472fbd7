/*
 * Adapts a list of items to rows that each show an icon, a title and a subtitle that is hidden
 * when blank. getView inflates a row only when no recycled view is passed in. It then looks up the
 * three child views once, applies the adapter's ellipsize settings and keeps the views in a
 * ViewHolder stored as the row's tag, so reused rows skip the lookups.
 */
package app.model;

import android.content.Context;
import android.text.TextUtils.TruncateAt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.snsbank.snsbankieren.R;

/**
 * Adapter showing an icon, a title and an optional subtitle per entry.
 */
public final class ListItemAdapter2 extends ArrayAdapter<ListItemAdapter2.Item> {

    /**
     * Null leaves the title free to wrap over several lines; any mode forces a single line
     * truncated that way.
     */
    private TruncateAt titleEllipsize;
    private TruncateAt subtitleEllipsize;

    public ListItemAdapter2(
            final Context context,
            final ArrayList<Item> entries,
            final TruncateAt titleEllipsize,
            final TruncateAt subtitleEllipsize) {

        super(context, 0, entries);

        this.titleEllipsize = titleEllipsize;
        this.subtitleEllipsize = subtitleEllipsize;
    }

    /**
     * Passes null for both modes, so titles and subtitles wrap rather than truncate.
     */
    public ListItemAdapter2(
            final Context context,
            final ArrayList<Item> entries) {

        this(context, entries, null, null);
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup parent) {
        // Get the data item for this position
        Item item = getItem(position);

        // Check if an existing view is being reused, otherwise inflate the view
        final ViewHolder viewHolder;
        View result = view;
        // Ellipsize and single-line settings are applied only here at inflation, so recycled rows
        // keep them; this holds because no code in this class changes the two fields after
        // construction.
        if (result == null) {
            result = LayoutInflater.from(getContext()).inflate(2131558615, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.icon = (ImageView) result.findViewById(R.id.list_icon);
            viewHolder.title = (TextView) result.findViewById(R.id.view_signup_list_title);
            viewHolder.subtitle = (TextView) result.findViewById(R.id.view_signup_list_subtitle);

            viewHolder.title.setEllipsize(titleEllipsize);
            if (titleEllipsize != null) {
                viewHolder.title.setSingleLine();
            } else {
                viewHolder.title.setSingleLine(false);
            }

            viewHolder.subtitle.setEllipsize(subtitleEllipsize);
            if (subtitleEllipsize != null) {
                viewHolder.subtitle.setSingleLine();
            } else {
                viewHolder.subtitle.setSingleLine(false);
            }

            result.setTag(viewHolder);
        } else {
            // Assumes any recycled view was created by this method and so carries a ViewHolder
            // tag.
            viewHolder = (ViewHolder) result.getTag();
        }

        if (item != null) {
            viewHolder.title.setText(item.title);

            // Both branches set visibility because a recycled row may still carry the other state
            // from its previous item.
            if (item.subtitle == null || item.subtitle.isEmpty()) {
                viewHolder.subtitle.setText("");
                viewHolder.subtitle.setVisibility(View.GONE);
            } else {
                viewHolder.subtitle.setText(item.subtitle);
                viewHolder.subtitle.setVisibility(View.VISIBLE);
            }
            viewHolder.icon.setImageResource(item.iconRes);
        }

        return result;
    }

    static final class ViewHolder {
        ImageView icon;
        TextView title;
        TextView subtitle;
    }

    public static final class Item {
        String title;
        String subtitle;
        int iconRes;
        /**
         * Only id is public; the display fields are read by the adapter within the class.
         */
        public final int id;

        public Item(final int id, final String title, final String subtitle, final int iconRes) {
            this.id = id;
            this.title = title;
            this.subtitle = subtitle;
            this.iconRes = iconRes;
        }
    }
}
