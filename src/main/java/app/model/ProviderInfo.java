package app.model;

/** A bank that can be linked through PSD2: name, BIC, authorisation URL and key. */
public class ProviderInfo {
    public String name;
    public String info;
    public String authorizeUrl;
    public String providerKey;
}
