/*
 * Forwards a click on its view to the HelpFragment passed at construction by calling its
 * onCancelClicked, adding no logic of its own.
 */
package app.model;

import android.view.View;

@SuppressWarnings("unused")
public final class CancelClickListener3 implements View.OnClickListener {

    private final HelpFragment helpFragment;

    public CancelClickListener3(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        this.helpFragment.onCancelClicked();
    }
}
