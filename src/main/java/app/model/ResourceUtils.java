/*
 * Resolves string resources by name at runtime, first finding the package that owns the app's
 * resources, then looking a name up there and returning null when nothing matches.
 */
package app.model;

import android.content.Context;
import android.content.res.Resources;

import nl.snsbank.snsbankieren.R;

public final class ResourceUtils {
    public static String resourcePackageName(Context context) {
        String packageName;
        try {
            packageName = context.getResources().getResourcePackageName(R.string.app_name);
        } catch (Resources.NotFoundException e) {
            // Falls back to the application package name when app_name cannot be resolved.
            packageName = context.getPackageName();
        }
        return packageName;
    }

    public static final String getStringByName(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        // getIdentifier returns 0 when no string of that name exists.
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException e) {
                // missing resource: fall through to null
            }
        }
        return null;
    }
}
