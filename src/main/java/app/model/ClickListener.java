/*
 * Click handler that forwards any click, whichever view was clicked, to the terms fragment's
 * setDropDownVerticalOffset method.
 */
package app.model;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    private final TermsFragment2 fragment;

    public ClickListener(TermsFragment2 termsFragment2) {
        this.fragment = termsFragment2;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.setDropDownVerticalOffset();
    }
}
