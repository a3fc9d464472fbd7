package app.model;

/** The chart a renderer draws for. */
public interface ChartHost {
}
