/*
 * An empty class: it has no fields, no methods and no constructor of its own.
 */
package app.model;

public class ProfileCallback {
}
