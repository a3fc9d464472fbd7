package app.model;

import java.security.Provider;

/**
 * Security provider for the key classes of this code base.
 */
public final class CipherProvider extends Provider {
    public CipherProvider() {
        super("CipherProvider", 1.0, "app key factories");
        put("KeyFactory.Rainbow", SphincsKeyFactory.class.getName());
    }
}
