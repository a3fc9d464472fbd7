/*
 * Wraps an ActionEvent for BaseController together with the callback awaiting its result.
 */
package app.model;

public final class ActionRequest extends BaseController {

	public ResultCallback3 callback;

	public ActionRequest(ActionEvent event, ResultCallback3 callback) {
		super(event);
		this.callback = callback;
	}
}
