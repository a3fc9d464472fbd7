/*
 * Check-change handler for the switching fragment that updates the sub-text for the new state and
 * then stores that state in switchEnabled.
 */
package app.model;

import android.widget.CompoundButton;

public final class BackgroundCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ProductFeatureSwitchingFragment fragment;

    public BackgroundCheckListener(ProductFeatureSwitchingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ProductFeatureSwitchingFragment fragment = this.fragment;
        fragment.showSubText(checked);
        // CheckedBinder and EmptyTextFilter read switchEnabled later, so this keeps them in step
        // with the switch.
        fragment.switchEnabled = checked;
    }
}
