/*
 * Empty class with no members; it only provides the type.
 */
package app.model;

public class Debug {
}
