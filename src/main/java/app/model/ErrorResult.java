/*
 * Pairs an action event, passed up to BaseController, with a public PresenterContract reference.
 */
package app.model;

public class ErrorResult extends BaseController {
    public PresenterContract presenterContract;

    public ErrorResult(ActionEvent actionEvent, PresenterContract presenterContract) {
        super(actionEvent);
        this.presenterContract = presenterContract;
    }
}
