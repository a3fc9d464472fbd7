/*
 * A RecyclerView that adds nothing of its own. Its two constructors let it be built in code or
 * inflated from layout XML with attributes.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ListRecyclerView extends RecyclerView {

    public ListRecyclerView(Context context) {
        super(context);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
