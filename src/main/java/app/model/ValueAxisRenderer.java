/*
 * Renders a ValueAxis on a canvas. computeAxisValues turns a min and max into round label values,
 * written into the axis's entries, entryCount and decimals. renderGridLines clips to the grid
 * rect, draws one path per position pair, restores the clip and then draws the zero line. Labels,
 * the axis line, marker and limit lines are left to the abstract methods. Paints, rects and the
 * path are fields reused on every draw rather than allocated.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

/** Draws a value axis: works out its label values, draws its grid, and leaves labels and lines to the subclass. */
public abstract class ValueAxisRenderer {
    protected final ChartSpace.Viewport viewport;
    protected final ValueAxis axis;
    protected final ChartAxis baseAxis;
    protected final ChartSpace.Transformer transformer;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint axisLinePaint = new Paint();
    protected final Paint gridPaint = new Paint();
    protected final Paint zeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint markerLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF gridClipRect = new RectF();
    protected final RectF zeroLineClipRect = new RectF();
    protected final RectF markerLineClipRect = new RectF();
    protected float[] positionBuffer = new float[2];
    private final Path gridPath = new Path();
    private final Rect textBounds = new Rect();

    public ValueAxisRenderer(ChartSpace.Viewport viewport, ValueAxis axis, ChartSpace.Transformer transformer) {
        this.viewport = viewport;
        this.axis = axis;
        // baseAxis is the same object as axis, seen through its ChartAxis type.
        this.baseAxis = axis;
        this.transformer = transformer;
        axisLinePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        zeroLinePaint.setStyle(Paint.Style.STROKE);
        markerLinePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Picks about labelCount round label values between min and max: the step is rounded to one
     * significant digit, and to 10 of its magnitude when that digit is above 5 (range 0..1000 with
     * 6 labels: step 200, labels 0, 200 .. 1000).
     */
    protected void computeAxisValues(float min, float max) {
        double range = Math.abs(max - min);
        // Zero labels, a zero range or an infinite range leaves an empty entries array with count
        // 0.
        if (axis.labelCount <= 0 || range <= 0.0 || Double.isInfinite(range)) {
            axis.entries = new float[0];
            axis.entryCount = 0;
            return;
        }
        // With range 1000 and 6 labels, 166.67 rounds to 200, the magnitude is 100, and 2 is not
        // above 5, so the step stays 200. With range 70 and 1 label, the step 70 has digit 7 over
        // magnitude 10, so it becomes 100.
        double interval = roundToSignificant(range / axis.labelCount);
        double magnitude = roundToSignificant(Math.pow(10.0, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10.0 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        // nextUp lifts the last value by one ulp so accumulated addition error cannot drop it:
        // 0..1000 by 200 still counts 6 values.
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        int count = 0;
        for (double value = first; value <= last; value += interval) {
            count++;
        }
        axis.entryCount = count;
        // The array is only grown, never shrunk, so its length can exceed entryCount, and readers
        // must stop at entryCount.
        if (axis.entries.length < count) {
            axis.entries = new float[count];
        }
        double value = first;
        for (int i = 0; i < count; i++) {
            // Since -0.0 == 0.0, a negative zero is stored as 0.0f and never shows as "-0".
            axis.entries[i] = value == 0.0 ? 0.0f : (float) value;
            value += interval;
        }
        // A step of 0.2 gives ceil(0.699) = 1 decimal and 0.05 gives 2; steps of 1 or more give
        // none.
        axis.decimals = interval < 1.0 ? (int) Math.ceil(-Math.log10(interval)) : 0;
    }

    private static double roundToSignificant(double number) {
        // Zero, infinite and NaN inputs return 0 instead of reaching log10.
        if (number == 0.0 || Double.isInfinite(number) || Double.isNaN(number)) {
            return 0.0;
        }
        // For 166.67, log10 is 2.22, its ceiling is 3, and the shift is 10^(1-3) = 0.01; 1.6667
        // rounds to 2, which divided by 0.01 gives 200.
        double shift = Math.pow(10.0, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
        return Math.round(number * shift) / shift;
    }

    /** Draws text at x, y, moved left by anchor.x of its width and up by anchor.y of its line, turned by degrees. */
    protected void drawLabel(Canvas canvas, String text, float x, float y, PooledPointF anchor, float degrees) {
        Paint.Align align = labelPaint.getTextAlign();
        // Left alignment makes the offsets from the text bounds exact; the caller's alignment is
        // put back at the end.
        labelPaint.setTextAlign(Paint.Align.LEFT);
        labelPaint.getTextBounds(text, 0, text.length(), textBounds);
        float lineHeight = labelPaint.getFontMetrics(null);
        float dx = -textBounds.left - textBounds.width() * anchor.x;
        // Subtracting the ascent moves the baseline so that y marks the top of the text. Anchor
        // (0.5, 0) therefore centres the text horizontally below the point.
        float dy = -labelPaint.getFontMetrics().ascent - lineHeight * anchor.y;
        if (degrees != 0.0f) {
            canvas.save();
            // Translating first makes the rotation pivot on the anchor point; save and restore
            // undo both transforms.
            canvas.translate(x, y);
            canvas.rotate(degrees);
            canvas.drawText(text, dx, dy, labelPaint);
            canvas.restore();
        } else {
            canvas.drawText(text, x + dx, y + dy, labelPaint);
        }
        labelPaint.setTextAlign(align);
    }

    /** Grid lines at the label values, clipped to the content area, then the zero line if wanted. */
    public void renderGridLines(Canvas canvas) {
        if (!axis.enabled) {
            return;
        }
        if (axis.drawGridLines) {
            int save = canvas.save();
            canvas.clipRect(getGridClippingRect());
            float[] positions = getTransformedPositions();
            gridPaint.setColor(axis.gridColor);
            gridPaint.setStrokeWidth(axis.gridLineWidth);
            Path path = gridPath;
            path.reset();
            // Positions hold x,y pairs, so each step of 2 draws one line, and the reset keeps
            // earlier lines out of the next path.
            for (int i = 0; i < positions.length; i += 2) {
                canvas.drawPath(buildGridLinePath(path, i, positions), gridPaint);
                path.reset();
            }
            canvas.restoreToCount(save);
        }
        // The zero line is drawn after the clip is restored, and even when grid lines are off.
        if (axis.drawZeroLine) {
            drawZeroLine(canvas);
        }
    }

    public abstract void computeAxis(float min, float max, boolean inverted);

    public abstract void renderLabels(Canvas canvas);

    public abstract void renderAxisLine(Canvas canvas);

    protected abstract void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset);

    protected abstract float[] getTransformedPositions();

    public abstract RectF getGridClippingRect();

    protected abstract Path buildGridLinePath(Path path, int i, float[] positions);

    protected abstract void drawZeroLine(Canvas canvas);

    public abstract void renderMarkerLines(Canvas canvas);

    protected abstract void computeSize();

    public abstract void renderAxisLabels(Canvas canvas);

    protected abstract void drawLabels(Canvas canvas, float fixedPosition, PooledPointF anchor);

    public abstract RectF getGridClipRect();

    protected abstract void drawGridLine(Canvas canvas, float x, float y, Path path);

    public abstract void renderLimitLines(Canvas canvas);
}
