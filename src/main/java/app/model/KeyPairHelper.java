package app.model;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;

// A key pair in the Android key store, known by its alias.
public final class KeyPairHelper {
    public final String alias;

    public KeyPairHelper(String alias) {
        this.alias = alias;
    }

    // Throws when the key store holds no key under the alias.
    public final void validate() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (this.alias == null || !keyStore.containsAlias(this.alias)) {
            throw new KeyStoreException(this.alias);
        }
    }
}
