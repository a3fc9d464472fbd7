/*
 * Shows three rows, and each row is visible only when its flag in the settings from
 * getToolbarCallbacks is set. A click on a row calls the matching Callbacks method with false. The
 * host must implement SettingsOverviewFragment2.Callbacks, because onAttach casts it without a
 * check.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import nl.snsbank.snsbankieren.R;

/**
 * Settings screen of the insight overview, opened from the settings hub when its insight row offers two or three
 * sections: one row for each enabled section, which opens it as the single-section row does.
 */
public final class OverviewSettingsFragment2 extends BaseFragment {

    SettingsOverviewFragment2.Callbacks callbacks;

    public static BaseFragment newInstance() {
        return new OverviewSettingsFragment2();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callbacks fails here with a ClassCastException, before
        // any row is built.
        callbacks = (SettingsOverviewFragment2.Callbacks) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The settings are read once, when the view is built, so a later change shows only after
        // the view is created again.
        ChatSettings settings = getToolbarCallbacks().getSettings();
        View accountTypesRow = view.findViewById(R.id.fragment_overview_settings_account_types);
        accountTypesRow.setVisibility(settings.isPinNavigationEnabled() ? View.VISIBLE : View.GONE);
        accountTypesRow.setOnClickListener(v -> callbacks.onToggleSelected(false));

        View insightRow = view.findViewById(R.id.fragment_overview_settings_insight);
        insightRow.setVisibility(settings.isFingerprintEnabled() ? View.VISIBLE : View.GONE);
        insightRow.setOnClickListener(v -> callbacks.onFlagClicked(false));

        View badgeRow = view.findViewById(R.id.fragment_overview_settings_badge);
        badgeRow.setVisibility(settings.biometricsEnabled ? View.VISIBLE : View.GONE);
        badgeRow.setOnClickListener(v -> callbacks.onToggleClicked(false));
    }

    @Override
    public final int getTitleRes() {
        return R.string.settings_overview_insight;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_overview_settings2;
    }
}
