/*
 * Wraps one boolean flag, registered under a measurement client property key with default true,
 * and isEnabled reads its current value on each call.
 */
package app.model;

public final class UncheckedThrow implements LongParcelable {
    /**
     * Created once when the class loads and shared by every instance.
     */
    public static final XmlResourceParser<Boolean> NON_NULL_ORIGIN = new BulkCursorNative(ResourcesKey.forPackage("com.google.android.gms.measurement")).createFlag("measurement.client.properties.non_null_origin", true);

    @Override
    public final boolean isEnabled() {
        return NON_NULL_ORIGIN.get().booleanValue();
    }
}
