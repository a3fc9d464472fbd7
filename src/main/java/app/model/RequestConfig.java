package app.model;

public class RequestConfig extends FlagHolder {
    private CacheSizer cacheSizer;

    public RequestConfig(boolean z, CacheSizer cacheSizer2) {
        super(z);
        this.cacheSizer = cacheSizer2;
    }
}
