/*
 * An empty public class; it declares no fields or methods.
 */
package app.model;

public class ExtractButton {
}
