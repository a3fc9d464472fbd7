package app.model;

import java.security.PrivateKey;

/**
 * A NewHope key-exchange key.
 */
public interface NhKey extends PrivateKey {
}
