/*
 * Extends BaseController with a public ResultCallback passed in beside the action event.
 */
package app.model;

public class CallbackController extends BaseController {
    public ResultCallback callback;

    public CallbackController(ActionEvent actionEvent, ResultCallback callback) {
        super(actionEvent);
        this.callback = callback;
    }
}
