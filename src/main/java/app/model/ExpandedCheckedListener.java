package app.model;

import android.widget.CompoundButton;

/**
 * Listener to be called when the standard card view is checked.
 */
public final class ExpandedCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private ProductFeatureCardFragment2 fragment;

    public ExpandedCheckedListener(final ProductFeatureCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton view, final boolean isChecked) {
        // Each change of the standard card row re-runs the visibility logic for every card row,
        // using the new checked state.
        fragment.onStandardCardCheckedChanged(isChecked);
    }
}
