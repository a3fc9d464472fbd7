package app.model;

import java.security.SecureRandom;

/**
 * Source of randomness and key size in bits for a key pair generator.
 */
public class KeyGenParameters {
    public final SecureRandom random;
    public final int strength;

    public KeyGenParameters(SecureRandom random, int strength) {
        this.random = random;
        this.strength = strength;
    }
}
