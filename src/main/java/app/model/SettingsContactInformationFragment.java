/*
 * Detail screen for contact information, hosted as a single page by BackHandler. It exposes one
 * page key, shows the detail whenever that page is selected, and disables sliding. In landscape,
 * onResume also sets the activity title.
 */
package app.model;

import android.content.res.Configuration;

import java.util.Collections;
import java.util.List;

public final class SettingsContactInformationFragment extends BackHandler implements OnViewReadyListener {

    public static SettingsContactInformationFragment newInstance() {
        return new SettingsContactInformationFragment();
    }

    @Override
    public final String getPageTitle() {
        return getString(2131887766);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only landscape sets the activity title; portrait leaves the current title as it is.
        boolean isLandScapeMode = requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandScapeMode) {
            requireActivity().setTitle(2131886896);
        }
    }

    @Override
    public final List<String> getPageKeys() {
        // A single key means the host holds exactly one page.
        return Collections.singletonList(getPageKey());
    }

    @Override
    public final void onPageSelected(String extractPage) {
        // The page key is ignored because only one page exists.
        showDetail();
    }

    @Override
    public final boolean isSlidingEnabled() {
        return false;
    }

    @Override
    public final int getRequestCode() {
        return nl.snsbank.snsbankieren.R.id.fragment_settings_contact_information;
    }

    @Override
    public final boolean isDetailScreen() {
        return true;
    }

    @Override
    public final int getTitleResId() {
        return 2131888065;
    }
}
