package app.model;

import android.view.View;

/**
 * Listener to be called when the personal card edit row is clicked.
 */
public final class VerticalOffsetClickListener3 implements View.OnClickListener {

    private ProductFeatureCardFragment2 fragment;

    public VerticalOffsetClickListener3(final ProductFeatureCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Attached to the personal edit row only in editing mode, and forwards to the fragment's
        // listener.
        fragment.onPersonalEditClicked();
    }
}
