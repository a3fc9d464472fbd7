/*
 * Empty marker interface; it declares no methods for implementers.
 */
package app.model;

public interface CustomHandler {
}
