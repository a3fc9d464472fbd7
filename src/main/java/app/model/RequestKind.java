/*
 * Enumeration whose only constant is POV; it declares nothing else.
 */
package app.model;

public enum RequestKind {
    POV
}
