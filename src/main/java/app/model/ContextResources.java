/*
 * Resources subclass whose drawable lookup goes through DrawableManager while a context is held
 * through the weak reference, and falls back to the platform lookup when it holds none.
 */
package app.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import java.lang.ref.WeakReference;

public final class ContextResources extends Resources {

    private WeakReference<Context> contextRef = new WeakReference<Context>(null);

    @Override
    public final Drawable getDrawable(int id) {
        Context context = this.contextRef.get();
        if (context != null) {
            return DrawableManager.getInstance().loadDrawable(context, this, id);
        }
        return super.getDrawable(id);
    }

    /**
     * Package-private route to the platform lookup that skips the override, so package code can
     * fetch a drawable without going back through DrawableManager.
     */
    final Drawable getDrawableSuper(int id) {
        return super.getDrawable(id);
    }

    protected ContextResources() {
        super(null);
    }
}
