/*
 * Concrete TaskHandling.Handler that declares no members of its own.
 */
package app.model;

public final class DefaultTaskHandler implements TaskHandling.Handler {
}
