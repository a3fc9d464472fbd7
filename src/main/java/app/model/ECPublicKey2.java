/*
 * A PublicKey that also hands out a public key and a raw public key.
 */
package app.model;

public interface ECPublicKey2 extends java.security.PublicKey {
  java.security.PublicKey getPublicKey();

  java.security.PublicKey getRawPublicKey();
}
