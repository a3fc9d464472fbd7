package app.model;

import java.util.Collections;
import java.util.List;

/**
 * Settings screen with the manuals of the app, opened from the settings hub: the manuals page of
 * the bank's site.
 */
public final class ManualsFragment extends BackHandler {

    public static BaseFragment newInstance() {
        return new ManualsFragment();
    }

    @Override
    protected String getTitle() {
        return getString(nl.snsbank.snsbankieren.R.string.manuals_url);
    }

    @Override
    protected List<String> getDetails() {
        return Collections.singletonList(getDetailsPrefix() + getString(2131887875));
    }

    @Override
    public int getTitleResId() {
        return nl.snsbank.snsbankieren.R.string.settings_overview_documents;
    }
}
