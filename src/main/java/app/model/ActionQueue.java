/*
 * Empty package-private class with no members or behaviour.
 */
package app.model;

final class ActionQueue {
}
