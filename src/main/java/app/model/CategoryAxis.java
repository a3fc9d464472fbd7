/*
 * Declares no fields, constructors or methods.
 */
package app.model;

public class CategoryAxis {
}
