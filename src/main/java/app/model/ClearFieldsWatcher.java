/*
 * Shows a clear icon at the right edge of the last watched field whenever any watched field holds
 * text, and removes it once they are all empty. Tapping the icon empties every field and moves
 * focus to the first one.
 */
package app.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import nl.snsbank.snsbankieren.R;

public final class ClearFieldsWatcher implements TextWatcher {

	EditText[] editTexts;
	private Context context;
	private Drawable clearIcon;

	public ClearFieldsWatcher(Context context, EditText... receivers) {
		this.context = context;
		this.editTexts = receivers;

		this.clearIcon = ContextHelper.getDrawable(context, R.drawable.ic_close_gray_24px);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set here to its
		// intrinsic size.
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	public void afterTextChanged(Editable s) {
		final EditText receiver = editTexts[editTexts.length - 1];

		int totalLength = 0;

		for (final EditText editText : editTexts) {
			totalLength += editText.length();
		}

		// The sum is zero only when every field is empty, and in that case the touch listener is
		// removed along with the icon.
		if (totalLength == 0) {
			receiver.setCompoundDrawables(null, null, null, null);
			receiver.setOnTouchListener(null);
		} else {
			receiver.setCompoundDrawables(null, null, clearIcon, null);
			receiver.setOnTouchListener(new ClearButtonTouchListener(receiver) {
				@Override
				public boolean onDrawableClick() {

					for (final EditText editText : editTexts) {
						editText.setText("");
					}

					editTexts[0].requestFocus();

					return true;
				}
			});
		}
	}
}
