/*
 * Pairs a FlagHolder flag with a CacheSizer reference that is only stored here.
 */
package app.model;

public class RequestConfig extends FlagHolder {
    private CacheSizer cacheSizer;

    public RequestConfig(boolean apply, CacheSizer cacheSizer) {
        super(apply);
        this.cacheSizer = cacheSizer;
    }
}
