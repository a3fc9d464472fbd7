package app.model;

import android.content.DialogInterface;

/**
 * Listener to be called when the delete button of the confirmation dialog is clicked.
 */
public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {

    private ApplicantDetailFragment fragment;

    public DeleteDialogClickListener(final ApplicantDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Runs on the dialog's positive button and calls the host callbacks directly; the dialog
        // and button index are ignored.
        fragment.actionBar.deleteApplicant();
    }
}
