package app.model;

/**
 * One series of a chart: its points, their bounds and the Y axis side it is drawn against.
 */
public interface Series<T extends ChartEntry> {
    ValueAxis.Dependency getAxisSide();

    int getPointCount();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    T findPoint(float x, float y);
}
