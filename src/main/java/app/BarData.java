package app;

import app.model.BarSeries;

import java.util.List;

/** The bar series of a bar chart; barWidth is in x units, so 0.85 leaves a gap between bars 1 apart. */
public class BarData extends ChartData<BarSeries> {
    public float barWidth = 0.85f;

    public BarData(List<BarSeries> dataSets) {
        super(dataSets);
    }
}
