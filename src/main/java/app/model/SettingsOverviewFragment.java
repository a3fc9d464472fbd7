/*
 * Settings overview screen whose rows are chosen by two boolean resources. Each flag shows either
 * an in-app page row or a web row, one flag for terms and one for privacy. Click handlers are
 * attached to the two page rows and to the about row. The host context is cast to OverviewListener
 * on attach, and the toolbar title is set again on each resume.
 */
package app.model;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import nl.snsbank.snsbankieren.R;

public final class SettingsOverviewFragment extends BaseFragment implements OnViewReadyListener {
    /**
     * Package-private, so classes in app.model can read it without an accessor. It is set in
     * onAttach, where a host that does not implement OverviewListener causes a ClassCastException.
     */
    SettingsOverviewFragment.OverviewListener listener;

    public static ScreenFragment newInstance() {
        return new SettingsOverviewFragment();
    }

    @Override
    public final int getLayoutRes() {
        return 2131558543;
    }

    @Override
    public final int getTitleRes() {
        return 2131888072;
    }

    @Override
    public final int getRequestCode() {
        return R.id.fragment_settings_overview_terms;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (SettingsOverviewFragment.OverviewListener)context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each flag picks one row of a pair. True shows the in-app page row and hides the web row,
        // false the reverse.
        boolean termsRowVisible = this.getResources().getBoolean(2131034160);
        View termsRow = (SettingRowView)view.findViewById(R.id.fragment_settings_terms_conditions_page);
        termsRow.setVisibility(termsRowVisible ? View.VISIBLE : View.GONE);
        // Example: with the flag false, this row is GONE yet keeps its listener, while the web row
        // below becomes VISIBLE with no listener set here.
        termsRow.setOnClickListener((OnClickListener)(new ActionClickListener3(this)));
        ((SettingRowView)view.findViewById(R.id.fragment_settings_terms_conditions_web)).setVisibility(termsRowVisible ? View.GONE : View.VISIBLE);
        boolean privacyRowVisible = this.getResources().getBoolean(2131034159);
        View privacyRow = (SettingRowView)view.findViewById(R.id.fragment_settings_privacy_page);
        privacyRow.setVisibility(privacyRowVisible ? View.VISIBLE : View.GONE);
        privacyRow.setOnClickListener((OnClickListener)(new AccountRefreshClickListener(this)));
        ((SettingRowView)view.findViewById(R.id.fragment_settings_privacy_web)).setVisibility(privacyRowVisible ? View.GONE : View.VISIBLE);
        ((SettingRowView)view.findViewById(R.id.fragment_settings_about)).setOnClickListener((OnClickListener)(new DetailsClickListener(this)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set after super.onResume on every resume, not only when the view is created.
        this.setToolbarTitle(this.getString(2131887300));
    }

    public interface OverviewListener {
        void onPrivacyClicked();

        void onTermsClicked();

        void onAboutClicked();
    }
}
