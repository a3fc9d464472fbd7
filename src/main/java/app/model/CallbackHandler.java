/*
 * A Handler subclass that adds nothing of its own; each constructor forwards its arguments to the
 * matching Handler constructor.
 */
package app.model;

public class CallbackHandler extends android.os.Handler {
  public CallbackHandler() {
    super();
  }

  public CallbackHandler(android.os.Looper looper) {
    super(looper);
  }

  public CallbackHandler(android.os.Looper looper, android.os.Handler.Callback callback) {
    super(looper, callback);
  }
}
