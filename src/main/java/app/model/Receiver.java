/*
 * Declares no fields or methods, so instances carry no state.
 */
package app.model;

public class Receiver {
}
