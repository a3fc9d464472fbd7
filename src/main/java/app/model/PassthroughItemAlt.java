/*
 * Like PassthroughItem, this class has no members of its own.
 */
package app.model;

public class PassthroughItemAlt {
}
