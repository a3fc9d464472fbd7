package app.model;

/**
 * State of the signed-in session kept with the account data: whether it is active and the token
 * it was given.
 */
public final class SessionState {
    public boolean active;
    public String token;

    public boolean isActive() {
        return active;
    }

    /** Active and holding the token it was given. */
    public boolean isValid() {
        return active && token != null;
    }

    public boolean isReady() {
        return isValid();
    }

    /** Ends the session: inactive, token dropped. */
    public void clear() {
        active = false;
        token = null;
    }
}
