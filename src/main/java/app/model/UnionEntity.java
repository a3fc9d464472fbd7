/*
 * Message type that adds only a public int status.
 */
package app.model;

public class UnionEntity extends AbstractMessage {
    public int status;
}
