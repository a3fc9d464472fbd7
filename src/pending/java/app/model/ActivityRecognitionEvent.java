/*
 * Feature flag reading a measurement setting that defaults to false. isEnabled unboxes the flag's
 * current value on each call.
 */
package app.model;

public final class ActivityRecognitionEvent implements KeyboardLayout {
    public static final XmlResourceParser<Boolean> updateWithAnalyticsFix;

    @Override
    public final boolean isEnabled() {
        return updateWithAnalyticsFix.get().booleanValue();
    }

    static {
        updateWithAnalyticsFix = new BulkCursorNative(ResourcesKey.forPackage("com.google.android.gms.measurement")).createFlag("measurement.collection.service.update_with_analytics_fix", false);
    }
}
