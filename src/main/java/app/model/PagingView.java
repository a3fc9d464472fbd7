package app.model;

import androidx.viewpager.widget.ViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager whose touch handling and horizontal scrolling can be switched off.
 */
public class PagingView extends ViewPager {
    /**
     * Paging starts disabled, so swipes do nothing until setPagingEnabled(true) is called.
     */
    private boolean pagingEnabled = false;

    public PagingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called whenever a touch event occurs. Only does something if paging is enabled
     *
     * @param e the touch event
     * @return true if paging is enabled and the event is consumed, else false
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Short-circuit: while paging is disabled, super never sees the event, so the pager
        // receives no partial gestures.
        return pagingEnabled && super.onTouchEvent(e);
    }

    /**
     * Called whenever a touch event is detected. Only intercepts if paging is enabled.
     *
     * @param ev the intercepted motion event
     * @return true if paging is enabled and the event is intercepted, else false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves every touch with the children while paging is disabled.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * Determines whether the view can scroll horizontally. Is equal to the paging enabled value.
     *
     * @param direction Negative to check scrolling left, positive to check scrolling right.
     * @return true if paging is enabled else false.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Direction is ignored, so both directions report the same answer.
        return pagingEnabled;
    }

    /**
     * Sets whether paging is enabled or not.
     * @param pagingEnabled whether paging is enabled or not.
     */
    public void setPagingEnabled(boolean pagingEnabled) {
        // Applies from the next touch event onwards.
        this.pagingEnabled = pagingEnabled;
    }
}
