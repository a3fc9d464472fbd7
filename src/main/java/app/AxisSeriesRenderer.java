package app;

import app.model.BarSeries;
import app.model.ChartSpace;

/** A renderer of series drawn against value axes. */
public abstract class AxisSeriesRenderer extends SeriesRenderer {
    public AxisSeriesRenderer(ChartAnimator animator, ChartSpace.Viewport viewPort) {
        super(animator, viewPort);
    }

    /** Whether the point is among those the x animation has reached so far. */
    protected boolean isInBoundsX(BarPoint point, BarSeries series) {
        return point != null && series.indexOf(point) < series.getPointCount() * animator.phaseX;
    }
}
