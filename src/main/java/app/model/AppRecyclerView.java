/*
 * RecyclerView subclass for layouts that adds scrollToItem to bring an adapter position into view.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AppRecyclerView extends RecyclerView {

    public AppRecyclerView(Context context) {
        super(context);
    }

    public AppRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Brings the item at the adapter position into view.
     */
    public void scrollToItem(int position) {
        // Jumps straight to the position, unlike smoothScrollToPosition, which animates the
        // scroll.
        scrollToPosition(position);
    }
}
