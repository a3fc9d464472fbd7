package app.model;

import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * Scrolls a ScrollView so that the bottom of the expanded container is in view, with the given
 * margin in pixels below it.
 */
public final class ScrollPostRunnable implements Runnable {
    private final int margin;
    private final ViewGroup container;
    private final ScrollView scrollView;

    public ScrollPostRunnable(int margin, ViewGroup container, ScrollView scrollView) {
        this.margin = margin;
        this.container = container;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        int bottom = this.container.getBottom() + this.margin - this.scrollView.getHeight();
        if (bottom > this.scrollView.getScrollY()) {
            this.scrollView.smoothScrollTo(0, bottom);
        }
    }
}
