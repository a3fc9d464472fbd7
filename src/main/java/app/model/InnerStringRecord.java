package app.model;

/**
 * The PSD2 provider that an account is authorised with, as read from the providers table.
 */
public final class InnerStringRecord {
    public String name;
    public String reference;
    public String authorizeUrl;
    public String providerKey;
}
