package app.model;

/**
 * Contents of a UAF registration assertion: the KRD element followed by the attestation element.
 */
final class RegistrationEncoder {
    static byte[] encode(byte[] krd, byte[] attestation) {
        byte[] out = new byte[krd.length + attestation.length];
        System.arraycopy(krd, 0, out, 0, krd.length);
        System.arraycopy(attestation, 0, out, krd.length, attestation.length);
        return out;
    }
}
