/*
 * Builds a ManagedAnimator from an AnimatorSpec through its single create method.
 */
package app.model;

public interface AnimatorFactory {
    ManagedAnimator create(AnimatorSpec spec);
}
