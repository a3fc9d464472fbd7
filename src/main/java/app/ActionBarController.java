package app;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The home (up) button of an activity's action bar.
 */
public final class ActionBarController {

    private final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setHomeIcon(Drawable icon) {
        actionBar.setHomeAsUpIndicator(icon);
    }

    public void setHomeVisible(boolean visible) {
        actionBar.setDisplayHomeAsUpEnabled(visible);
    }

    public void show() {
        actionBar.show();
    }

    // In search mode the search field stands in the bar in place of the title.
    public void setSearchModeEnabled(boolean enabled) {
        actionBar.setDisplayShowCustomEnabled(enabled);
        actionBar.setDisplayShowTitleEnabled(!enabled);
    }

    public void showCustomView(View view, ActionBar.LayoutParams params) {
        actionBar.setCustomView(view, params);
        setSearchModeEnabled(true);
    }
}
