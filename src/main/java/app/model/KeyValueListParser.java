/*
 * Fixes the second type argument of IntProperty to JsonWriter and adds no members of its own.
 */
package app.model;

public interface KeyValueListParser<T> extends IntProperty<T, JsonWriter> {
}
