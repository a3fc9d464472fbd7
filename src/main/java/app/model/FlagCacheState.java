package app.model;

/**
 * Whether the flag cache may be read. While sCache is null, every CachedFlag yields its default.
 */
final class FlagCacheState {
    static volatile Object sCache;

    private FlagCacheState() {
    }
}
