/*
 * Declares the callbacks a sign-in flow delivers through a binder IInterface. They carry details,
 * completion and result payloads, plus Status reports, one of which also carries a
 * GoogleSignInAccount.
 */
package app.model;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInCallbacks extends IInterface {

    public void onDetails(DetailsPayload detailsPayload, DetailsExtras detailsExtras);

    public void onStatus(Status status);

    public void onComplete(CompletionPayload completionPayload);

    public void onResult(ResultPayload resultPayload);

    /**
     * Overloads onStatus; this form adds the signed-in account to the status.
     */
    public void onStatus(Status status, GoogleSignInAccount goog);

    public void onError(Status status);

}
