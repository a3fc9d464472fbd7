/*
 * Reports a boolean feature flag, default true, read from a flag object built once when the class
 * loads.
 */
package o;

public final class DeeplinkFlag implements BooleanFeature {
  public static final app.model.XmlResourceParser<Boolean> deeplinkFromBow =
      new app.model.BulkCursorNative(app.model.ResourcesKey.forPackage("com.google.android.gms.measurement"))
        .createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);

  @Override
  public final boolean isEnabled() {
    return deeplinkFromBow.get().booleanValue();
  }
}
