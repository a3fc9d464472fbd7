/*
 * An interface that declares no methods, so any class can implement it.
 */
package app.model;

public interface JsonWriter {
}
