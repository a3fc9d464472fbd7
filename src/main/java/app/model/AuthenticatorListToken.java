package app.model;

import java.util.List;

/**
 * The type of the disallowed authenticators of a policy.
 */
final class AuthenticatorListToken extends InputEventReceiver<List<Authenticator>> {
}
