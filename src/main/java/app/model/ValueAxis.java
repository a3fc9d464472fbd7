package app.model;

import java.util.ArrayList;
import java.util.List;

/** An axis of values, with reference lines across the chart. */
public class ValueAxis extends ChartAxis {
    /** The side whose axis a series' values are read against. */
    public enum Dependency { LEFT, RIGHT }

    /** Where the labels stand. */
    public enum Side { LEFT, RIGHT, TOP, TOP_INSIDE, BOTTOM, BOTTOM_INSIDE, BOTH_SIDED }

    public enum LabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public Side side = Side.LEFT;
    public LabelPosition labelPosition = LabelPosition.OUTSIDE_CHART;
    public boolean drawLastLabel = true;
    public boolean drawZeroLine;
    public int zeroLineColor = 0xFF808080;
    public float zeroLineWidth = 1.0f;
    public boolean drawReferenceLinesBehindData;
    public List<ReferenceLine> markerLines = new ArrayList<>();
    public float labelRotationAngle;
    public int labelWidth;
    public int labelHeight;
    public int rotatedLabelWidth;
    public int rotatedLabelHeight;
    public boolean customMaximum;
    public float maximum;

    /** Fixes the top of the axis at the value instead of the data's largest. */
    public void setMaximum(float maximum) {
        this.customMaximum = true;
        this.maximum = maximum;
    }

    public void addReferenceLine(ReferenceLine line) {
        markerLines.add(line);
    }
}
