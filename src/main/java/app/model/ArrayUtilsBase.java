/*
 * Declares an empty, instantiable base class with no members.
 */
package app.model;

public class ArrayUtilsBase {
}
