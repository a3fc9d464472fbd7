/*
 * A final class with no members or behaviour of its own.
 */
package app.model;

public final class JsonReader {
}
