/*
 * Empty class, no fields or methods, so any instance holds nothing.
 */
package app.model;

public class ApiHandle {
}
