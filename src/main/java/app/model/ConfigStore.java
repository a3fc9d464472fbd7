/*
 * Declares a storage contract: methods that store visibility, a custom view and a hide offset;
 * getters for codes, aliases, icons and per-alias values; and three int counts per
 * BaseAuthenticator.
 */
package app.model;

public interface ConfigStore {
    void storeVisibility(String alias);

    void storeCustomView(String keyData);

    boolean isSplitEnabled(String alias);

    void storeHideOffset(String value);

    String getCode();

    String getDecorValue(String alias);

    String getIconValue();

    String getIconValue(String alias);

    String getStoredKey(String alias);

    int countFor(BaseAuthenticator authenticator);

    int pendingCountFor(BaseAuthenticator authenticator);

    int storedCountFor(BaseAuthenticator authenticator);

    String getAlias();

    String getStoredAlias();
}
