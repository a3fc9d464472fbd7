/*
 * On click, builds a confirmation dialog through DialogHelper and shows it on the fragment's
 * activity. Its positive button runs RegisterInfoConfirmListener for the signup complete fragment,
 * and its negative button only closes the dialog.
 */
package app.model;

import android.app.AlertDialog;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class RegisterInfoClickListener implements View.OnClickListener {
    private SignupCompleteFragment2 fragment;

    public RegisterInfoClickListener(SignupCompleteFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        SignupCompleteFragment2 fragment = this.fragment;
        // A new confirm listener is made on each click, bound to the fragment held at that moment.
        RegisterInfoConfirmListener confirmListener = new RegisterInfoConfirmListener(fragment);
        FragmentActivity activity = fragment.getActivity();
        // The message resource is formatted with a further resource string as its single argument.
        DialogHelper.DialogBuilder dialog = DialogHelper.create(activity, fragment.getString(2131887655),
                fragment.getString(2131887652, fragment.getString(2131886996)), true);
        // The framework builder is used when present, otherwise the compat one
        AlertDialog.Builder positiveBuilder = dialog.frameworkBuilder;
        // The DialogBuilder carries either a framework or a compat builder, so each button is set
        // on whichever one is non-null.
        if (positiveBuilder != null) {
            positiveBuilder.setPositiveButton(2131887764, confirmListener);
        } else {
            dialog.compatBuilder.setPositiveButton(2131887764, confirmListener);
        }
        AlertDialog.Builder negativeBuilder = dialog.frameworkBuilder;
        if (negativeBuilder != null) {
            // A null listener means the negative button just dismisses the dialog.
            negativeBuilder.setNegativeButton(2131887719, null);
        } else {
            dialog.compatBuilder.setNegativeButton(2131887719, null);
        }
        DialogHelper.show(activity, dialog);
    }
}
