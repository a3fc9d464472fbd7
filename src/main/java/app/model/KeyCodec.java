package app.model;

/**
 * Declares string-to-byte decoding, byte-to-string encoding and a reset, on top of
 * AuthenticatorKey.
 */
public interface KeyCodec extends AuthenticatorKey {
    byte[] decode(String str);

    String encode(byte[] bytes);

    void reset();
}
