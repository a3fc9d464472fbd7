/*
 * Forwards a tap to the close callback of the force-update fragment's host; the tapped view is
 * ignored.
 */
package app.model;

import android.view.View;

public final class ForceUpdateClickListener implements View.OnClickListener {
    private ForceUpdateFragment fragment;

    public ForceUpdateClickListener(ForceUpdateFragment forceUpdateFragment) {
        this.fragment = forceUpdateFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.actionBar.onClose();
    }
}
