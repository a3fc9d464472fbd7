package app.model;

public class CertificateSource {
}
