package app.model;

/**
 * State of the signed-in session kept with the account data: whether it is active and the token
 * it was given.
 */
public final class SessionState {
    public boolean active;
    public String token;
}
