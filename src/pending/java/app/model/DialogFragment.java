/*
 * FragmentManagerNonConfig subclass that stores a BackStackRecord and a ConnectionResult. On
 * execute, it passes the record's target and that result to
 * AuthenticationRequiredException.notifyEnd.
 */
package app.model;

final class DialogFragment extends FragmentManagerNonConfig {
    private final BackStackRecord backStackRecord;
    private final com.google.android.gms.common.ConnectionResult interpolatorRes;

    DialogFragment(BackStackRecord backStackRecord,FragmentController callback, com.google.android.gms.common.ConnectionResult endListener){
        super(callback);
        this.backStackRecord = backStackRecord;
        this.interpolatorRes = endListener;
    }

    @Override
    public final void execute() {
        AuthenticationRequiredException.notifyEnd(this.backStackRecord.target, this.interpolatorRes);
    }


}
