/*
 * Holds one mutable public field, requestId, and no behaviour.
 */
package app.model;

public class PerformanceProfiler {
    public int requestId;
}
