/*
 * A generic interface over T and V that declares no methods.
 */
package app.model;

public interface IntProperty<T, V> {
}
