/*
 * An empty marker interface with no methods.
 */
package app.model;

public interface Widget {
}
