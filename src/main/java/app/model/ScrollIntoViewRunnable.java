package app.model;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

// Scrolls a ScrollView so that a view, with a margin of extra pixels below it, is in sight.
public final class ScrollIntoViewRunnable implements Runnable {
    private final int margin;
    private final View view;
    private final ScrollView scrollView;

    public ScrollIntoViewRunnable(int margin, View view, ScrollView scrollView) {
        this.margin = margin;
        this.view = view;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        scrollView.offsetDescendantRectToMyCoords(view, rect);
        int bottom = rect.bottom + margin - scrollView.getHeight();
        if (bottom > scrollView.getScrollY()) {
            scrollView.smoothScrollTo(0, bottom);
        }
    }
}
