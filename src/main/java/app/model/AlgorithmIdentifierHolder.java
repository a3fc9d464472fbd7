/*
 * Maps signature algorithm names to AlgorithmIdentifier values, and creates Signature objects by
 * delegating to the helper it holds.
 */
package app.model;

import java.security.GeneralSecurityException;
import java.security.Signature;
import java.util.Locale;

/**
 * Maps signature algorithm names to their identifiers and creates the signatures through a provider helper.
 */
public final class AlgorithmIdentifierHolder {
    private final EncodedName helper;

    public AlgorithmIdentifierHolder(EncodedName helper) {
        this.helper = helper;
    }

    /**
     * ECDSA identifiers carry no parameters (RFC 5758); RSA ones a NULL.
     */
    static AlgorithmIdentifier identifierFor(String algorithm) {
        // Names match case-insensitively: sha256withecdsa becomes SHA256WITHECDSA. Locale.US keeps
        // the upper-casing the same whatever the device locale, which matters for letters such as
        // the Turkish dotless i.
        switch (algorithm.toUpperCase(Locale.US)) {
            case "SHA1WITHECDSA":
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.10045.4.1"));
            case "SHA224WITHECDSA":
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.10045.4.3.1"));
            case "SHA256WITHECDSA":
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.10045.4.3.2"));
            case "SHA384WITHECDSA":
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.10045.4.3.3"));
            case "SHA512WITHECDSA":
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.10045.4.3.4"));
            case "SHA256WITHRSA":
                // Only the RSA entry carries parameters: a tag 0x05 element with empty content,
                // which is the DER encoding of NULL.
                return new AlgorithmIdentifier(new BagAttributeKey("1.2.840.113549.1.1.11"), new Asn1Reader.Other(0x05, new byte[0]));
            default:
                // Any name not listed above throws, for example SHA512WITHRSA.
                throw new IllegalArgumentException("Unknown signature type requested: " + algorithm);
        }
    }

    /**
     * Creation goes straight to the helper without consulting the identifier table, so a name the
     * table lacks can still reach the helper here.
     */
    final Signature createSignature(String algorithm) throws GeneralSecurityException {
        return this.helper.createSignature(algorithm);
    }
}
