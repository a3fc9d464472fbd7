package app.model;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Versions of a loadable module: the one built into the app and the one Google Play services
 * offers. A TaskDescription (the comparators) picks which of the two to load.
 */
public final class AppWidgetProvider {
    private AppWidgetProvider() {
    }

    public interface TaskDescription {
        Selection select(Context context, String id, ActionBar reader);

        // Reads the two versions of a module.
        interface ActionBar {
            int readLocal(Context context, String id);

            int readRemote(Context context, String id, boolean flag);
        }

        // Both versions, and the choice: -1 the local one, 1 the remote one, 0 none.
        final class Selection {
            public int localValue;
            public int remoteValue;
            public int choice;
        }
    }

    // The version of the module's descriptor class built into the app, 0 without one.
    static int getLocalValue(Context context, String id) {
        try {
            Class<?> descriptor = context.getApplicationContext().getClassLoader()
                    .loadClass("com.google.android.gms.dynamite.descriptors." + id + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    // The version Google Play services offers (its staging one when flag is set), 0 where it offers none.
    static int getRemoteValue(Context context, String id, boolean flag) {
        Uri uri = Uri.parse("content://com.google.android.gms.chimera/" + (flag ? "api_force_staging" : "api") + "/" + id);
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
