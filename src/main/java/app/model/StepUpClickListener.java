/*
 * Opens a confirmation dialog over the host activity that shows the fragment's alertBody. It
 * passes a ViewUrlClickListener for the same fragment as one handler and null as another, and
 * builds a new listener on every click.
 */
package app.model;

public final class StepUpClickListener implements android.view.View.OnClickListener {
    private SignupInfoFragment fragment;

    public StepUpClickListener(SignupInfoFragment signupInfoFragment) {
        this.fragment = signupInfoFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        SignupInfoFragment signupInfoFragment = this.fragment;
        ViewUrlClickListener viewUrlClickListener = new ViewUrlClickListener(signupInfoFragment);
        DialogHelper.showConfirmDialog(signupInfoFragment.getHostActivity(), 2131887655, signupInfoFragment.alertBody, viewUrlClickListener, null, true);
    }
}
