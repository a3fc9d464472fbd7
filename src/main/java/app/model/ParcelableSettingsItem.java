package app.model;

/**
 * A UAF extension: its id, its data and whether an authenticator that does not know it must fail.
 */
public final class ParcelableSettingsItem {
    public String myId;
    public String myData;
    public boolean myFail_if_unknown;
}
