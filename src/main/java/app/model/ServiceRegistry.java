/*
 * An empty class with no members of its own.
 */
package app.model;

public class ServiceRegistry {
}
