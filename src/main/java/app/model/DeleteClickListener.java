package app.model;

import android.view.View;

/**
 * Listener to be called when "delete" button is clicked.
 * <p>
 * Asks the user to confirm deleting the applicant.
 */
public final class DeleteClickListener implements View.OnClickListener {

    /**
     * Kept so the click can reach the fragment that opens the confirmation dialog.
     */
    private ApplicantDetailFragment fragment;

    public DeleteClickListener(final ApplicantDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // This only opens the dialog; DeleteDialogClickListener does the deleting when the user
        // confirms.
        fragment.showDeleteDialog();
    }
}
