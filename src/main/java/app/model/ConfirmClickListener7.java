package app.model;

import android.view.View;

/**
 * Click listener that confirms with an empty document.
 */
public final class ConfirmClickListener7 implements View.OnClickListener {

	private DescriptionRow fragment;

	/**
	 * Creates a new instance of the listener, a reference to the fragment is needed,
	 * because this will be used to call {@link DescriptionRow#write(boolean, String)}.
	 * @param fragment The fragment that gets the result.
	 */
	public ConfirmClickListener7(final DescriptionRow fragment) {
		this.fragment = fragment;
	}

	/**
	 * Event handler called when the view is clicked. It passes {@code true}
	 * along with an empty string to the fragment.
	 * @param view The view triggering this event
	 */
	@Override
	public void onClick(final View view) {
		fragment.setMode(true, "");
	}
}
