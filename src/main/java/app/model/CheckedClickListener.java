/*
 * Click handler that checks the row's radio button and passes the row to the row's radio listener,
 * but only when the button was not already checked. A click on a row that is already chosen
 * therefore does nothing.
 */
package app.model;

import android.view.View;

public final class CheckedClickListener implements View.OnClickListener {
	private SettingRowView row;
	
	public CheckedClickListener(SettingRowView settingRowView) {
		this.row = settingRowView;
	}
	
	@Override
	public final void onClick(View view) {
		SettingRowView settingRowView = this.row;
		if (!settingRowView.radioButton.isChecked()) {
			settingRowView.radioButton.setChecked(true);
			SingleChoiceGroup.OnRadioButtonChangeListener listener = settingRowView.radioListener;
			if (listener != null) {
				listener.onChosen(settingRowView);
			}
		}
	}
}
