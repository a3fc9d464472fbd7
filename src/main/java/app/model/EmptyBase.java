/*
 * A package-private class with no fields and an empty constructor.
 */
package app.model;

class EmptyBase {
    public EmptyBase() {
    }
}
