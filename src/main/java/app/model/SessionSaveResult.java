/*
 * An empty class; it declares no state or behaviour.
 */
package app.model;

public class SessionSaveResult {
}
