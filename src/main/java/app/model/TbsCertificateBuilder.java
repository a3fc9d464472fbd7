package app.model;

import java.math.BigInteger;
import java.util.Date;

/**
 * Fills the fields of a version 1 certificate; the signature algorithm is set later, from the signer.
 */
public final class TbsCertificateBuilder {
    public final TbsCertificateFields tbsFields = new TbsCertificateFields();

    public TbsCertificateBuilder(DistinguishedName issuer, BigInteger serial, Date notBefore, Date notAfter,
            DistinguishedName subject, SubjectPublicKeyInfo publicKeyInfo) {
        this.tbsFields.serialNumber = new Asn1Integer(serial);
        this.tbsFields.issuer = issuer;
        this.tbsFields.startDate = new Asn1Time(notBefore);
        this.tbsFields.endDate = new Asn1Time(notAfter);
        this.tbsFields.subject = subject;
        this.tbsFields.subjectPublicKeyInfo = publicKeyInfo;
    }
}
