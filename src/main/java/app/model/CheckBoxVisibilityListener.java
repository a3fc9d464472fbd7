package app.model;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

/** Shows the partner name layout while the partner switch is on. */
public final class CheckBoxVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    private final LinearLayout layout;

    public CheckBoxVisibilityListener(LinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NameRegistrationFragment.showPartnerFields(this.layout, isChecked);
    }
}
