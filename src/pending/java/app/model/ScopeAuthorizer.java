package app.model;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Callback that receives an account accessor with scopes, or a connection error.
 */
public interface ScopeAuthorizer {
    void authorize(AccountAccessor accountAccessor, Set<Scope> set);

    void onError(ConnectionStatus connectionStatus);
}
