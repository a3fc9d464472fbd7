package app.model;

/**
 * Adds a public, reassignable RecordSyncListener to the event-bearing base controller.
 */
public class HandlerHolder extends BaseController {
    public RecordSyncListener listener;

    public HandlerHolder(ActionEvent event, RecordSyncListener listener) {
        super(event);
        this.listener = listener;
    }
}
