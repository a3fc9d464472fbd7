/*
 * Pairs a BigInteger value with a CipherSpec, passing a flag of true to the superclass. Equality
 * and hashing combine the value with the superclass's own equality and hash.
 */
package app.model;

import java.math.BigInteger;

public class PublicKeyParameters extends FlagWithPayload {
    public BigInteger value;

    public PublicKeyParameters(BigInteger bigInteger, CipherSpec cipherSpec) {
        super(true, cipherSpec);
        this.value = bigInteger;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() ^ super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PublicKeyParameters)) {
            return false;
        }
        PublicKeyParameters publicKeyParameters = (PublicKeyParameters) obj;
        // A null value in the other object throws NullPointerException here.
        return publicKeyParameters.value.equals(this.value) && super.equals(publicKeyParameters);
    }
}
