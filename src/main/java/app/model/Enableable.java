/*
 * Lets an object report whether it is currently switched on.
 */
package app.model;

public interface Enableable {
    boolean isEnabled();
}
