/*
 * Each click clears the status view held by the ActivityCallbacks given at construction.
 */
package app.model;

import android.view.View;

public final class ClickPaddingListener implements View.OnClickListener
{
    private ActivityCallbacks fragment;

    @Override
    public void onClick(View v) {
        fragment.statusView.clear();
    }

    public ClickPaddingListener(ActivityCallbacks fragment){
        this.fragment = fragment;
    }
}
