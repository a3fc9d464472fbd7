/*
 * Hands the base ActionEvent to BaseController and keeps callback as the public listener.
 */
package app.model;

public class WrappedRequest extends BaseController {

    public ResultListener3 listener;

    public WrappedRequest(ActionEvent base, ResultListener3 callback) {
        super(base);
        listener = callback;
    }
}
