package app.model;

import android.view.View;

/**
 * The callbacks of a paging view: its scroll events and the transform applied to each page.
 */
public final class Pager {
    private Pager() {
    }

    public abstract static class PageScrollCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransform {
        void transformPage(View page, float position);
    }
}
