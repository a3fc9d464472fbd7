/*
 * Builder for ActivityInfo values that hands ActivityInfo.DEFAULT_INSTANCE to its
 * SQLiteTableLockedException base when constructed.
 */
package app.model;

// Builds a ActivityInfo.
public final class AndroidTestBaseUpdater extends SQLiteTableLockedException<ActivityInfo, AndroidTestBaseUpdater> {
    AndroidTestBaseUpdater(PackageCleanItem marker) {
        super(ActivityInfo.DEFAULT_INSTANCE);
    }
}
