package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws a value axis whose labels sit at the left or right edge of the content area, with
 * horizontal grid and limit lines.
 */
public final class HorizontalValueAxisRenderer
        extends ValueAxisRenderer {
    private Path linePath = new Path();

    private ChartHost host;

    public HorizontalValueAxisRenderer(ChartSupport.Viewport viewPortHandler, ValueAxis chart, ChartSupport.ValueMapper trans, ChartHost host)
    {
        super(viewPortHandler, chart, trans);

        this.host = host;
    }

    @Override
    public void computeAxis(float f, float f2, boolean hasOverlap) {
        // When the content is wider than 10 px and zoomed in, the passed range is replaced by the
        // values at the bottom and top edges, so labels follow what is visible. hasOverlap
        // reverses which edge gives the first bound.
        if (viewport.contentRect.width() > 10) {
            ChartSupport.Viewport ref = viewport;
            // only while the content is not fully zoomed out
            if (ref.scaleX > ref.minScaleX || ref.minScaleX > 1.0f) {
                // Pooled points; both are recycled below and must not be read afterward.
                PooledPointD p1 = valueMapper.pixelToValue(viewport.contentRect.left, viewport.contentRect.bottom);
                PooledPointD p2 = valueMapper.pixelToValue(viewport.contentRect.left, viewport.contentRect.top);

                if (hasOverlap) {
                    f = (float) p2.x;
                    f2 = (float) p1.x;
                } else {
                    f = (float) p1.x;
                    f2 = (float) p2.x;
                }

                PooledPointD.recycle(p1);
                PooledPointD.recycle(p2);
            }
        }

        computeAxisValues(f, f2);
    }

    @Override
    protected void computeSize() {
        labelPaint.setTypeface(valueAxis.typeface);
        labelPaint.setTextSize(valueAxis.getTextSize());

        final String longest = valueAxis.getLongestLabel();

        final PooledSize labelSize = ChartMetrics.measureText(labelPaint, longest);
        // Pads the width by 3.5 x-offsets and truncates. For example, 40.6 px of text with offset
        // 5 gives (int)(40.6 + 17.5) = 58. The rotated width below uses the same rule.
        final float labelWidth = (int)(labelSize.width + valueAxis.getXOffset() * 3.5f);
        final float labelHeight = labelSize.height;

        final PooledSize rotatedLabelSize = ChartMetrics.rotatedSize(
                labelSize.width,
                labelSize.height,
                valueAxis.labelRotationAngle);

        valueAxis.labelWidth = Math.round(labelWidth);
        valueAxis.labelHeight = Math.round(labelHeight);
        valueAxis.rotatedLabelWidth = (int)(rotatedLabelSize.width + valueAxis.getXOffset() * 3.5f);
        valueAxis.rotatedLabelHeight = Math.round(rotatedLabelSize.height);

        PooledSize.recycle(rotatedLabelSize);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (valueAxis.enabled && valueAxis.drawLabelsEnabled) {

            float xoffset = valueAxis.getXOffset();

            labelPaint.setTypeface(valueAxis.typeface);
            labelPaint.setTextSize(valueAxis.getTextSize());
            labelPaint.setColor(valueAxis.textColor);

            PooledPointF pointF = PooledPointF.obtain(0f, 0f);

            // TOP draws outside the right edge and TOP_INSIDE inside it. BOTTOM draws outside the
            // left edge and BOTTOM_INSIDE inside it.
            if (valueAxis.side == ValueAxis.Side.TOP) {
                pointF.x = 0f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.right + xoffset, pointF);
            } else if (valueAxis.side == ValueAxis.Side.TOP_INSIDE) {
                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.right - xoffset, pointF);
            } else if (valueAxis.side == ValueAxis.Side.BOTTOM) {
                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.left - xoffset, pointF);
            } else if (valueAxis.side == ValueAxis.Side.BOTTOM_INSIDE) {
                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.left + xoffset, pointF);
            } else { // BOTH SIDED
                pointF.x = 0f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.right + xoffset, pointF);

                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.left - xoffset, pointF);

            }
            PooledPointF.recycle(pointF);
        }
    }

    @Override
    protected void drawLabels(Canvas c, float fixedPosition, PooledPointF point) {
        float labelRotation = valueAxis.labelRotationAngle;
        ValueAxis d = valueAxis;
        // Pairs of (unused, value): only odd slots carry entries. For example, entries {10, 20}
        // give {0, 10, 0, 20} before mapping.
        float[] positions = new float[d.entryCount << 1];

        for (int i = 0; i < positions.length; i += 2) {
            // only fill the second value of each pair
            positions[i + 1] = valueAxis.entries[i/2];
        }

        // transform the values so they can be drawn on the chart
        valueMapper.valuesToPixels(positions);

        for (int i = 0; i < positions.length; i += 2) {
            float xpos = positions[i + 1];

            // Labels whose mapped position falls outside the viewport's Y bounds are skipped.
            if (!viewport.isInBoundsY(xpos)) {
                continue;
            }

            drawLabel(c, valueAxis.getLabelFormatter().format(valueAxis.entries[i/2]), fixedPosition, xpos, point, labelRotation);
        }
    }

    @Override
    public RectF getGridClipRect() {
        gridClipRect.set(viewport.contentRect);
        // A negative inset grows the rect by the grid line width above and below, so lines on the
        // edges are not cut off.
        gridClipRect.inset(0.f, -axis.gridLineWidth);
        return gridClipRect;
    }

    @Override
    protected void drawGridLine(Canvas c, float startX, float startY, Path gridLinePath) {
        // Only startY is used; each line spans the full content width.
        gridLinePath.moveTo(viewport.contentRect.right, startY);
        gridLinePath.lineTo(viewport.contentRect.left, startY);
        c.drawPath(gridLinePath, gridPaint);

        // The path is shared between calls, so it is reset to avoid redrawing earlier lines.
        gridLinePath.reset();
    }

    @Override
    public void renderAxisLine(Canvas c) {

        if (!valueAxis.drawAxisLineEnabled || !valueAxis.enabled)
            return;

        axisLinePaint.setColor(valueAxis.axisLineColor);
        axisLinePaint.setStrokeWidth(valueAxis.axisLineWidth);
        // Separate ifs let BOTH_SIDED draw on both edges.
        if (valueAxis.side == ValueAxis.Side.TOP || valueAxis.side == ValueAxis.Side.TOP_INSIDE || valueAxis.side == ValueAxis.Side.BOTH_SIDED) {
            c.drawLine(viewport.contentRect.right, viewport.contentRect.top, viewport.contentRect.right, viewport.contentRect.bottom, axisLinePaint);
        }
        if (valueAxis.side == ValueAxis.Side.BOTTOM || valueAxis.side == ValueAxis.Side.BOTTOM_INSIDE || valueAxis.side == ValueAxis.Side.BOTH_SIDED) {
            c.drawLine(viewport.contentRect.left, viewport.contentRect.top, viewport.contentRect.left, viewport.contentRect.bottom, axisLinePaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<ThresholdLine> limitLines = valueAxis.limitLines;

        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = limitLineBuffer;
        // pts[0] stays 0; only pts[1] carries the limit value.
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = linePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {
            ThresholdLine l = limitLines.get(i);

            if (!l.enabled)
                continue;

            // Saving and restoring per line keeps one line's clip from narrowing the next.
            int clipRestoreCount = c.save();

            limitLineClipRect.set(viewport.contentRect);
            limitLineClipRect.inset(0.f, -l.lineWidth);
            c.clipRect(limitLineClipRect);

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.lineColor);
            limitLinePaint.setStrokeWidth(l.lineWidth);
            limitLinePaint.setPathEffect(l.dashPathEffect);

            // valuesToPixels overwrites pts[1] in place, so it is set again on every pass.
            pts[1] = l.limit;
            valueMapper.valuesToPixels(pts);

            limitLinePath.moveTo(viewport.contentRect.left, pts[1]);
            limitLinePath.lineTo(viewport.contentRect.right, pts[1]);

            c.drawPath(limitLinePath, limitLinePaint);
            limitLinePath.reset();

            String label = l.label;

            // A null or empty label draws the line only.
            if (label != null && !label.equals("")) {

                // The paint is shared by line and text, so the style, effect, color and width are
                // set again for each.
                limitLinePaint.setStyle(l.textStyle);
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(l.textColor);
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(l.getTextSize());

                final float labelLineHeight = ChartMetrics.textHeight(limitLinePaint, label);
                final float xOffset = ChartMetrics.dpToPx(4f) + l.getXOffset();
                // The top placements add labelLineHeight back, which leaves the baseline lineWidth
                // + yOffset above the line. For example, a line at 100 with width 1, height 10 and
                // offset 2 puts the top baseline at 97 and the bottom one at 113.
                final float yOffset = l.lineWidth + labelLineHeight + l.getYOffset();

                final ThresholdLine.LabelPlacement position = l.labelPlacement;

                if (position == ThresholdLine.LabelPlacement.RIGHT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewport.contentRect.right - xOffset, pts[1] - yOffset + labelLineHeight, limitLinePaint);
                } else if (position == ThresholdLine.LabelPlacement.RIGHT_BOTTOM) {
                    limitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewport.contentRect.right - xOffset, pts[1] + yOffset, limitLinePaint);
                } else if (position == ThresholdLine.LabelPlacement.LEFT_TOP) {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewport.contentRect.left + xOffset, pts[1] - yOffset + labelLineHeight, limitLinePaint);
                } else {
                    limitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewport.contentRect.left + xOffset, pts[1] + yOffset, limitLinePaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }

    }
}
