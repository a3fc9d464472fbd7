/*
 * Builds the settings overview screen with an alerts row and a message centre row. When the view
 * is created, each row is shown or hidden from account and feature state read through the toolbar
 * callbacks. Clicks on the rows go to listener objects that receive this fragment. The hosting
 * Context must implement Callbacks, because onAttach casts it and keeps it in host.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import nl.snsbank.snsbankieren.R;

public final class SettingsFragment3 extends BaseFragment implements OnViewReadyListener {
    /**
     * Assigned in onAttach; null before the fragment is attached.
     */
    Callbacks host;

    public interface Callbacks {
        void onSettingsCreated();

        void showMessageCenter();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host does not implement Callbacks.
        this.host = (Callbacks) context;
    }

    public static Comparable newInstance() {
        return new SettingsFragment3();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ChatSettings chatSettings = getToolbarCallbacks().getSettings();
        DynamicFeatureManager dynamicFeatures = getToolbarCallbacks().getTransitioning();
        AccountData accountData = getToolbarCallbacks().getAccountData();
        // Alerts count as set only when enabled and not blocked: enabled with blocked false hides
        // the row, while enabled with blocked true keeps it visible.
        boolean alertsAlreadySet = accountData.enabled && !accountData.blocked;

        setupTitle();
        SettingRowView settingRowView = (SettingRowView) view.findViewById(R.id.fragment_settings_set_alerts);
        int alertRowVisibility = alertsAlreadySet ? View.GONE : View.VISIBLE;
        settingRowView.setVisibility(alertRowVisibility);
        settingRowView.setOnClickListener(new AlertsRowClickListener(this));

        // The message centre row is visible only while the BERICHTENCENTRUM feature is enabled.
        boolean isEnabled = dynamicFeatures.isFeatureEnabled(AppFeature.BERICHTENCENTRUM);
        SettingRowView settingRowView2 = (SettingRowView) view.findViewById(R.id.fragment_settings_message_center);
        int messageCenterVisibility = isEnabled ? View.VISIBLE : View.GONE;
        settingRowView2.setVisibility(messageCenterVisibility);
        settingRowView2.setOnClickListener(new MessageCenterRowClickListener(this));
    }
    
    @Override
    public final void onCreate() {
        super.onCreate();
        setTitleRes(R.string.common_settings_title);
    }


    @Override
    public final int getRequestCode() {
        // An id resource serves as the request code.
        return R.id.fragment_settings_overview_messages;
    }

    @Override
    public final int getTitleResId() {
        return R.string.settings_account_title;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_settings;
    }

}
