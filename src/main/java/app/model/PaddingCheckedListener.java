package app.model;

import android.widget.CompoundButton;

/**
 * Listener to be called when the personal card view is checked.
 */
public final class PaddingCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private ProductFeatureCardFragment2 fragment;

    public PaddingCheckedListener(final ProductFeatureCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
        // Only the personal edit row is updated here; the standard and personal rows keep their
        // visibility.
        fragment.updatePersonalEditRow(isChecked);
    }
}
