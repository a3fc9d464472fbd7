/*
 * Passes the DefaultSplitAssetLoader singleton to its superclass and ignores the constructor's
 * argument.
 */
package app.model;

// Builds a DefaultSplitAssetLoader.
public final class ArtManager extends SQLiteTableLockedException<DefaultSplitAssetLoader, ArtManager> {
    ArtManager(PackageCleanItem marker) {
        super(DefaultSplitAssetLoader.INSTANCE);
    }
}
