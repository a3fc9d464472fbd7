package app.model;

import android.view.View;

/**
 * The %ActionClickListener calls the callback of a %StateListAdapter on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    private StateListAdapter adapter;

    /**
     * Instantiates a new %ActionClickListener
     * @param stateListAdapter the %StateListAdapter whose callback is called on click
     */
    public ActionClickListener(StateListAdapter stateListAdapter) {
        this.adapter = stateListAdapter;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onAction();
    }
}
