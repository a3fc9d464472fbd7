package app.model;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.text.DecimalFormat;

/** What an axis shows and how: its label values, text, line and grid. */
public class ChartAxis {
    public boolean enabled = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public boolean drawGridLines = true;
    public Typeface typeface;
    public int textColor = 0xFF000000;
    public int axisLineColor = 0xFF808080;
    public float axisLineWidth = 1.0f;
    public int gridColor = 0xFF808080;
    public float gridLineWidth = 1.0f;
    public DashPathEffect gridPathEffect;
    /** The label values and how many of them there are. */
    public float[] entries = new float[0];
    public int entryCount;
    public int decimals;
    public int labelCount = 6;
    public FloatFormatter valueFormatter;
    private float textSize = ChartUtils.dpToPx(10.0f);
    private float xOffset = ChartUtils.dpToPx(5.0f);
    private float yOffset = ChartUtils.dpToPx(5.0f);

    /** Size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        textSize = ChartUtils.dpToPx(Math.max(6.0f, Math.min(24.0f, size)));
    }

    public float getTextSize() {
        return textSize;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    /** The set formatter, else one with as many decimals as the label step needs. */
    public FloatFormatter getFormatter() {
        if (valueFormatter == null) {
            StringBuilder pattern = new StringBuilder("###,###,###,##0");
            for (int i = 0; i < decimals; i++) {
                pattern.append(i == 0 ? ".0" : "0");
            }
            DecimalFormat format = new DecimalFormat(pattern.toString());
            valueFormatter = value -> format.format(value);
        }
        return valueFormatter;
    }

    /** The widest label text, for sizing the axis. */
    public String getLongestLabel() {
        String longest = "";
        for (int i = 0; i < entries.length; i++) {
            String text = getFormatter().format(entries[i]);
            if (text != null && text.length() > longest.length()) {
                longest = text;
            }
        }
        return longest;
    }
}
