package app.model;

import android.view.View;

/**
 * Click listener that forwards the click to the fragment.
 */
public final class PromptClickListener3 implements View.OnClickListener {

    private TransferFormFragment fragment;

    public PromptClickListener3(final TransferFormFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Event handler called when the view is clicked on.
     * @param view The view triggering this event
     */
    @Override
    public void onClick(final View view) {
        fragment.applyPrefill();
    }
}
