package app.model;

import android.widget.CompoundButton;

/**
 * Forwards checked changes of a compound button to the fragment.
 */
public final class CheckedChangeListener3 implements CompoundButton.OnCheckedChangeListener {

	private TransferFormFragment fragment;

	public CheckedChangeListener3(final TransferFormFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		this.fragment.onAcceptgiroChanged(isChecked);
	}
}
