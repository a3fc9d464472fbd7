/*
 * Pairs the ToolbarCallbacks handed to SourceHolder with a public ResponseCallback field.
 */
package app.model;

public class ActionHolder extends SourceHolder {

    public ResponseCallback callback;

    public ActionHolder(ToolbarCallbacks actionsProvider, ResponseCallback callback) {
        super(actionsProvider);
        this.callback = callback;
    }
}
