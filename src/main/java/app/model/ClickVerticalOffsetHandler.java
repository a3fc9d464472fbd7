/*
 * Lets a view serve as a refresh trigger for the safe-to-spend fragment given at construction; the
 * clicked view itself is ignored.
 */
package app.model;

import android.view.View;

public final class ClickVerticalOffsetHandler implements View.OnClickListener
{

    private SafeToSpendFragment2 fragment;

    public ClickVerticalOffsetHandler(SafeToSpendFragment2 fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Forwards a click to onRefreshRequested of the fragment.
        fragment.onRefreshRequested();
    }
}
