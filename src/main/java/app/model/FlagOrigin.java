package app.model;

/**
 * Where a CachedFlag was declared; passed to its constructor, which keeps nothing of it.
 */
interface FlagOrigin {
}
