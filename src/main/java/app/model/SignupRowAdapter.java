package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.cursoradapter.widget.CursorAdapter;

import nl.snsbank.snsbankieren.R;

/**
 * Cursor adapter whose rows show a title and a subtitle.
 */
public abstract class SignupRowAdapter extends CursorAdapter
{
    /** Inflater to inflate the cursor rows. */
    private LayoutInflater inflater;

    /**
     * Class ViewHolder is a wrapper class for a certain view, in order to
     * prevent repeated gets.
     */
    public static final class ViewHolder
    {
        /** The title view to be set. */
        public TextView titleView;

        /** The subtitle text view to be set. */
        public TextView subtitleView;

        protected ViewHolder ()
        {
        }
    }

    /**
     * Construct the row list adapter.
     *
     * @param context <tt>Context</tt> where adapter is called from.
     * @param cursor <tt>cursor</tt> with the rows to build the list from.
     */
    public SignupRowAdapter(final Context context, final Cursor cursor)
    {
        // The inflater is taken once here and reused for every new row.
        super(context, cursor, 0);
        inflater = (android.view.LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public final void bindView(
            final View view,
            final Context context,
            final Cursor cursor)
    {
        // The holder was stored as the tag when the row was created below. Binding therefore needs
        // no view lookups, and the cast assumes the view came from that method.
        ViewHolder holder = (ViewHolder) view.getTag();
        bindHolder(holder, cursor);
    }

    /**
     * Bind the view holder to display the current cursor row.
     *
     * @param holder Holder containing the views to fill.
     * @param cursor <tt>cursor</tt> pointing to the row to get the data from.
     */
    protected abstract void bindHolder(final ViewHolder holder, final Cursor cursor);

    @Override
    public final View newView(
            final Context context,
            final Cursor cursor,
            final ViewGroup parent)
    {
        // The parent is passed so layout parameters apply. attachToRoot is false because the list
        // attaches the row itself.
        View row = inflater.inflate(2131558617, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.titleView =(TextView) row.findViewById(R.id.list_view_signup_title);
        holder.subtitleView = (TextView) row.findViewById(R.id.list_view_signup_subtitle_one);
        // write reads this tag back on every bind.
        row.setTag(holder);
        return row;
    }
}
