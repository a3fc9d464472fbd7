/*
 * Lists categories from a cursor and, for each row, sets a category icon and a selection chevron
 * on top of the base row binding. The constructor fixes two category ids and a mode flag. In
 * getView the flag decides whether icons are drawn and which of the two ids marks a row as
 * selected.
 */
package app.model;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import nl.snsbank.snsbankieren.R;

public final class CategoryCursorAdapter extends Subset
{
    /** Category id marked as selected when icons are shown. */
    private int selectedId;

    /** Category id marked as selected when icons are hidden. */
    private int currentId;

    /**
     * Set once in the constructor. When true, icons are drawn and selectedId picks the chevron
     * row; when false, icons are hidden and currentId picks it.
     */
    private boolean showIcons;

    /**
     * Create a new CategoryCursorAdapter.
     *
     * @param context The context where the adapter is used.
     */
     public CategoryCursorAdapter(final Context context, final int categoryId,
             final int theCurrentId, final boolean isSeamless)
     {
         super(context, 2131558633, null, new String[]
                 {
                     "Name", "_id"
                 }, new int[]
                 {
                     R.id.category_name
                 }, 0x0);
         selectedId = categoryId;
         currentId = theCurrentId;
         showIcons = isSeamless;
     }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent)
    {
        // The base adapter builds and binds the row first; the same row is then read back through
        // getItem to set the icon and the chevron.
        View view = super.getView(position, convertView, parent);

        Cursor currentCursor = (Cursor) getItem(position);

        int itemId = currentCursor.getInt(currentCursor.getColumnIndex("_id"));
        // ShortName is read here even though it is not one of the columns passed to the
        // constructor, so the cursor has to carry it as well.
        String shortName = currentCursor.getString(
                currentCursor.getColumnIndex("ShortName"));
        ImageView icon = (ImageView) view.findViewById(R.id.category_icon);

        if (showIcons)
        {
            icon.setImageResource(AccountIconResolver.getCategoryIcon(shortName));
        }
        else
        {
            icon.setVisibility(View.GONE);
        }

        // Example: with selectedId 5 and currentId 7, the row with _id 5 shows the chevron only
        // when icons are shown, and the row with _id 7 only when they are hidden.
        final boolean isSameCategory = selectedId == itemId;
        final boolean isLastCategory = currentId == itemId;

        ImageView chevron = (ImageView) view.findViewById(R.id.list_view_category_selected);
        if (showIcons)
        {
            chevron.setVisibility(isSameCategory ? View.VISIBLE : View.GONE);
        } else
        {
            chevron.setVisibility(isLastCategory ? View.VISIBLE : View.GONE);
        }
        return view;
    }
}
