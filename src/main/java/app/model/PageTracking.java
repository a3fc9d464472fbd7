package app.model;

import android.content.Context;
import android.view.View;

/**
 * Page views, recorded through Tracker.PageTracker.
 */
public final class PageTracking {

    private PageTracking() {
    }

    public static final class PageViews {

        private PageViews() {
        }

        /**
         * Records a view of the page named by the string resource pageNameRes; View.NO_ID records
         * it under the last page name.
         */
        public static void track(Context context, int pageNameRes) {
            if (pageNameRes != View.NO_ID) {
                Tracker.PageTracker.setPageName(context, pageNameRes);
            }
            Tracker.PageTracker.send(context, Tracker.PageTracker.buildValues());
        }
    }
}
