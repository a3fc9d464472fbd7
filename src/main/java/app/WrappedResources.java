package app;

import android.content.Context;
import android.content.res.Resources;

/**
 * The base context's resources, taken over by a ResourcesContextWrapper (below API 21).
 */
class WrappedResources extends Resources {

    WrappedResources(Context context, Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }
}
