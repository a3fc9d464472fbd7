package app.model;

import android.view.View;

public final class VisibilityToggleListener implements View.OnClickListener {
	private ExpandableRadioButton group;
	
	public VisibilityToggleListener(ExpandableRadioButton expandableRadioButton) {
		this.group = expandableRadioButton;
	}
	
	@Override
	public final void onClick(View view) {
		ExpandableRadioButton expandableRadioButton = this.group;
		boolean visible = false;
		// INVISIBLE and GONE both count as hidden, so a click shows the
		// content.
		if (expandableRadioButton.contentView.getVisibility() == View.VISIBLE) {
			visible = true;
		}
		expandableRadioButton.setContentVisible(!visible);
	}
}
