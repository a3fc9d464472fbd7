/*
 * Package-private final class with no members, so it holds no state or behaviour.
 */
package app.model;

final class IntentItem {
}
