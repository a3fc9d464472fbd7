/*
 * A Series whose points are ValuePoint, declaring nothing further.
 */
package app.model;

public interface ValueSeries extends Series<ValuePoint> {
}
