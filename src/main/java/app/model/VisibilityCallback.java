/*
 * Animation-completion callback that passes the visibility fixed at construction to the
 * ExpandableRadioButton's visibility listener. The listener is read when the animation completes,
 * not when this callback is built, and nothing happens if it is null at that point.
 */
package app.model;

public final class VisibilityCallback implements ViewAnimations.CompletionListener {
	private ExpandableRadioButton group;
	private boolean visible;
	
	public VisibilityCallback(ExpandableRadioButton expandableRadioButton, boolean visible) {
		this.group = expandableRadioButton;
		this.visible = visible;
	}
	
	@Override
	public final void onComplete() {
		ExpandableRadioButton expandableRadioButton = this.group;
		boolean visible = this.visible;
		ExpandableRadioButton.OnVisibilityChangedListener listener = expandableRadioButton.visibilityListener;
		if (listener != null) {
			listener.onVisibilityChanged(visible);
		}
	}
}
