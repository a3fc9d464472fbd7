/*
 * Declares a single readiness query that implementers answer through isReady.
 */
package app.model;

public interface KeyboardLayout {
    boolean isReady();
}
