package app.model;

public class ListenerHolder extends BaseController {
    public ResultCallback callback;

    /**
     * The callback is kept next to the event handed to BaseController.
     */
    public ListenerHolder(ActionEvent actionEvent, ResultCallback callback) {
        super(actionEvent);
        this.callback = callback;
    }
}
