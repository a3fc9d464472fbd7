/*
 * Click handler that calls onDropDownBackgroundClicked on the details fragment's listener, which
 * is read from the fragment at click time.
 */
package app.model;

import android.view.View;

public final class DropDownBackgroundClickListener implements View.OnClickListener {
    private DetailsFragment fragment;

    @Override
    public void onClick(View view) {

        this.fragment.listener.onDropDownBackgroundClicked();
    }

    public DropDownBackgroundClickListener(DetailsFragment fragment) {
        this.fragment = fragment;
    }
}
