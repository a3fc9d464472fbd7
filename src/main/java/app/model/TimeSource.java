/*
 * Supplies the current time as a long value on each call.
 */
package app.model;

public interface TimeSource {
    long now();
}
