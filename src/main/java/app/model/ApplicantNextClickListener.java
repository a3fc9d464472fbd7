/*
 * Handles a click by asking the applicant selection fragment's listener to open its menu, but only
 * when the clicked view is the verification next button.
 */
package app.model;

import android.view.View;
import nl.snsbank.snsbankieren.R;

/**
 * Goes on to the agreement step through the fragment's listener.
 */
public final class ApplicantNextClickListener implements View.OnClickListener {
    private ApplicantSelectionFragment fragment;

    public ApplicantNextClickListener(ApplicantSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A click from a view with any other id does nothing.
        if (view.getId() == R.id.view_signup_verification_normal_next_button) {
            fragment.listener.openMenu();
        }
    }
}
