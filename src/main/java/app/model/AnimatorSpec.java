/*
 * Empty interface with no methods; implementing it needs no extra code.
 */
package app.model;

public interface AnimatorSpec {
}
