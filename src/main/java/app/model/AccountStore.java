package app.model;

/**
 * The session's store of the users and keys known on this device. Its methods are reached
 * through the runtime-resolved class of the session (see AccountKey), never called directly.
 */
public class AccountStore {
}
