/*
 * Summary page built on BackHandler. It supplies a title string and a title resource that depends
 * on the hosting activity. Its single-item list is the summary prefix joined with one string
 * resource, and it reports itself as collapsible.
 */
package app.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Summary page with one allowed address: the summary prefix (the page's scheme and host) followed by
 * one string resource.
 */
public final class SummaryFragment extends BackHandler {
    private HashMap viewCache;

    static {
        new Companion((byte) 0);
    }

    public static final SummaryFragment newInstance() {
        return new SummaryFragment();
    }

    @Override
    public final String getTitle() {
        String title = this.loadString(2131888136);
        return title;
    }

    @Override
    public final int getTitleResId() {
        // The splash activity gets its own title resource; any other activity gets the default
        // one.
        return this.getActivity() instanceof app.SplashActivity ? 2131887585 : 2131888137;
    }

    @Override
    public final List<String> getItems() {
        // singletonList returns an immutable list, so callers cannot add or remove entries.
        List<String> items = Collections.singletonList(this.getSummaryPrefix() + this.getString(2131887875));
        return items;
    }

    @Override
    public final boolean isCollapsible() {
        return true;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
