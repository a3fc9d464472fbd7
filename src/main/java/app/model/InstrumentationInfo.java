/*
 * A builder whose starting message is LabeledIntent's shared default instance, handed to the
 * superclass.
 */
package app.model;

// Builds a LabeledIntent.
public final class InstrumentationInfo extends SQLiteTableLockedException<LabeledIntent, InstrumentationInfo> {
    InstrumentationInfo(PackageCleanItem marker) {
        super(LabeledIntent.DEFAULT_INSTANCE);
    }
}
