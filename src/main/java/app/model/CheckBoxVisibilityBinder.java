/*
 * Binder for the partner-name section of the name registration screen. Given a SettingRowView, it
 * checks the row when the fragment holds a non-empty partner surname. It then shows the layout
 * only while the partner switch's checkbox is checked.
 */
package app.model;

import android.view.View;
import android.widget.LinearLayout;

public final class CheckBoxVisibilityBinder implements ValidatedField.Binder {
    private final NameRegistrationFragment fragment;
    private final LinearLayout layout;

    public CheckBoxVisibilityBinder(NameRegistrationFragment nameRegistrationFragment, LinearLayout linearLayout) {
        this.fragment = nameRegistrationFragment;
        this.layout = linearLayout;
    }

    @Override
    public final void bind(Object obj) {
        NameRegistrationFragment nameRegistrationFragment = this.fragment;
        View layoutView = this.layout;
        SettingRowView row = (SettingRowView) obj;
        String optionalName = nameRegistrationFragment.partnerSurname;
        // The row is checked whenever an optional name is present
        row.setChecked(!(optionalName == null || optionalName.isEmpty()));
        // Visibility is read after setChecked, so if that call changed the switch, the new state
        // is used. GONE, unlike INVISIBLE, also frees the layout's space.
        layoutView.setVisibility(!nameRegistrationFragment.partnerSwitch.checkBox.isChecked() ? View.GONE : View.VISIBLE);
    }
}
