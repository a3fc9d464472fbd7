package app.model;

import android.content.DialogInterface;

/**
 * Document listener class. It passes the document name to the fragment
 * when a dialog button is clicked.
 */
public final class DocumentClickListener implements DialogInterface.OnClickListener {

	private DescriptionRow fragment;
	private String            documentName;

	/**
	 * Constructs the listener with a reference to the fragment that will handle the result and
	 * the name of the document.
	 * @param fragment The fragment that will get the result
	 * @param documentName The document name that is passed to the fragment.
	 */
	public DocumentClickListener(final DescriptionRow fragment, final String documentName) {
		this.fragment = fragment;
		this.documentName = documentName;
	}

	/**
	 * Event handler called when a dialog button is pressed.
	 * It passes {@code false} along with the document name to the fragment.
	 * @param dialog The dialog triggering this event
	 * @param which The which button position (index) that is clicked
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		fragment.setMode(false, documentName);
	}
}
