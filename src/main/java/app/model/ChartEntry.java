/*
 * Abstract base declaring no members, so it cannot be instantiated directly.
 */
package app.model;

public abstract class ChartEntry {
}
