package app.model;

import android.view.View;

/**
 * Forwards any click to the design saved fragment's listener.onConfirmDesign.
 */
public final class TransitionClickListener implements View.OnClickListener {
    private DesignSavedFragment fragment;

    public TransitionClickListener(DesignSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onConfirmDesign();
    }
}
