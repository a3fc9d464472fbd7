package app.model;

/**
 * A signed certificate: the to-be-signed part, the signature algorithm and the signature bits.
 */
public final class SignedCertificate extends Asn1Encodable2 {
    private final Asn1Sequence certificate;

    SignedCertificate(Asn1Sequence certificate) {
        this.certificate = certificate;
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        return this.certificate;
    }
}
