package app.model;

/**
 * A PIN-protected key whose secret is generated and stored by write.
 */
public interface SigningKey extends KeyPolicy {
    void write(char[] password);

    String getSecret();

    @Override
    default void createKey(char[] passphrase) {
        write(passphrase);
    }
}
