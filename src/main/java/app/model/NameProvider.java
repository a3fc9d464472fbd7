/*
 * Contract for any object that can report a name as a string.
 */
package app.model;

public interface NameProvider {
    String getName();
}
