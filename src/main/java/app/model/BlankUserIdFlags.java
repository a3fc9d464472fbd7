package app.model;

/**
 * The measurement flag that decides whether a blank user id is rejected.
 */
public interface BlankUserIdFlags {
    boolean shouldRejectBlankUserId();
}
