package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The header row above a group of accounts in the account lists.
 */
public class ListHeaderView extends LinearLayout {

    public ListHeaderView(Context context) {
        super(context);
    }

    public ListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
