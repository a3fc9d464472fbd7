/*
 * Click listener that forwards every click on its view to the given HelpFragment by calling
 * setCompoundDrawablesRelativeWithIntrinsicBounds.
 */
package app.model;

import android.view.View;

public final class ClickDelegate2 implements View.OnClickListener {
    private HelpFragment helpFragment;

    public ClickDelegate2(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        helpFragment.setCompoundDrawablesRelativeWithIntrinsicBounds();
    }
}
