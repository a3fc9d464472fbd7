/*
 * Adapts the platform page-change callbacks to this package's smaller OnPageChangeListener. The
 * overload below wraps the caller's listener in a ViewPager.OnPageChangeListener and registers
 * that wrapper with the pager. Each callback is then forwarded with the same arguments, except
 * that the pixel offset is dropped.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager under the tabs of a BaseTabFragment.
 */
public class TabViewPager extends ViewPager {

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(final OnPageChangeListener listener) {
        // A new wrapper is made on each call, so adding one listener twice makes it hear every
        // event twice. The wrapper is not handed back to the caller.
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only the page index and fractional offset are passed on; positionOffsetPixels is
                // discarded.
                listener.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Told when the pager scrolls and when a page is selected.
     */
    public interface OnPageChangeListener {
        /**
         * positionOffset is the fraction of the way from page position to the next one, from 0 up
         * to but not including 1.
         */
        void onPageScrolled(int position, float positionOffset);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
