/*
 * Generates RSA key pairs. init stores the parameters and picks a primality-test round count.
 * generateKeyPair then draws two primes of about half the modulus size until four conditions hold:
 * the product has exactly the requested bit length, the primes differ enough, the modulus passes a
 * weight check, and the private exponent exceeds 2^(strength/2). The result pairs a public key
 * (modulus, exponent) with a CRT private key. init must run before generateKeyPair, because both
 * read params.
 */
package app.model;

import java.math.BigInteger;

public class RsaKeyPairGenerator implements KeyPairGenerator {
    private static final BigInteger ONE = BigInteger.valueOf(1);
    private RsaKeyParameters params;
    private int rounds;

    // Picks the number of primality test rounds from the key size and requested certainty.
    public final void init(KeyGenParameters parameters) {
        // Any other KeyGenParameters subtype fails here with ClassCastException.
        this.params = (RsaKeyParameters) parameters;
        int strength = this.params.strength;
        int certainty = this.params.certainty;
        int rounds = 4;
        // For keys of 1536 bits or more: certainty up to 100 gives 3 rounds, and 101–128 keeps 4.
        // Certainty 150 gives 4 + (22 + 1) / 2 = 15.
        if (strength >= 1536) {
            if (certainty <= 100) {
                rounds = 3;
            } else if (certainty > 128) {
                rounds = 4 + (((certainty - 128) + 1) / 2);
            }
        } else if (strength >= 1024) {
            if (certainty > 100) {
                if (certainty > 112) {
                    rounds = (((certainty - 112) + 1) / 2) + 5;
                } else {
                    rounds = 5;
                }
            }
        } else if (strength >= 512) {
            if (certainty <= 80) {
                rounds = 5;
            } else if (certainty > 100) {
                rounds = (((certainty - 100) + 1) / 2) + 7;
            } else {
                rounds = 7;
            }
        } else if (certainty <= 80) {
            rounds = 40;
        } else {
            rounds = (((certainty - 80) + 1) / 2) + 40;
        }
        this.rounds = rounds;
    }

    @Override
    public final KeyPairResult generateKeyPair() {
        KeyPairResult keyPairResult = null;
        int strength = this.params.strength;
        // The two prime sizes add up to strength. For a 2047-bit modulus, the first prime gets
        // 1024 bits and the second 1023.
        int pBitLength = (strength + 1) / 2;
        int halfStrength = strength / 2;
        // The primes must differ by at least max(strength/2 − 100, strength/3) bits. At 2048 bits
        // that is 924; at 512 bits it is 170.
        int minDiffBits = halfStrength - 100;
        int thirdStrength = strength / 3;
        if (minDiffBits < thirdStrength) {
            minDiffBits = thirdStrength;
        }
        // pow = 2^(strength/2) is the bound the private exponent must exceed. shiftLeft =
        // 2^(strength−1) is the minimum square of each prime.
        BigInteger pow = BigInteger.valueOf(2).pow(halfStrength);
        BigInteger shiftLeft = ONE.shiftLeft(strength - 1);
        BigInteger shiftLeft2 = ONE.shiftLeft(minDiffBits);
        boolean done = false;
        while (!done) {
            BigInteger exponent = this.params.publicExponent;
            BigInteger generatePrime = generatePrime(pBitLength, exponent, shiftLeft);
            while (true) {
                BigInteger generatePrime2 = generatePrime(strength - pBitLength, exponent, shiftLeft);
                BigInteger abs = generatePrime2.subtract(generatePrime).abs();
                // If the primes are too close, neither branch inside runs, and the inner loop
                // draws a new second prime against the same first one.
                if (abs.bitLength() >= minDiffBits && abs.compareTo(shiftLeft2) > 0) {
                    BigInteger multiply = generatePrime.multiply(generatePrime2);
                    // When the product misses the exact bit length, the larger prime is kept as
                    // the first and a new second prime is drawn.
                    if (multiply.bitLength() != strength) {
                        generatePrime = generatePrime.max(generatePrime2);
                        continue;
                    }
                    // If BigIntegerUtils.weight of the modulus is below strength/4 (512 at 2048
                    // bits), a new first prime is drawn.
                    if (BigIntegerUtils.weight(multiply) < strength >> 2) {
                        generatePrime = generatePrime(pBitLength, exponent, shiftLeft);
                        continue;
                    }
                    // larger holds the larger prime, generatePrime the smaller one
                    BigInteger larger;
                    if (generatePrime.compareTo(generatePrime2) < 0) {
                        larger = generatePrime2;
                    } else {
                        larger = generatePrime;
                        generatePrime = generatePrime2;
                    }
                    BigInteger subtract = larger.subtract(ONE);
                    BigInteger subtract2 = generatePrime.subtract(ONE);
                    // d is the inverse of e modulo lcm(p−1, q−1), computed as (p−1)/gcd(p−1, q−1)
                    // · (q−1). generatePrime only returns candidates with gcd(e, candidate−1) = 1,
                    // so the inverse exists.
                    BigInteger modInverse = exponent.modInverse(subtract.divide(subtract.gcd(subtract2)).multiply(subtract2));
                    // If d is not above 2^(strength/2), the break leaves done false, and the outer
                    // loop draws both primes again.
                    if (modInverse.compareTo(pow) > 0) {
                        RsaPublicKey rsaPublicKey = new RsaPublicKey(false, multiply, exponent);
                        // CRT fields in order: modulus, e, d, the larger prime p, the smaller
                        // prime q, d mod (p−1), d mod (q−1) and q⁻¹ mod p.
                        keyPairResult = new KeyPairResult(rsaPublicKey, new RsaCrtPrivateKey(multiply, exponent, modInverse, larger, generatePrime, modInverse.remainder(subtract), modInverse.remainder(subtract2), generatePrime.modInverse(larger)));
                        done = true;
                    }
                    break;
                }
            }
        }
        return keyPairResult;
    }

    private BigInteger generatePrime(int bitLength, BigInteger exponent, BigInteger squaredBound) {
        boolean probablePrime;
        int attempt = 0;
        // Gives up after 5 × bitLength candidates; for example, a 1024-bit prime gets 5120 tries
        // before IllegalStateException.
        while (attempt != bitLength * 5) {
            boolean candidateOk = true;
            // This BigInteger constructor already returns a probable prime of exactly bitLength
            // bits, with certainty 1; the checks below then harden it.
            BigInteger candidate = new BigInteger(bitLength, 1, this.params.random);
            // Rejects candidates that are ≡ 1 mod e, and candidates whose square is below
            // squaredBound.
            if (candidate.mod(exponent).equals(ONE) || candidate.multiply(candidate).compareTo(squaredBound) < 0) {
                candidateOk = false;
            }
            if (candidateOk) {
                if (PrimalityUtils.hasSmallFactors(candidate) || !PrimalityUtils.isProbablePrime(candidate, this.params.random, this.rounds)) {
                    probablePrime = false;
                } else {
                    probablePrime = true;
                }
                // Requiring gcd(e, candidate − 1) = 1 is what makes e invertible later in
                // generateKeyPair.
                if (probablePrime && exponent.gcd(candidate.subtract(ONE)).equals(ONE)) {
                    return candidate;
                }
            }
            attempt++;
        }
        throw new IllegalStateException("unable to generate prime number for RSA key");
    }
}
