/*
 * Click handler that forwards any click on its view to the PIN entry fragment's onCollapseClick.
 */
package app.model;

import android.view.View;

public final class CollapseClickListener implements View.OnClickListener {
    private PinEntryFragment fragment;

    public CollapseClickListener(PinEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onCollapseClick();
    }
}
