/*
 * Gives CustomViolation a base whose handlers discard every argument, so a subclass can react only
 * to FileUriExposedViolation updates.
 */
package app.model;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Every callback is an empty no-op. Only onUpdate(FileUriExposedViolation) is non-final and can be
 * overridden.
 */
public class DiskWriteViolation extends CustomViolation {
    @Override
    public final void onStatus(Status status) {
    }

    @Override
    public final void onStatus(Status status, GoogleSignInAccount googleSignInAccount) {
    }

    @Override
    public final void onUpdate(Status status) {
    }

    /**
     * Overriding this is the only way a subclass gets any behaviour, because the other handlers
     * are final and cannot be replaced.
     */
    @Override
    public void onUpdate(FileUriExposedViolation fileUriExposedViolation) {
    }

    @Override
    public final void onUpdate(com.google.android.gms.common.ConnectionResult interpolatorRes, VolumeRecord volumeRecord) {
    }

    @Override
    public final void read(IntentReceiverLeakedViolation intentReceiverLeakedViolation) {
    }
}
