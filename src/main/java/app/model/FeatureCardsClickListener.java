package app.model;

import android.view.View;

/**
 * Listener to be called when the feature cards row is clicked.
 */
public final class FeatureCardsClickListener implements View.OnClickListener {

    private ProductFeatureCardFragment2 fragment;

    public FeatureCardsClickListener(final ProductFeatureCardFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Used only outside editing mode, where it reports a click without choosing any card
        // option.
        fragment.onCardsRowClicked();
    }
}
