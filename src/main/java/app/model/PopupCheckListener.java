/*
 * Check-change handler that passes each new checked state to the card fragment's onCheckChanged;
 * the button argument is ignored.
 */
package app.model;

import android.widget.CompoundButton;

public final class PopupCheckListener implements CompoundButton.OnCheckedChangeListener {
    private ProductFeatureCardFragment fragment;

    public PopupCheckListener(ProductFeatureCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.fragment.onCheckChanged(checked);
    }
}
