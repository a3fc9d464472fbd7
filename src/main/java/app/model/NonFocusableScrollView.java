package app.model;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * getFocusables returns an empty list, so focus search never finds anything inside. Focus changes
 * can then never scroll this view to a child.
 */
public class NonFocusableScrollView extends ScrollView
{
    public NonFocusableScrollView(Context context)
    {
        super(context);
    }

    public NonFocusableScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NonFocusableScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public ArrayList<View> getFocusables(int direction)
    {
        // We shall not allow any child to take focus inside a scroll view.
        return new ArrayList<>();
    }

    // Never search the descendants for something to focus, so the
    // scroll position does not change.
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect)
    {
        return true;
    }
}
