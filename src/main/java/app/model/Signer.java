package app.model;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Device key pair that signs requests.
 */
public interface Signer {
    void generate() throws GeneralSecurityException, IOException;

    byte[] sign(byte[] data) throws GeneralSecurityException, IOException;
}
