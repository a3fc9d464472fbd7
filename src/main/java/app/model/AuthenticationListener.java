/*
 * Callback contract for an authentication flow's help, start, failure, error, cancel and success
 * events; success hands over a Signature.
 */
package app.model;

import java.security.Signature;

public interface AuthenticationListener {
    void onHelp(CharSequence value);

    void onCancelled();

    void onAuthenticated(Signature signature);

    void onError(int code, CharSequence message);

    void onFailed();

    void onStarted();
}
