/*
 * Holds an RSA modulus and an exponent, with a flag telling whether that exponent is private;
 * RsaCrtPrivateKey extends it.
 */
package app.model;

import java.math.BigInteger;

/**
 * RSA modulus and exponent, public or private.
 */
public class RsaPublicKey {
    public final boolean isPrivate;
    public final BigInteger modulus;
    public final BigInteger exponent;

    public RsaPublicKey(boolean isPrivate, BigInteger modulus, BigInteger exponent) {
        this.isPrivate = isPrivate;
        this.modulus = modulus;
        this.exponent = exponent;
    }
}
