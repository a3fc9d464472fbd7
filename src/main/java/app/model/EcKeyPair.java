/*
 * A Key that gives access to both a public and a private key.
 */
package app.model;

import java.security.PrivateKey;

public interface EcKeyPair extends java.security.Key {
  java.security.PublicKey getPublicKey();

  PrivateKey getPrivateKey();
}
