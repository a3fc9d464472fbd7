package app.model;

/**
 * Base of the controllers that screens hand to the service: keeps the session's ActionEvent.
 */
public abstract class BaseController {
    public final ActionEvent event;

    protected BaseController(ActionEvent event) {
        this.event = event;
    }
}
