/*
 * An empty generic class with a type parameter T and no members.
 */
package app.model;

public class ValueHolder<T> {
}
