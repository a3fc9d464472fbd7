/*
 * Wraps a context so that each call to getResources returns a single lazily built
 * FormatSafeResources, which lets the date dialog's string lookups tolerate format arguments that
 * don't match.
 */
package app.model;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

final class CachedResourcesContext extends ContextWrapper {

    private Resources resources;
    private DatePickerFragment fragment;

    CachedResourcesContext(DatePickerFragment fragment, Context base) {
        super(base);

        this.fragment = fragment;
    }

    @Override
    public Resources getResources() {

        final Resources baseResources = super.getResources();

        // Built on the first call from the base resources' assets, display metrics and
        // configuration, and reused on later calls.
        if (resources == null) {
            resources = new FormatSafeResources(this, baseResources.getAssets(), baseResources.getDisplayMetrics(), baseResources.getConfiguration());
        }

        return resources;
    }
}
