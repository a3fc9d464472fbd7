package app.model;

import android.view.View;

/**
 * Opens the terms from their row of the settings overview.
 */
public final class ActionClickListener3 implements View.OnClickListener {

    private SettingsOverviewFragment fragment;

    public ActionClickListener3(SettingsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.listener.onTermsClicked();
    }
}
