package app.model;

/**
 * What an AccountText instance formats for.
 */
public interface AccountTextOwner {
}
