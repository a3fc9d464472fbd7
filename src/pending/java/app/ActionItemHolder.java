package app;

public class ActionItemHolder extends BaseController {
    public ActionItem actionItem;

    public ActionItemHolder(ActionEvent actionEvent, ActionItem actionItem) {
        super(actionEvent);
        this.actionItem = actionItem;
    }
}
