/*
 * Resolves color state lists, colors and drawables for a Context. On API 23 and later the
 * framework resolves color state lists directly. On older releases getColorStateList first checks
 * a per-Context cache, then inflates the resource's XML against the context theme and caches the
 * result, and finally falls back to ContextCompat. Cache entries are keyed by Context and resource
 * id, remember the Configuration they were inflated under, and are dropped once it no longer
 * matches; every cache read and write synchronizes on one lock.
 */
package app.model;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class ColorResources {

    /**
     * One reusable TypedValue per thread, so isColorResource can query resources without
     * allocating on each call and without two threads writing into the same instance.
     */
    private static final ThreadLocal<TypedValue> TYPED_VALUE = new ThreadLocal<>();
    /**
     * Weak keys let a Context be garbage-collected together with its cached lists; the initial
     * capacity of 0 defers allocation until the first entry is added.
     */
    private static final WeakHashMap<Context, SparseArray<ColorStateListEntry>> CACHE = new WeakHashMap<>(0);
    private static final Object CACHE_LOCK = new Object();

    static class ColorStateListEntry {
        final android.content.res.ColorStateList colorStateList;
        final Configuration configuration;

        ColorStateListEntry(android.content.res.ColorStateList cachedColorStateList, Configuration configuration) {
            this.colorStateList = cachedColorStateList;
            this.configuration = configuration;
        }
    }

    public static android.content.res.ColorStateList getColorStateList(Context context, int id) {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            return context.getColorStateList(id);
        }
        android.content.res.ColorStateList cachedColorStateList = getCachedColorStateList(context, id);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        cachedColorStateList = inflateColorStateList(context, id);
        if (cachedColorStateList != null) {
            addToCache(context, id, cachedColorStateList);
            return cachedColorStateList;
        }
        // Reached when the id is a plain color value or XML inflation failed; this result is not
        // cached, so such ids take this path on every call.
        return androidx.core.content.ContextCompat.getColorStateList(context, id);
    }

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return DrawableLoader.get().getDrawable(context, id);
    }

    private static android.content.res.ColorStateList inflateColorStateList(Context context, int id) {
        // Plain color values (TypedValue types 28 to 31, the color int range) have no XML to
        // parse, so null is returned and the caller falls back to the compat loader; any inflation
        // exception also yields null.
        if (isColorResource(context, id)) {
            return null;
        }
        android.content.res.Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(id);
        try {
            return androidx.core.content.res.ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    private static android.content.res.ColorStateList getCachedColorStateList(Context context, int id) {
        synchronized (CACHE_LOCK) {
            SparseArray<ColorStateListEntry> sparseArray = CACHE.get(context);
            if (sparseArray != null && sparseArray.size() > 0) {
                ColorStateListEntry colorStateListEntry = sparseArray.get(id);
                if (colorStateListEntry != null) {
                    // An entry inflated under a configuration that no longer equals the current
                    // one is removed and null is returned, forcing a fresh inflation by the
                    // caller.
                    if (colorStateListEntry.configuration.equals(context.getResources().getConfiguration())) {
                        android.content.res.ColorStateList colorStateList = colorStateListEntry.colorStateList;
                        return colorStateList;
                    }
                    sparseArray.remove(id);
                }
            }
            return null;
        }
    }

    private static void addToCache(Context context, int id, android.content.res.ColorStateList csl) {
        synchronized (CACHE_LOCK) {
            SparseArray<ColorStateListEntry> sparseArray = CACHE.get(context);
            if (sparseArray == null) {
                sparseArray = new SparseArray<>();
                CACHE.put(context, sparseArray);
            }
            // append stores the entry under id, replacing any earlier entry for that id; the
            // configuration recorded here is what getCachedColorStateList later compares against.
            sparseArray.append(id, new ColorStateListEntry(csl, context.getResources().getConfiguration()));
        }
    }

    private static boolean isColorResource(Context context, int id) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        // Passing true resolves references, so an id that points at another color resource still
        // reports a color type.
        resources.getValue(id, typedValue, true);
        return typedValue.type >= 28 && typedValue.type <= 31;
    }

    private static TypedValue getTypedValue() {
        TypedValue typedValue = TYPED_VALUE.get();
        if (typedValue != null) {
            return typedValue;
        }
        typedValue = new TypedValue();
        TYPED_VALUE.set(typedValue);
        return typedValue;
    }
}
