/*
 * Click handler that forwards any click to the design-saved fragment's listener as onEditDesign,
 * so that listener must be set first.
 */
package app.model;

import android.view.View;

public final class CustomViewClickListener3 implements View.OnClickListener {
    private DesignSavedFragment fragment;

    public CustomViewClickListener3(DesignSavedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.listener.onEditDesign();
    }
}
