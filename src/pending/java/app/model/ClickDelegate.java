/*
 * Forwards every click to AnalyticsTracker.onUserVisibleTrigger with the tracker given at
 * construction, ignoring the clicked view.
 */
package app.model;

import android.view.View;

final class ClickDelegate implements View.OnClickListener
{
    private final AnalyticsTracker analyticsTracker;

    ClickDelegate(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.onUserVisibleTrigger(analyticsTracker);
    }
}
