package app;

import app.model.DeviceCheck;
import nl.snsbank.snsbankieren.R;

/**
 * Works out the empty vertical space inside the content root. It calls onContentOverflow when that
 * space is at least the footer height, or whenever DeviceCheck.check is true.
 */
final class ContentFooterFragment$FooterPaddingTask implements java.lang.Runnable {
    private ContentFooterFragment fragment;

    @Override
    public final void run() {
        int footerHeight = ContentFooterFragment.measureFooterHeight(fragment);
        android.view.ViewGroup contentGroup = (android.widget.ScrollView) fragment.findView(R.id.contentContainer);
        int zero = 0;
        android.view.View firstChild = contentGroup.getChildAt(0);
        // A content root that is not a ViewGroup counts as no overflow.
        android.view.ViewGroup contentChild = (android.view.ViewGroup) (!(firstChild instanceof android.view.ViewGroup) ? null : firstChild);
        int overflow;
        if (contentChild != null) {
            int[] location = new int[2];
            contentChild.getLocationOnScreen(location);
            int screenTop = location[1];
            int height = contentChild.getHeight();
            android.view.View lastChild = (android.view.View) null;
            // Zero-height children are skipped. If every child is empty, the last bottom and first
            // top both stay 0.
            int index = contentChild.getChildCount() - 1;
            android.view.View lastVisibleChild;
            while (true) {
                if (index < 0) {
                    lastVisibleChild = lastChild;
                    break;
                }
                lastVisibleChild = contentChild.getChildAt(index);
                if (lastVisibleChild.getHeight() > 0) {
                    break;
                } else {
                    index--;
                }
            }
            int[] lastLocation = new int[2];
            if (lastVisibleChild != null) {
                lastVisibleChild.getLocationOnScreen(lastLocation);
            }
            int lastTop = lastLocation[1];
            int lastHeight = lastVisibleChild != null ? lastVisibleChild.getHeight() : 0;
            android.view.View firstVisibleChild = null;
            int childCount = contentChild.getChildCount();
            for (int index2 = 0; index2 < childCount; index2++) {
                android.view.View child = contentChild.getChildAt(index2);
                if (child.getHeight() > 0) {
                    firstVisibleChild = child;
                    break;
                }
            }
            int[] firstLocation = new int[2];
            if (firstVisibleChild != null) {
                firstVisibleChild.getLocationOnScreen(firstLocation);
            }
            // Empty space below the last visible child plus above the first visible child
            overflow = height + screenTop - (lastTop + lastHeight) + (firstLocation[1] - screenTop);
        } else {
            overflow = 0;
        }
        // Example: root at screen y 100 with height 1000, last child ending at 800 and first child
        // starting at 150. The overflow is 300 + 50 = 350, so a 300 px footer triggers the
        // callback.
        if (DeviceCheck.isAccessibilityEnabled(fragment.getHostContext()) || (overflow >= footerHeight ? 1 : zero) != 0) {
            fragment.onContentOverflow();
        }
    }

    ContentFooterFragment$FooterPaddingTask(ContentFooterFragment fragment) {
        this.fragment = fragment;
    }
}
