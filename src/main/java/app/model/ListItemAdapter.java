/*
 * Abstract base for a list source: subclasses supply the item count and each Item by position, and
 * may override selectability, per-position enabling and the default color.
 */
package app.model;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class ListItemAdapter {

    public static final class Item {
        public Drawable icon;
        public View iconView;
        public String text;
        public View textView;
        /**
         * position and groupId start at -1 until a caller assigns them.
         */
        public int position = -1;
        public int groupId = -1;

    }

    protected abstract Item getItem(int position);

    protected abstract int getCount();

    protected boolean isSelectable() {
        return false;
    }

    protected boolean isItemEnabled(int position) {
        return true;
    }

    protected int getDefaultColor() {
        return 0xFFC0C0C0;
    }

    public ListItemAdapter() {

    }

}
