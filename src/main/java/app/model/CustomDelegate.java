/*
 * Marker interface with no methods; implementers only take the type.
 */
package app.model;

public interface CustomDelegate {
}
