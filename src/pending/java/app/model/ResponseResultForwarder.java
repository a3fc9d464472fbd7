/*
 * Turns each Response into a StatusResponseResult from its mapped status code and payload, then
 * delivers it.
 */
package app.model;

final class ResponseResultForwarder extends ResultForwarder<ResponseResult> {

  public ResponseResultForwarder(Results.Receiver<ResponseResult> callback) {
    super(callback);
  }

  @Override
  public void onResponse(Response x) {
    deliver(new StatusResponseResult(
        StatusCodes.toStatus(x.statusCode),
        x.payload));
  }
}
