package app.model;

import android.app.Activity;

/**
 * Screen titles, as read out by accessibility services.
 */
public final class ScreenTitles {

    private ScreenTitles() {
    }

    public static final class TitleSetter {

        private TitleSetter() {
        }

        public static void setTitle(Activity activity, int titleResId) {
            activity.setTitle(titleResId);
        }
    }
}
