/*
 * RSA private key with its CRT parts. It passes the modulus and private exponent to the base key,
 * flagged private, and keeps the public exponent and p, q, dP, dQ and qInv alongside.
 */
package app.model;

import java.math.BigInteger;

/**
 * RSA private key with the Chinese remainder values for fast decryption.
 */
public final class RsaCrtPrivateKey extends RsaPublicKey {
    public final BigInteger publicExponent;
    public final BigInteger p;
    public final BigInteger q;
    public final BigInteger dP;
    public final BigInteger dQ;
    public final BigInteger qInv;

    public RsaCrtPrivateKey(BigInteger modulus, BigInteger publicExponent, BigInteger privateExponent, BigInteger p, BigInteger q, BigInteger dP, BigInteger dQ, BigInteger qInv) {
        // Here the base class's exponent field holds the private exponent, not the public one.
        super(true, modulus, privateExponent);
        this.publicExponent = publicExponent;
        this.p = p;
        this.q = q;
        this.dP = dP;
        this.dQ = dQ;
        this.qInv = qInv;
    }
}
