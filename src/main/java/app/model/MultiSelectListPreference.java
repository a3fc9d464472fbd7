/*
 * An empty generic interface: it declares no methods, only its type parameter.
 */
package app.model;

public interface MultiSelectListPreference<T> {
}
