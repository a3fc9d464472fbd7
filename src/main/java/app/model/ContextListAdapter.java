/*
 * Base for list adapters that keep a Context and start with no layout, no cursor and empty column
 * mappings.
 */
package app.model;

import android.content.Context;

public abstract class ContextListAdapter extends Subset {
    protected Context context;

    public ContextListAdapter(Context context) {
        super(context, 0, null, new String[0], new int[0], 0);
        this.context = context;
    }
}
