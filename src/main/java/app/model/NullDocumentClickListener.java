package app.model;

import android.view.View;

/**
 * Click listener that passes no document to the fragment.
 */
public final class NullDocumentClickListener implements View.OnClickListener {

	private DescriptionRow fragment;

	/**
	 * Creates a new instance of the listener.
	 * @param fragment The fragment that gets the result.
	 */
	public NullDocumentClickListener(final DescriptionRow fragment) {
		this.fragment = fragment;
	}

	/**
	 * Event handler called when the view is clicked, it passes {@code null} to the fragment.
	 * @param view The view triggering this event
	 */
	@Override
	public void onClick(final View view) {
		fragment.showForeignIbanDialog(null);
	}
}
