/*
 * An empty class with no fields or methods.
 */
package app.model;

public class SelectedValue {
}
