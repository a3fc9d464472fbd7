/*
 * Click handler that calls onMenuItemClicked on the details fragment's listener, reading that
 * field when the click arrives.
 */
package app.model;

import android.view.View;

public final class MenuItemClickListener implements View.OnClickListener {
    private DetailsFragment fragment;

    @Override
    public void onClick(View view) {
        this.fragment.listener.onMenuItemClicked();
    }

    public MenuItemClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }
}
