package app.model;

import java.security.GeneralSecurityException;
import java.security.Signature;

/**
 * Creates JCA objects from the provider of the given name.
 */
public final class EncodedName {
    private final String providerName;

    public EncodedName(String providerName) {
        this.providerName = providerName;
    }

    final Signature createSignature(String algorithm) throws GeneralSecurityException {
        return Signature.getInstance(algorithm, this.providerName);
    }
}
