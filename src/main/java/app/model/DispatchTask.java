/*
 * A class with no members, usable only as a type.
 */
package app.model;

public class DispatchTask {
}
