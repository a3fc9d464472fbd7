/*
 * Generic interface with no members, typed only by its parameter S.
 */
package app.model;

public interface SystemService<S> {
}
