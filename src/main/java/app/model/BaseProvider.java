/*
 * Declares an empty public interface with no methods to implement.
 */
package app.model;

public interface BaseProvider {
}
