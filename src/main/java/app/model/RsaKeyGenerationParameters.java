/*
 * Stores an RSA public key and passes the random source plus the modulus bit length minus one to
 * the superclass.
 */
package app.model;

import java.security.SecureRandom;

public class RsaKeyGenerationParameters extends KeyGenParameters {
    public RsaPublicKey params;

    public RsaKeyGenerationParameters(SecureRandom secureRandom, RsaPublicKey rsaPrivateKeyParams) {
        // A 2048-bit modulus gives 2047.
        super(secureRandom, rsaPrivateKeyParams.modulus.bitLength() - 1);
        this.params = rsaPrivateKeyParams;
    }
}
