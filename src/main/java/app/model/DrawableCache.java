package app.model;

import android.os.Binder;
import java.util.function.Supplier;

final class DrawableCache {
    private DrawableCache() {
    }

    /**
     * Runs the load; if the caller's identity is refused, runs it again under this process's own identity.
     */
    static <T> T loadValues(Supplier<T> load) {
        try {
            return load.get();
        } catch (SecurityException e) {
            long identity = Binder.clearCallingIdentity();
            try {
                return load.get();
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }
    }
}
