/*
 * The constructor registers one internal page-change listener. That listener records the selected
 * position and passes each scroll, selection and state event to every listener in
 * pageChangeListeners, in list order. When the list is null, the events go to no one, and
 * currentItem changes only on selection.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pager that tells the listeners callers put in {@link #pageChangeListeners} and keeps the
 * selected page in {@link #currentItem}.
 */
public class PagerView extends ViewPager {
    public List<OnPageChangeListener> pageChangeListeners;
    public int currentItem;

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The list is checked for null on each event, so callers may set it after
                // construction.
                if (pageChangeListeners != null) {
                    for (OnPageChangeListener listener : pageChangeListeners) {
                        // Only the position and the offset fraction are passed on; the pixel
                        // offset is dropped.
                        listener.onPageScrolled(position, positionOffset);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // currentItem is set before the listeners run, so they already read the new
                // position.
                currentItem = position;
                if (pageChangeListeners != null) {
                    for (OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageSelected(position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListeners != null) {
                    for (OnPageChangeListener listener : pageChangeListeners) {
                        listener.onPageScrollStateChanged(state);
                    }
                }
            }
        });
    }

    public interface OnPageChangeListener extends TabViewPager.OnPageChangeListener {
    }
}
