/*
 * What a bar renderer reads from its chart: the bar data, the transformer and inversion for each
 * axis, and the drawing switches.
 */
package app;

import app.model.ChartSpace;
import app.model.ValueAxis;

/** A bar chart as its renderer sees it. */
public interface BarDataProvider extends ChartDataProvider {
    BarData getBarData();

    ChartSpace.Transformer getTransformer(ValueAxis.Dependency axis);

    boolean isDrawBarShadowEnabled();

    boolean isDrawValueAboveBarEnabled();

    boolean isHighlightFullBarEnabled();

    boolean isInverted(ValueAxis.Dependency axis);
}
