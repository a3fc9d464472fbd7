package app.model;

/**
 * The to-be-signed part of a certificate, read from its sequence.
 */
public final class DerSequenceFactory extends Asn1Encodable2 {
    private final Asn1Reader sequence;

    private DerSequenceFactory(Asn1Reader sequence) {
        this.sequence = sequence;
    }

    /**
     * A version 1 TBSCertificate has six fields; later versions start with a tagged version and may add more.
     */
    public static DerSequenceFactory fromSequence(Asn1Reader sequence) {
        if (sequence.size() < 6 || sequence.size() > 10) {
            throw new IllegalArgumentException("sequence wrong size for a certificate");
        }
        return new DerSequenceFactory(sequence);
    }

    @Override
    public final Asn1Encodable3 toPrimitive() {
        return this.sequence;
    }
}
