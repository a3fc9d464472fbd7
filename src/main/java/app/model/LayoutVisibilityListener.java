/*
 * Passes each checked-state change, together with the layout given at construction, to
 * NameRegistrationFragment.showPartnerFields, so that the layout follows the switch.
 */
package app.model;

public final class LayoutVisibilityListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    private android.widget.LinearLayout layout;

    public LayoutVisibilityListener(android.widget.LinearLayout linearLayout) {
        this.layout = linearLayout;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton compoundButton, boolean isChecked) {
        NameRegistrationFragment.showPartnerFields(this.layout, isChecked);
    }
}
