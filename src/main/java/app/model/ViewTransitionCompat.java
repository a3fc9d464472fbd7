package app.model;

import android.os.Build;
import android.view.View;

class ViewTransitionCompat extends ViewVisibilitySetter {

    /**
     * Shared by all instances. After one NoSuchMethodError, direct calls stop for the rest of the
     * process.
     */
    private static boolean sTransitionVisibilitySupported = true;

    /**
     * On API 28 the base implementation is used; elsewhere the View method is called
     * directly until it turns out to be missing.
     */
    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            super.setTransitionVisibility(view, visibility);
        } else if (sTransitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
            } catch (NoSuchMethodError e) {
                // From here on, calls on platforms other than API 28 do nothing.
                sTransitionVisibilitySupported = false;
            }
        }
    }

}
