/*
 * When the instance is already built, each setter calls copyOnWrite and clears isBuilt before
 * writing. Each setter returns this, so calls can be chained.
 */
package app.model;

// Builds a PackageParserCacheHelper: setIndex sets its limit, read its timestamp.
public final class PackageList extends SQLiteTableLockedException<PackageParserCacheHelper, PackageList> {
    PackageList(PackageCleanItem marker) {
        super(PackageParserCacheHelper.getInstance());
    }

    public final PackageList setIndex(int limit) {
        // A second setter call after the first skips the copy, because isBuilt is false by then.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PackageParserCacheHelper.setLimit(this.instance, limit);
        return this;
    }

    public final PackageList read(long timestamp) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        PackageParserCacheHelper.setTimestamp(this.instance, timestamp);
        return this;
    }
}
