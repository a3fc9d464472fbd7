package app.model;

import android.app.ActionBar;
import android.view.Gravity;
import android.view.View;

/**
 * The action bar's custom view slot, where the sign-up steps show their step indicator.
 */
public class ProgressController {
    private final ActionBar actionBar;

    public ProgressController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setCustomView(View view, LayoutParams params) {
        actionBar.setCustomView(view, params);
    }

    public void setVisible(boolean visible) {
        actionBar.setDisplayShowCustomEnabled(visible);
    }

    public static class LayoutParams extends ActionBar.LayoutParams {
        // At the bar's end, so the step's title keeps its place.
        public LayoutParams() {
            super(WRAP_CONTENT, MATCH_PARENT, Gravity.END);
        }
    }
}
