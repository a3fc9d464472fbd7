/*
 * Pairs the toolbar callbacks handed to SourceHolder with a ResultCallback2 for results.
 */
package app.model;

public class CallbackRequest extends SourceHolder {
    public ResultCallback2 callback;

    public CallbackRequest(ToolbarCallbacks toolbarCallbacks, ResultCallback2 callback) {
        super(toolbarCallbacks);

        this.callback = callback;
    }
}
