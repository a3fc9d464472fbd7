/*
 * Wraps a Context so that getResources returns a WrappedResources built around the base context's
 * resources, and getAssets comes from that wrapper. wrap only does this below API 21 and for
 * contexts not already wrapped. It keeps at most one live wrapper per base context in a static
 * list of weak references guarded by LOCK. theme is always null, so getTheme and setTheme always
 * defer to ContextWrapper.
 */
package app;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ResourcesContextWrapper extends ContextWrapper {
    private static final Object LOCK;
    /**
     * Created lazily on the first wrap that needs it; the weak entries let unused wrappers be
     * garbage collected.
     */
    private static ArrayList<WeakReference<ResourcesContextWrapper>> wrappers;
    private final Resources resources;
    private final Resources.Theme theme;

    static {
        LOCK = new Object();
        ResourcesContextWrapper.wrappers = null;
    }

    // Below API 21 one wrapper per base context is created and reused while it is still referenced
    public static Context wrap(final Context context) {
        // Already-wrapped contexts, contexts whose resources are already a WrappedResources or
        // ContextResources, and devices on API 21 or later are returned unchanged.
        final boolean shouldWrap = !(context instanceof ResourcesContextWrapper) && !(context.getResources() instanceof WrappedResources) && !(context.getResources() instanceof app.model.ContextResources) && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
        if (!shouldWrap) {
            return context;
        }
        final Object lock = ResourcesContextWrapper.LOCK;
        synchronized (lock) {
            if (ResourcesContextWrapper.wrappers != null) {
                // Walks backwards, so removing a cleared entry does not shift the entries still to
                // be visited.
                for (int i = ResourcesContextWrapper.wrappers.size() - 1; i >= 0; --i) {
                    final WeakReference ref = ResourcesContextWrapper.wrappers.get(i);
                    if (ref == null || ref.get() == null) {
                        ResourcesContextWrapper.wrappers.remove(i);
                    }
                }
                int j = ResourcesContextWrapper.wrappers.size() - 1;
                while (j >= 0) {
                    final WeakReference ref = ResourcesContextWrapper.wrappers.get(j);
                    ResourcesContextWrapper existing;
                    if (ref != null) {
                        existing = (ResourcesContextWrapper)ref.get();
                    }
                    else {
                        existing = null;
                    }
                    // Matches on identity of the base context, not on equals.
                    if (existing != null && existing.getBaseContext() == context) {
                        return existing;
                    }
                    --j;
                }
            }
            else {
                ResourcesContextWrapper.wrappers = new ArrayList<WeakReference<ResourcesContextWrapper>>();
            }
            final ResourcesContextWrapper wrapper = new ResourcesContextWrapper(context);
            // Only a weak reference is stored, so the cache never keeps a wrapper alive by itself.
            ResourcesContextWrapper.wrappers.add(new WeakReference<ResourcesContextWrapper>(wrapper));
            return wrapper;
        }
    }

    private ResourcesContextWrapper(final Context context) {
        super(context);
        this.resources = new WrappedResources(this, context.getResources());
        this.theme = null;
    }

    @Override
    public final Resources.Theme getTheme() {
        final Resources.Theme theme = this.theme;
        Resources.Theme theme2;
        if (theme == null) {
            theme2 = super.getTheme();
        }
        else {
            theme2 = theme;
        }
        return theme2;
    }

    @Override
    public final void setTheme(final int resid) {
        final Resources.Theme theme = this.theme;
        if (theme == null) {
            super.setTheme(resid);
            return;
        }
        theme.applyStyle(resid, true);
    }

    @Override
    public final Resources getResources() {
        return this.resources;
    }

    @Override
    public final AssetManager getAssets() {
        // The assets come from the wrapped resources, keeping them consistent with getResources.
        return this.resources.getAssets();
    }
}
