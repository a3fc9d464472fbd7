/*
 * Reports a boolean flag, false by default, read from a shared flag object on each call;
 * isAvailable always returns true.
 */
package app.model;

public final class PixieFlags implements PixieFlagsSource {
    /**
     * Created once at class load and keyed by the package key and the flag name.
     */
    public static final XmlResourceParser<Boolean> pixieEes = new BulkCursorNative(ResourcesKey.forPackage("com.google.android.gms.measurement")).createFlag("measurement.module.pixie.ees", false);

    @Override
    public final boolean isEesEnabled() {
        return pixieEes.get().booleanValue();
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }
}
