/*
 * Draws a value axis laid out along the chart's width, plus a second group of methods that place
 * entries vertically and draw horizontal lines. computeAxis fixes the value range and passes it to
 * computeAxisValues. The render methods then map entry values to pixels through the transformer,
 * clip to the viewport's content rectangle, and draw labels, the axis line, grid lines, the zero
 * line and reference lines. The Path objects and the four-float buffer are reused across calls,
 * and each method resets them before or after use. Each method that clips saves the canvas first
 * and restores it afterwards, so its clip does not leak into later drawing.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public final class HorizontalValueAxisRenderer extends ValueAxisRenderer {
    /**
     * Reused by each drawZeroLine call and reset first, so drawing allocates no new Path.
     */
    private Path zeroLinePath = new Path();
    /**
     * Shared by renderMarkerLines and renderLimitLines. Both reset it after each line so segments
     * do not pile up.
     */
    private Path markerLinePath = new Path();
    /**
     * Holds two points as x0, y0, x1, y1 for transformer.valuesToPixels.
     */
    private float[] markerLinePoints = new float[4];

    /**
     * Set only by the four-argument constructor. It stays null when the three-argument constructor
     * is used.
     */
    private ChartHost host;

    /**
     * Gives the marker paint left-aligned text. Each label draw still sets its own alignment.
     */
    public HorizontalValueAxisRenderer(ChartSpace.Viewport align, ValueAxis displayParameters, ChartSpace.Transformer chartBase) {
        super(align, displayParameters, chartBase);
        this.markerLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    public HorizontalValueAxisRenderer(ChartSpace.Viewport viewPortHandler, ValueAxis chart, ChartSpace.Transformer trans, ChartHost host) {
        super(viewPortHandler, chart, trans);
        this.host = host;
    }
    @Override
    public final void computeAxis(float min, float max, boolean inverted) {
        if (this.viewport.contentRect.height() > 10.0f) {
            // when zoomed in, take the axis range from the visible content area
            if (this.viewport.scaleX > this.viewport.minScaleX || this.viewport.minScaleX > 1.0f) {
                ChartPoint topLeft = this.transformer.valueForPixel(this.viewport.contentRect.left, this.viewport.contentRect.top);
                ChartPoint topRight = this.transformer.valueForPixel(this.viewport.contentRect.right, this.viewport.contentRect.top);
                if (!inverted) {
                    min = (float) topLeft.x;
                    max = (float) topRight.x;
                } else {
                    min = (float) topRight.x;
                    max = (float) topLeft.x;
                }
                // Both points are handed back through ChartPoint.recycle once their x values have
                // been copied.
                ChartPoint.recycle(topLeft);
                ChartPoint.recycle(topRight);
            }
        }
        computeAxisValues(min, max);
    }
    @Override
    public final void renderLabels(Canvas canvas) {
        if (this.axis.enabled && this.axis.drawLabels) {
            float[] positions = getTransformedPositions();
            this.labelPaint.setTypeface(this.axis.typeface);
            this.labelPaint.setTextSize(this.axis.getTextSize());
            this.labelPaint.setColor(this.axis.textColor);
            this.labelPaint.setTextAlign(Paint.Align.CENTER);
            float baseOffset = ChartUtils.dpToPx(2.5f);
            float textHeight = ChartUtils.textHeight(this.labelPaint, "Q");
            ValueAxis.Side side = this.axis.side;
            // the label position does not change the offset
            ValueAxis.LabelPosition labelPosition = this.axis.labelPosition;
            float y;
            if (side == ValueAxis.Side.LEFT) {
                ValueAxis.LabelPosition outsideChart = ValueAxis.LabelPosition.OUTSIDE_CHART;
                y = this.viewport.contentRect.top - baseOffset;
            } else {
                ValueAxis.LabelPosition outsideChart = ValueAxis.LabelPosition.OUTSIDE_CHART;
                y = this.viewport.contentRect.bottom + textHeight + baseOffset;
            }
            // drawLabels then subtracts the axis Y offset from this y.
            drawLabels(canvas, y, positions, this.axis.getYOffset());
        }
    }
    @Override
    public final void renderAxisLine(Canvas canvas) {
        if (this.axis.enabled && this.axis.drawAxisLine) {
            this.axisLinePaint.setColor(this.axis.axisLineColor);
            this.axisLinePaint.setStrokeWidth(this.axis.axisLineWidth);
            if (this.axis.side == ValueAxis.Side.LEFT) {
                canvas.drawLine(this.viewport.contentRect.left, this.viewport.contentRect.top,
                        this.viewport.contentRect.right, this.viewport.contentRect.top, this.axisLinePaint);
                return;
            }
            canvas.drawLine(this.viewport.contentRect.left, this.viewport.contentRect.bottom,
                    this.viewport.contentRect.right, this.viewport.contentRect.bottom, this.axisLinePaint);
        }
    }
    @Override
    protected final void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {
        this.labelPaint.setTypeface(this.axis.typeface);
        this.labelPaint.setTextSize(this.axis.getTextSize());
        this.labelPaint.setColor(this.axis.textColor);
        for (int i = 0; i < this.axis.entryCount; i++) {
            String label = "";
            int index = i << 1;
            ChartAxis chartAxis = this.axis;
            if (i >= 0 && i < chartAxis.entries.length) {
                label = chartAxis.getFormatter().format(chartAxis.entries[i]);
            }
            if (!this.axis.drawLastLabel && i >= this.axis.entryCount - 1) {
                return;
            }
            canvas.drawText(label, positions[index], fixedPosition - offset, this.labelPaint);
        }
    }
    @Override
    protected final float[] getTransformedPositions() {
        if (this.positionBuffer.length != this.axis.entryCount << 1) {
            this.positionBuffer = new float[this.axis.entryCount << 1];
        }
        float[] positions = this.positionBuffer;
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = this.axis.entries[i / 2];
        }
        this.transformer.valuesToPixels(positions);
        return positions;
    }
    @Override
    public final RectF getGridClippingRect() {
        // The clip is widened by the grid line width on the left and right, so a grid line on the
        // edge is not cut in half.
        this.gridClipRect.set(this.viewport.contentRect);
        this.gridClipRect.inset(-this.baseAxis.gridLineWidth, 0.0f);
        return this.gridClipRect;
    }
    @Override
    protected final Path buildGridLinePath(Path path, int i, float[] positions) {
        path.moveTo(positions[i], this.viewport.contentRect.top);
        path.lineTo(positions[i], this.viewport.contentRect.bottom);
        return path;
    }
    @Override
    protected final void drawZeroLine(Canvas canvas) {
        int save = canvas.save();
        this.zeroLineClipRect.set(this.viewport.contentRect);
        this.zeroLineClipRect.inset(-this.axis.zeroLineWidth, 0.0f);
        canvas.clipRect(this.zeroLineClipRect);
        ChartPoint zero = this.transformer.pixelForValue(0.0f, 0.0f);
        this.zeroLinePaint.setColor(this.axis.zeroLineColor);
        this.zeroLinePaint.setStrokeWidth(this.axis.zeroLineWidth);
        Path path = this.zeroLinePath;
        path.reset();
        path.moveTo(((float) zero.x) - 1.0f, this.viewport.contentRect.top);
        path.lineTo(((float) zero.x) - 1.0f, this.viewport.contentRect.bottom);
        canvas.drawPath(path, this.zeroLinePaint);
        canvas.restoreToCount(save);
    }
    @Override
    public final void renderMarkerLines(Canvas canvas) {
        List<ReferenceLine> list = this.axis.markerLines;
        if (list != null && list.size() > 0) {
            float[] points = this.markerLinePoints;
            points[0] = 0.0f;
            points[1] = 0.0f;
            points[2] = 0.0f;
            points[3] = 0.0f;
            Path path = this.markerLinePath;
            path.reset();
            for (int i = 0; i < list.size(); i++) {
                ReferenceLine markerLine = list.get(i);
                if (markerLine.enabled) {
                    int save = canvas.save();
                    this.markerLineClipRect.set(this.viewport.contentRect);
                    this.markerLineClipRect.inset(-markerLine.lineWidth, 0.0f);
                    canvas.clipRect(this.markerLineClipRect);
                    points[0] = markerLine.position;
                    points[2] = markerLine.position;
                    this.transformer.valuesToPixels(points);
                    points[1] = this.viewport.contentRect.top;
                    points[3] = this.viewport.contentRect.bottom;
                    path.moveTo(points[0], points[1]);
                    path.lineTo(points[2], points[3]);
                    // The line and its label share one paint, so style, color, path effect and
                    // width are set again for each line.
                    markerLinePaint.setStyle(Paint.Style.STROKE);
                    markerLinePaint.setColor(markerLine.lineColor);
                    markerLinePaint.setPathEffect(markerLine.dashPathEffect);
                    markerLinePaint.setStrokeWidth(markerLine.lineWidth);
                    canvas.drawPath(path, markerLinePaint);
                    path.reset();
                    String label = markerLine.label;
                    if (label != null && !label.equals("")) {
                        markerLinePaint.setStyle(markerLine.textStyle);
                        markerLinePaint.setPathEffect(null);
                        markerLinePaint.setColor(markerLine.textColor);
                        markerLinePaint.setTypeface(markerLine.typeface);
                        markerLinePaint.setStrokeWidth(0.5f);
                        markerLinePaint.setTextSize(markerLine.getTextSize());
                        // A label sits beside the line, offset by the line width plus its own x
                        // offset. The top positions add the text height so the baseline falls
                        // inside the top edge.
                        float xOffset = markerLine.lineWidth + markerLine.getXOffset();
                        float yOffset = ChartUtils.dpToPx(2.0f) + markerLine.getYOffset();
                        ReferenceLine.LabelPosition labelPosition = markerLine.labelPosition;
                        if (labelPosition == ReferenceLine.LabelPosition.RIGHT_TOP) {
                            float labelHeight = ChartUtils.textHeight(markerLinePaint, label);
                            markerLinePaint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(label, points[0] + xOffset,
                                    this.viewport.contentRect.top + yOffset + labelHeight, markerLinePaint);
                        } else if (labelPosition == ReferenceLine.LabelPosition.RIGHT_BOTTOM) {
                            markerLinePaint.setTextAlign(Paint.Align.LEFT);
                            canvas.drawText(label, points[0] + xOffset,
                                    this.viewport.contentRect.bottom - yOffset, markerLinePaint);
                        } else if (labelPosition == ReferenceLine.LabelPosition.LEFT_TOP) {
                            markerLinePaint.setTextAlign(Paint.Align.RIGHT);
                            float labelHeight = ChartUtils.textHeight(markerLinePaint, label);
                            canvas.drawText(label, points[0] - xOffset,
                                    this.viewport.contentRect.top + yOffset + labelHeight, markerLinePaint);
                        } else {
                            markerLinePaint.setTextAlign(Paint.Align.RIGHT);
                            canvas.drawText(label, points[0] - xOffset,
                                    this.viewport.contentRect.bottom - yOffset, markerLinePaint);
                        }
                    }
                    canvas.restoreToCount(save);
                }
            }
        }
    }

    @Override
    protected void computeSize() {
        labelPaint.setTypeface(axis.typeface);
        labelPaint.setTextSize(axis.getTextSize());

        final String longest = axis.getLongestLabel();

        final PooledSize labelSize = ChartUtils.measureText(labelPaint, longest);
        final float labelWidth = (int)(labelSize.width + axis.getXOffset() * 3.5f);
        final float labelHeight = labelSize.height;

        final PooledSize rotatedLabelSize = ChartUtils.rotatedSize(
                labelSize.width,
                labelSize.height,
                axis.labelRotationAngle);

        axis.labelWidth = Math.round(labelWidth);
        axis.labelHeight = Math.round(labelHeight);
        axis.rotatedLabelWidth = (int)(rotatedLabelSize.width + axis.getXOffset() * 3.5f);
        axis.rotatedLabelHeight = Math.round(rotatedLabelSize.height);

        PooledSize.recycle(rotatedLabelSize);
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (axis.enabled && axis.drawLabels) {

            float xoffset = axis.getXOffset();

            labelPaint.setTypeface(axis.typeface);
            labelPaint.setTextSize(axis.getTextSize());
            labelPaint.setColor(axis.textColor);

            PooledPointF pointF = PooledPointF.obtain(0f, 0f);

            if (axis.side == ValueAxis.Side.TOP) {
                pointF.x = 0f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.right + xoffset, pointF);
            } else if (axis.side == ValueAxis.Side.TOP_INSIDE) {
                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.right - xoffset, pointF);
            } else if (axis.side == ValueAxis.Side.BOTTOM) {
                pointF.x = 1f;
                pointF.y = 0.5f;
                drawLabels(c, viewport.contentRect.left - xoffset, pointF);
            } else if (axis.side == ValueAxis.Side.BOTTOM_INSIDE) {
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
        float labelRotation = axis.labelRotationAngle;
        ValueAxis d = axis;
        float[] positions = new float[d.entryCount << 1];

        for (int i = 0; i < positions.length; i += 2) {
            // only fill the second value of each pair
            positions[i + 1] = axis.entries[i/2];
        }

        // transform the values so they can be drawn on the chart
        transformer.valuesToPixels(positions);

        for (int i = 0; i < positions.length; i += 2) {
            float xpos = positions[i + 1];

            if (!viewport.isInBoundsY(xpos)) {
                continue;
            }

            drawLabel(c, axis.getFormatter().format(axis.entries[i/2]), fixedPosition, xpos, point, labelRotation);
        }
    }

    @Override
    public RectF getGridClipRect() {
        gridClipRect.set(viewport.contentRect);
        gridClipRect.inset(0.f, -baseAxis.gridLineWidth);
        return gridClipRect;
    }

    @Override
    protected void drawGridLine(Canvas c, float startX, float startY, Path gridLinePath) {
        gridLinePath.moveTo(viewport.contentRect.right, startY);
        gridLinePath.lineTo(viewport.contentRect.left, startY);
        c.drawPath(gridLinePath, gridPaint);

        gridLinePath.reset();
    }

    @Override
    public void renderLimitLines(Canvas c) {

        List<ReferenceLine> limitLines = axis.markerLines;

        if (limitLines == null || limitLines.size() <= 0)
            return;

        // Only pts[1] is read after the transform. pts[0] is transformed too but never used.
        float[] pts = markerLinePoints;
        pts[0] = 0;
        pts[1] = 0;

        Path limitLinePath = markerLinePath;
        limitLinePath.reset();

        for (int i = 0; i < limitLines.size(); i++) {
            ReferenceLine l = limitLines.get(i);

            if (!l.enabled)
                continue;

            int clipRestoreCount = c.save();

            markerLineClipRect.set(viewport.contentRect);
            markerLineClipRect.inset(0.f, -l.lineWidth);
            c.clipRect(markerLineClipRect);

            markerLinePaint.setStyle(Paint.Style.STROKE);
            markerLinePaint.setColor(l.lineColor);
            markerLinePaint.setStrokeWidth(l.lineWidth);
            markerLinePaint.setPathEffect(l.dashPathEffect);

            pts[1] = l.position;
            transformer.valuesToPixels(pts);

            limitLinePath.moveTo(viewport.contentRect.left, pts[1]);
            limitLinePath.lineTo(viewport.contentRect.right, pts[1]);

            c.drawPath(limitLinePath, markerLinePaint);
            limitLinePath.reset();

            String label = l.label;

            if (label != null && !label.equals("")) {

                markerLinePaint.setStyle(l.textStyle);
                markerLinePaint.setPathEffect(null);
                markerLinePaint.setColor(l.textColor);
                markerLinePaint.setStrokeWidth(0.5f);
                markerLinePaint.setTextSize(l.getTextSize());

                final float labelLineHeight = ChartUtils.textHeight(markerLinePaint, label);
                final float xOffset = ChartUtils.dpToPx(4f) + l.getXOffset();
                final float yOffset = l.lineWidth + labelLineHeight + l.getYOffset();

                final ReferenceLine.LabelPosition position = l.labelPosition;

                if (position == ReferenceLine.LabelPosition.RIGHT_TOP) {
                    markerLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewport.contentRect.right - xOffset, pts[1] - yOffset + labelLineHeight, markerLinePaint);
                } else if (position == ReferenceLine.LabelPosition.RIGHT_BOTTOM) {
                    markerLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, viewport.contentRect.right - xOffset, pts[1] + yOffset, markerLinePaint);
                } else if (position == ReferenceLine.LabelPosition.LEFT_TOP) {
                    markerLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewport.contentRect.left + xOffset, pts[1] - yOffset + labelLineHeight, markerLinePaint);
                } else {
                    markerLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, viewport.contentRect.left + xOffset, pts[1] + yOffset, markerLinePaint);
                }
            }

            c.restoreToCount(clipRestoreCount);
        }

    }
}
