/*
 * Callback contract for Google Play services: authorize receives an account accessor and a set of
 * scopes, and onError receives a ConnectionResult.
 */
package app.model;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface ScopeAuthorizer {
    void authorize(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set<Scope> set);

    void onError(com.google.android.gms.common.ConnectionResult connectionStatus);
}
