/*
 * Relays item clicks from the applicant list to ApplicantDetailFragment.onItemClicked.
 */
package app.model;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards list item clicks to the applicant detail fragment.
 */
public final class ApplicantItemClickListener implements AdapterView.OnItemClickListener {

    private ApplicantDetailFragment fragment;

    public ApplicantItemClickListener(final ApplicantDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> listView, View view, int listPosition, long id) {
        // The view and id are ignored; only the position is passed, and the fragment maps it.
        fragment.onItemClicked(listPosition);
    }
}
