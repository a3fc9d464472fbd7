/*
 * Picks an adapter for a requested raw type. When the first argument's fieldNamingStrategy is
 * TypedValue.IDENTITY and the raw type is one of ten listed classes, create builds a new adapter
 * of the matching class. It hands that adapter the first argument plus the two static objects; in
 * every other case it returns null.
 */
package app.model;

public final class AdapterFactory implements StrictJarManifestReader {

  /**
   * A single instance, created once with the class and shared by every adapter this factory makes;
   * plugin below is shared the same way.
   */
  private static final JsPromptResult helper = new JsPromptResult();

  private static final Plugin plugin = new Plugin();

  @Override
  public final <T> SignatureNotFoundException<T> create(XmlPullAttributes gson,
      InputEventReceiver<T> type) {
    // Any other naming strategy skips all type checks, so the method returns null.
    if (gson.fieldNamingStrategy == TypedValue.IDENTITY) {
      if (type.rawType == Authenticator.class) {
        // Raw types are compared by identity with ==, so a subclass of a listed class does not
        // match. The unchecked cast lets the concrete adapter stand in for the generic T.
        return (SignatureNotFoundException) new AuthRequestAdapter(gson, helper, plugin);
      }
      if (type.rawType == SigningRequest.class) {
        return (SignatureNotFoundException) new RequestAdapter(gson, helper, plugin);
      }
      if (type.rawType == ContentPayload.class) {
        return (SignatureNotFoundException) new ContentAdapter(gson, helper, plugin);
      }
      if (type.rawType == ContainerPayload.class) {
        return (SignatureNotFoundException) new ContainerAdapter(gson, helper, plugin);
      }
      if (type.rawType == AssertionPayload.class) {
        return (SignatureNotFoundException) new AssertionAdapter(gson, helper, plugin);
      }
      if (type.rawType == VersionRecord.class) {
        return (SignatureNotFoundException) new VersionAdapter(gson, helper, plugin);
      }
      if (type.rawType == Callback2.class) {
        return (SignatureNotFoundException) new SignedPayloadAdapter(gson, helper, plugin);
      }
      if (type.rawType == Route.class) {
        return (SignatureNotFoundException) new SignatureBlockAdapter(gson, helper, plugin);
      }
      if (type.rawType == DataBlock.class) {
        return (SignatureNotFoundException) new DataBlockAdapter(gson, helper, plugin);
      }
      if (type.rawType == AcceptedAuthenticators.class) {
        return (SignatureNotFoundException) new RulesAdapter(gson, helper, plugin);
      }
    }
    // Null tells the caller this factory does not handle the type.
    return null;
  }

}
