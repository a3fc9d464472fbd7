/*
 * A TextCard with its own layout that draws the theme's selectable item background as a
 * foreground, giving the card touch feedback over its content.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

public class SelectableTextCard extends TextCard {

    public SelectableTextCard(Context context) {
        super(context);
    }

    public SelectableTextCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableTextCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void init(Context context) {
        super.init(context);

        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so resourceId holds the drawable resource and not a theme
        // reference.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        int attribute = outValue.resourceId;
        setForeground(DrawableLoader.getInstance().loadDrawable(context, attribute));
    }

    @Override
    protected int getLayoutId() {
        // Read by TextCard.init while the superclass constructor runs.
        return 2131558727;
    }

}
