package app.model;

import android.content.DialogInterface;

/**
 * Click handler that passes the value picked in the number picker dialog on.
 */
public final class SelectDocumentClickListener implements DialogInterface.OnClickListener {

	private NumberPickerDialog dialog;

	/**
	 * Creates a new handler for the given dialog.
	 * @param dialog The dialog whose picked value is passed on
	 */
	public SelectDocumentClickListener(final NumberPickerDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Event handler called when the button is clicked on, it passes
	 * the picked value on.
	 * @param dialog The dialog triggering this event
	 * @param which The which button position (index) that is clicked
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		this.dialog.listener.onValueSelected(this.dialog.numberPicker.getValue());
	}
}
