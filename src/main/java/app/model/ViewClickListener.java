/*
 * Forwards each click on a view to the stored attach target's setAttachListener, ignoring which
 * view was clicked.
 */
package app.model;

import android.view.View;

/**
 * Click listener that notifies the attach target.
 */
public final class ViewClickListener implements View.OnClickListener {
    private AttachTarget target;

    public ViewClickListener(final AttachTarget target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        target.setAttachListener();
    }
}
