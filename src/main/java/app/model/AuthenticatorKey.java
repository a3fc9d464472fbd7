package app.model;

import android.os.Parcelable;

/**
 * A key an authenticator signs with, kept under an alias; the alias is the key ID sent to the server.
 */
public interface AuthenticatorKey extends Parcelable {
    String getAlias();

    boolean isReady();

    boolean hasKey();

    void removeKey();

    default String getKeyId() {
        return getAlias();
    }
}
