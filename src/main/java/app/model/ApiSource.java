/*
 * Empty class declaring no members; each instance is stateless and interchangeable.
 */
package app.model;

public class ApiSource {
}
