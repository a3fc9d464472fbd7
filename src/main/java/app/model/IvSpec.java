package app.model;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Container for an IV.
 */
public final class IvSpec implements AlgorithmParameterSpec {
  public byte[] iv;
}
