/*
 * An AbstractMessage subtype that adds no fields or behavior.
 */
package app.model;

public class AccountMessage extends AbstractMessage {
}
