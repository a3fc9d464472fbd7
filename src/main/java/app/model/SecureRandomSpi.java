/*
 * A ViewPager that passes its own page events on to a public list of listeners and keeps the
 * adapter and current page in public fields. The constructor installs one internal page-change
 * listener that forwards scroll, selection and scroll-state events to each non-null entry of
 * setExpandedFormat. setAdapter and both setCurrentItem overloads refresh the page field after the
 * superclass call, so the field is also set on changes made through them.
 */
package app.model;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * The app's view pager. Screens add their page listeners to setExpandedFormat and read the adapter
 * and the current page from IconCompatParcelizer and RemoteActionCompatParcelizer.
 */
public class SecureRandomSpi extends ViewPager {

    /**
     * Null by default, and events are dropped until a caller assigns a list; null entries are
     * skipped.
     */
    public List<LoaderManager> setExpandedFormat;
    public PagerAdapter IconCompatParcelizer;
    /**
     * Index of the current page, updated on selection and after every adapter or item change made
     * through this class.
     */
    public int RemoteActionCompatParcelizer;

    public SecureRandomSpi(Context context) {
        // Delegates with null attributes so both construction paths install the forwarding
        // listener.
        this(context, null);
    }

    public SecureRandomSpi(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The field is read at each event, so a list assigned or changed after construction still
        // receives events.
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (setExpandedFormat != null) {
                    for (LoaderManager listener : setExpandedFormat) {
                        if (listener != null) {
                            listener.RemoteActionCompatParcelizer(position, positionOffset);
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the listeners are told, so a listener that reads this field sees
                // the newly selected page.
                RemoteActionCompatParcelizer = position;
                if (setExpandedFormat != null) {
                    for (LoaderManager listener : setExpandedFormat) {
                        if (listener != null) {
                            listener.IconCompatParcelizer(position);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (setExpandedFormat != null) {
                    for (LoaderManager listener : setExpandedFormat) {
                        if (listener != null) {
                            listener.write(state);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        this.IconCompatParcelizer = adapter;
        // Read after the superclass call so the field holds whatever position the pager settled on
        // with the new adapter.
        this.RemoteActionCompatParcelizer = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        // Set directly here rather than relying on onPageSelected to keep the field current.
        this.RemoteActionCompatParcelizer = getCurrentItem();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
        this.RemoteActionCompatParcelizer = getCurrentItem();
    }

    /**
     * Told when a page scrolls (RemoteActionCompatParcelizer), when the scroll state changes
     * (write) and when a page is selected (IconCompatParcelizer).
     */
    public interface LoaderManager {
        void RemoteActionCompatParcelizer(int position, float positionOffset);

        void write(int state);

        void IconCompatParcelizer(int position);
    }
}
