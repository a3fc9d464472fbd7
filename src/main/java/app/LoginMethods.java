package app;

import java.util.HashSet;

/**
 * The login methods the server allows for the signed-in user.
 */
public final class LoginMethods extends HashSet<LoginMethod> {
}
