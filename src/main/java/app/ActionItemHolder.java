/*
 * Pairs an ActionEvent, handed to the BaseController superclass, with an ActionItem kept in a
 * public field.
 */
package app;

import app.model.ActionEvent;
import app.model.BaseController;

public class ActionItemHolder extends BaseController {
    public ActionItem actionItem;

    public ActionItemHolder(ActionEvent actionEvent, ActionItem actionItem) {
        super(actionEvent);
        this.actionItem = actionItem;
    }
}
