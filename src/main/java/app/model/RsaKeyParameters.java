package app.model;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * RSA key generation input: public exponent, modulus size and prime certainty.
 */
public class RsaKeyParameters extends KeyGenParameters {
    public final BigInteger publicExponent;
    public final int certainty;

    public RsaKeyParameters(BigInteger publicExponent, SecureRandom random, int strength, int certainty) {
        super(random, strength);
        this.publicExponent = publicExponent;
        this.certainty = certainty;
    }
}
