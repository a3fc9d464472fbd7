package app.model;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

/** A line across the chart at a value of its axis, with an optional label beside it. */
public class ReferenceLine {
    public enum LabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    public boolean enabled = true;
    public float position;
    public String label;
    public float lineWidth = 2.0f;
    public int lineColor = 0xFFED5B5B;
    public DashPathEffect dashPathEffect;
    public Paint.Style textStyle = Paint.Style.FILL_AND_STROKE;
    public int textColor = 0xFF000000;
    public Typeface typeface;
    public LabelPosition labelPosition = LabelPosition.RIGHT_TOP;
    private float textSize = ChartUtils.dpToPx(10.0f);
    private float xOffset = ChartUtils.dpToPx(5.0f);
    private float yOffset = ChartUtils.dpToPx(5.0f);

    public ReferenceLine(float position, String label) {
        this.position = position;
        this.label = label;
    }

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

    /** Draws the line dashed, dashes and gaps four line widths long. */
    public void applyLineStyle() {
        dashPathEffect = new DashPathEffect(new float[] {lineWidth * 4.0f, lineWidth * 4.0f}, 0.0f);
    }
}
