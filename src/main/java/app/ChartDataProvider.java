package app;

/** A chart as its renderers see it. */
public interface ChartDataProvider {
    ChartData getData();

    /** Above this many points values are not written. */
    int getMaxVisibleCount();
}
