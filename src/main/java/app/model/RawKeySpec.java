package app.model;

import java.security.spec.KeySpec;

/**
 * Key specification carrying raw key material and the algorithm it is meant for.
 */
public class RawKeySpec implements KeySpec {
  public String algorithm;
  public int keySize;
  public byte[] key;
  public byte[] iv;
}
