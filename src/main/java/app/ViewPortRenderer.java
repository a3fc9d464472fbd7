package app;

import app.model.ChartSpace;

/** A renderer that draws within the chart's content area. */
public abstract class ViewPortRenderer {
    protected ChartSpace.Viewport viewPort;

    public ViewPortRenderer(ChartSpace.Viewport viewPort) {
        this.viewPort = viewPort;
    }
}
