/*
 * Holds a parameter map; the no-argument constructor starts it as an empty HashMap wrapped
 * unmodifiable, so it cannot be changed through params.
 */
package app.model;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Container for an opaque bag of parameters.
 */
public final class ParamsSpec implements AlgorithmParameterSpec {
  public Map params;
  public ParamsSpec() {
    this(new HashMap());
  }
  private ParamsSpec(Map params) {
    this.params = Collections.unmodifiableMap(params);
  }
}
