/*
 * A marker type joining Encodable and Releasable, with no members of its own.
 */
package app.model;

public interface Marked extends Encodable, Releasable {
}
