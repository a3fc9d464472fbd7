/*
 * Builder of PackageStats, started from its shared default instance; the marker argument is
 * ignored.
 */
package app.model;

// Builds a PackageStats.
public final class ParceledListSlice extends SQLiteTableLockedException<PackageStats, ParceledListSlice> {
    ParceledListSlice(PackageCleanItem marker) {
        super(PackageStats.DEFAULT_INSTANCE);
    }
}
