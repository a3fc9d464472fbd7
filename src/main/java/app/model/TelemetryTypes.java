/*
 * Declares the client telemetry feature at version 1, and a one-element array that lists it.
 */
package app.model;

import com.google.android.gms.common.Feature;

public final class TelemetryTypes {
  public static final Feature CLIENT_TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);

  public static final Feature[] ALL = new Feature[] { CLIENT_TELEMETRY };
}
