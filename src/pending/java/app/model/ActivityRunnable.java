/*
 * Runnable that refreshes the loading state of the observer's outer activity. Loading is shown
 * unless ViewUtils.isEmpty reports the observer's pending value as empty.
 */
package app.model;

public final class ActivityRunnable implements Runnable {
    private AppBaseActivity.LoadingObserver activity;

    public ActivityRunnable(AppBaseActivity.LoadingObserver activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.outer.setLoading(!ViewUtils.isEmpty(activity.pending));
    }
}
