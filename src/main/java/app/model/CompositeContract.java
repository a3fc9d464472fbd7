/*
 * Holds only the empty nested Methods interface.
 */
package app.model;

final class CompositeContract {

    interface Methods {
    }
}
