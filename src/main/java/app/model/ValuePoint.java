package app.model;

/**
 * A point of a ValueSeries.
 */
public abstract class ValuePoint extends ChartEntry {
}
