package app.model;

import android.view.View;

/**
 * The listener to be called when "edit" button is clicked.
 * <p>
 * It asks the callbacks of the fragment to edit the applicant.
 */
public final class EditClickListener implements View.OnClickListener {

    private ApplicantDetailFragment fragment;

    public EditClickListener(final ApplicantDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Calls the host callbacks directly, so this fails if it fires after Keep() has set them
        // to null.
        fragment.actionBar.saveApplicant();
    }
}
