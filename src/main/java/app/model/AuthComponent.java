package app.model;

/**
 * The session key's authentication part (AccountKey.authComponent). Its methods are reached
 * through the runtime-resolved class of the session, never called directly.
 */
public class AuthComponent {
}
