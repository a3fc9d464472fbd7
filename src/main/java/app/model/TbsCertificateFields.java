package app.model;

/**
 * The fields of a version 1 TBSCertificate, set one by one before it is built.
 */
public final class TbsCertificateFields {
    public Asn1Integer serialNumber;
    public AlgorithmIdentifier signatureAlgorithm;
    public DistinguishedName issuer;
    public Asn1Time startDate;
    public Asn1Time endDate;
    public DistinguishedName subject;
    public SubjectPublicKeyInfo subjectPublicKeyInfo;
}
