/*
 * Generic supplier contract with one method that returns a value of type V.
 */
package app.model;

interface ValueSupplier<V> {
    V get();
}
