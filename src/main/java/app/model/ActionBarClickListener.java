/*
 * Click handler that forwards every click, whatever the view, to the personalize-card fragment's
 * listener as onActionBarVisibilityChanged.
 */
package app.model;

import android.view.View;

public final class ActionBarClickListener implements View.OnClickListener {
    private PersonalizeCardFragment fragment;

    public ActionBarClickListener(PersonalizeCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onActionBarVisibilityChanged();
    }
}
