package app.model;

/**
 * A message that is not changed once built, such as the session's next event.
 */
public abstract class AbstractImmutableMessage extends AbstractMessage {
}
