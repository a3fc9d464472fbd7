/*
 * Runnable that scrolls the focus listener's scrollView to its bottom with fullScroll(FOCUS_DOWN)
 * each time it runs.
 */
package app.model;

import android.view.View;

public final class ScrollDownRunnable implements Runnable {
    private ChallengeFragment.FocusListener holder;

    public ScrollDownRunnable(ChallengeFragment.FocusListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        this.holder.scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
