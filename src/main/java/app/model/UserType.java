/*
 * Enum with a single constant, REGULAR.
 */
package app.model;

public enum UserType {
    REGULAR
}
