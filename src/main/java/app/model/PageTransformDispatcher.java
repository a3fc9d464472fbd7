/*
 * Bridges pager scroll callbacks to a PageTransform, so each laid-out page can be adjusted by its
 * distance from the current scroll position. Page selection and scroll-state changes are ignored.
 */
package app.model;

import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Locale;

/**
 * Runs on every scroll callback and walks each child the layout manager reports, handing it to the
 * transformer with its offset from the scroll position.
 */
final class PageTransformDispatcher extends Pager.PageScrollCallback {
    /**
     * Set from outside this class. While it is null, scroll events do nothing.
     */
    Pager.PageTransform transformer;
    private final LinearLayoutManager layoutManager;

    PageTransformDispatcher(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (this.transformer == null) {
            return;
        }
        // The child count is read again on each pass, so the loop bound always follows the layout
        // manager.
        for (int i = 0; i < this.layoutManager.getChildCount(); i++) {
            View view = this.layoutManager.getChildAt(i);
            if (view != null) {
                // The offset is the page's adapter position minus the fractional scroll position.
                // With position 2 and positionOffset 0.25, page 3 gets 0.75 and page 2 gets -0.25.
                // Zero means the page is centred, and a negative value means it lies before the
                // scroll position.
                this.transformer.transformPage(view, this.layoutManager.getPosition(view) - (position + positionOffset));
            } else {
                Locale locale = Locale.US;
                Object[] objArr = {Integer.valueOf(i), this.layoutManager.getChildCount()};
                // A null child means the count and the children disagree, so the method fails with
                // both indices instead of silently skipping a page.
                throw new IllegalStateException(String.format(locale, "LayoutManager returned a null child at pos %d/%d while transforming pages", objArr));
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int position) {
    }
}
