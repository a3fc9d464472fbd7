/*
 * A plain Handler subclass; each constructor only passes its arguments to the matching Handler
 * constructor.
 */
package app.model;

public class WorkerHandler extends android.os.Handler {
  public WorkerHandler() {
    super();
  }

  public WorkerHandler(android.os.Looper looper) {
    super(looper);
  }

  public WorkerHandler(android.os.Looper looper, android.os.Handler.Callback callback) {
    super(looper, callback);
  }
}
