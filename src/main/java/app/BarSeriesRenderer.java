/*
 * Draws bar series onto an Android Canvas: background shadows, filled bars with optional borders,
 * value labels and highlight rectangles. initBuffers creates one BarBuffer per data set.
 * drawDataSet and drawValues both read those buffers by data set position, so initBuffers has to
 * run before drawing and again whenever the number of data sets changes. drawDataSet fills a
 * buffer from its series and converts it to pixels, four floats per rectangle (left, top, right,
 * bottom). drawValues does not refill the buffer: it places labels from whatever pixel rectangles
 * drawDataSet last left there. phaseX from the animator limits how many bars are processed, and
 * phaseY is handed to the buffer and to the highlight transform.
 */
package app;

import android.graphics.Canvas;
import app.model.BarSeries;
import app.model.ChartSpace;
import app.model.ChartUtils;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import java.util.List;

public class BarSeriesRenderer extends AxisSeriesRenderer
{
    /**
     * Supplies the bar data, a transformer per axis and the shadow, value and highlight flags that
     * the drawing methods read.
     */
    protected BarDataProvider chart;
    protected Paint shadowPaint;
    /**
     * Stroke paint for bar outlines; drawDataSet sets its colour and width for each series before
     * any bar is drawn.
     */
    protected Paint borderPaint;
    /**
     * Reused by every highlight; after prepareBarHighlight it holds the highlighted bar in pixels.
     */
    protected RectF barRect;
    /**
     * One buffer per data set, indexed like the chart's data set list and rebuilt by initBuffers.
     */
    protected BarBuffer[] barBuffers;
    /**
     * Scratch rectangle reused for each shadow, so the shadow loop allocates nothing per bar.
     */
    private RectF tmpRect;
    
    public BarSeriesRenderer(final BarDataProvider chart, final ChartAnimator animator, final ChartSpace.Viewport viewPort) {
        super(animator, viewPort);
        this.barRect = new RectF();
        this.tmpRect = new RectF();
        this.chart = chart;
        (this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
        // SeriesRenderer's constructor runs first and sets up a stroked highlight paint; this
        // replaces it with a filled one, so highlights shade the bar instead of outlining it.
        // drawHighlighted overwrites the colour and alpha per series.
        this.highlightPaint.setColor(Color.rgb(0, 0, 0));
        this.highlightPaint.setAlpha(120);
        (this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.FILL);
        (this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
    }
    
    @Override
    public void initBuffers() {
        final ChartData data = this.chart.getBarData();
        final List dataSets = data.dataSets;
        int size;
        if (dataSets == null) {
            size = 0;
        }
        else {
            size = dataSets.size();
        }
        // A null data set list gives an empty array, and the loop below then creates nothing.
        this.barBuffers = new BarBuffer[size];
        for (int i = 0; i < this.barBuffers.length; ++i) {
            final BarSeries series = (BarSeries) data.getDataSetByIndex(i);
            final BarBuffer[] buffers = this.barBuffers;
            final int count = series.getPointCount();
            int stackSize;
            if (series.isStacked()) {
                stackSize = series.getStackSize();
            }
            else {
                stackSize = 1;
            }
            // Four floats per rectangle, with one rectangle per stack entry: 10 points with 3
            // stack entries need 10 * 3 << 2 = 120 floats, and 10 unstacked points need 40.
            final int bufferSize = count * stackSize << 2;
            final List currentDataSets = data.dataSets;
            int dataSetCount;
            if (currentDataSets == null) {
                dataSetCount = 0;
            }
            else {
                dataSetCount = currentDataSets.size();
            }
            // Every buffer receives the same total data set count, not its own index.
            buffers[i] = new BarBuffer(bufferSize, dataSetCount, series.isStacked());
        }
    }
    
    @Override
    public final void drawData(final Canvas canvas) {
        final ChartData data = this.chart.getBarData();
        int i = 0;
        // The size is read again on each pass, so a null list ends the loop at once.
        while (true) {
            final List dataSets = data.dataSets;
            int size;
            if (dataSets == null) {
                size = 0;
            }
            else {
                size = dataSets.size();
            }
            if (i >= size) {
                break;
            }
            final BarSeries series = (BarSeries) data.getDataSetByIndex(i);
            // Hidden series are skipped, so their buffers keep whatever they held before.
            if (series.isVisible()) {
                this.drawDataSet(canvas, series, i);
            }
            ++i;
        }
    }
    
    protected void drawDataSet(final Canvas canvas, final BarSeries series, final int index) {
        final ChartSpace.Transformer transformer = this.chart.getTransformer(series.getAxis());
        this.borderPaint.setColor(series.getBorderColor());
        // The stroke width is converted from dp to pixels and set even when it is zero, but
        // drawBorder below decides whether any outline is drawn.
        this.borderPaint.setStrokeWidth(ChartUtils.dpToPx(series.getBorderWidth()));
        final boolean drawBorder = series.getBorderWidth() > 0.0f;
        final float phaseX = this.animator.phaseX;
        final float phaseY = this.animator.phaseY;
        final boolean drawShadow = this.chart.isDrawBarShadowEnabled();
        if (drawShadow) {
            this.shadowPaint.setColor(series.getShadowColor());
            final float halfWidth = this.chart.getBarData().barWidth / 2.0f;
            // Only the first ceil(phaseX * count) points get shadows, capped at count: with 5
            // points and phaseX 0.5 that is ceil(2.5) = 3 shadows.
            for (int min = Math.min((int)Math.ceil(phaseX * series.getPointCount()), series.getPointCount()), i = 0; i < min; ++i) {
                final float x = series.getPoint(i).getX();
                this.tmpRect.left = x - halfWidth;
                this.tmpRect.right = x + halfWidth;
                // Only the horizontal result of the transform is used, because top and bottom are
                // overwritten next with the content area's edges so the shadow spans its full
                // height.
                transformer.rectToPixels(this.tmpRect);
                // The one-pixel allowance keeps a bar whose right edge ends just left of the
                // content area. Bars further left are skipped, but the loop continues.
                if (this.tmpRect.right + 1.0f >= this.viewPort.contentRect.left) {
                    // The first bar starting past the right edge ends the loop, so later bars are
                    // not drawn either; this loses nothing only while x increases from point to
                    // point.
                    if (!this.viewPort.isInBoundsRight(this.tmpRect.left)) {
                        break;
                    }
                    this.tmpRect.top = this.viewPort.contentRect.top;
                    this.tmpRect.bottom = this.viewPort.contentRect.bottom;
                    canvas.drawRect(this.tmpRect, this.shadowPaint);
                }
            }
        }
        final BarBuffer buffer = this.barBuffers[index];
        // Phases, axis direction and bar width are set on the buffer before feed fills
        // buffer.buffer from the series.
        buffer.setPhases(phaseX, phaseY);
        buffer.setInverted(this.chart.isInverted(series.getAxis()));
        buffer.setBarWidth(this.chart.getBarData().barWidth);
        buffer.feed(series);
        // Converts every rectangle corner in place from value space to pixels.
        transformer.pointsToPixels(buffer.buffer);
        // With a single colour the paint is set once; otherwise each rectangle picks its own
        // colour inside the loop.
        final boolean singleColor = series.getColors().size() == 1;
        if (singleColor) {
            this.renderPaint.setColor(series.getColor());
        }
        int j = 0;
        while (j < buffer.buffer.length) {
            if (buffer.buffer[j + 2] + 1.0f >= this.viewPort.contentRect.left) {
                if (!this.viewPort.isInBoundsRight(buffer.buffer[j])) {
                    // Returns from the whole data set, not just this bar, once a bar starts past
                    // the right edge.
                    return;
                }
                if (!singleColor) {
                    // j / 4 is the rectangle index, so for stacked series colours follow stack
                    // segments: j = 8 selects colour 2.
                    this.renderPaint.setColor(series.getColor(j / 4));
                }
                canvas.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], this.renderPaint);
                // The outline is stroked over the fill using the same four coordinates.
                if (drawBorder) {
                    final Canvas borderCanvas = canvas;
                    final float left = buffer.buffer[j];
                    final float top = buffer.buffer[j + 1];
                    final float right = buffer.buffer[j + 2];
                    final float bottom = buffer.buffer[j + 3];
                    final Paint strokePaint = this.borderPaint;
                    final float rectLeft = left;
                    final float rectTop = top;
                    final float rectRight = right;
                    final float rectBottom = bottom;
                    final Paint paint = strokePaint;
                    borderCanvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
                }
            }
            j += 4;
        }
    }
    
    protected void prepareBarHighlight(final float x, final float top, final float bottom, final float halfWidth, final ChartSpace.Transformer transformer) {
        // Builds the highlight in value units, centred on x and 2 * halfWidth wide, then converts
        // it to pixels with phaseY applied.
        this.barRect.set(x - halfWidth, top, x + halfWidth, bottom);
        transformer.rectToPixelsWithPhase(this.barRect, this.animator.phaseY);
    }
    
    @Override
    public void drawValues(final Canvas canvas) {
        // All labels are skipped while too many entries are visible.
        if (!this.isDrawingValuesAllowed(this.chart)) {
            return;
        }
        final List<BarSeries> dataSets = this.chart.getBarData().dataSets;
        // A gap of 4.5 dp separates each label from its bar edge.
        final float valueOffset = ChartUtils.dpToPx(4.5f);
        final boolean drawValueAboveBar = this.chart.isDrawValueAboveBarEnabled();
        int i = 0;
        while (true) {
            final List<BarSeries> currentDataSets = this.chart.getBarData().dataSets;
            if (i >= (currentDataSets == null ? 0 : currentDataSets.size())) {
                return;
            }
            final BarSeries series = dataSets.get(i);
            if (series.isVisible() && series.isDrawValuesEnabled()) {
                this.applyValueTextStyle(series);
                final boolean inverted = this.chart.isInverted(series.getAxis());
                // The pixel height of the single character "8" serves as the text height for every
                // offset below.
                final float textHeight = ChartUtils.textHeight(this.valuePaint, "8");
                float posOffset;
                // Canvas y grows downward and text is drawn from its baseline. Above the bar, a
                // positive label sits valueOffset above the bar top and a negative one hangs
                // textHeight + valueOffset below the bar bottom; inside the bar the two offsets
                // swap.
                if (drawValueAboveBar) {
                    posOffset = -valueOffset;
                }
                else {
                    posOffset = textHeight + valueOffset;
                }
                float negOffset;
                if (drawValueAboveBar) {
                    negOffset = textHeight + valueOffset;
                }
                else {
                    negOffset = -valueOffset;
                }
                if (inverted) {
                    // With textHeight 10 and valueOffset 5, the above-bar offsets -5 and 15 become
                    // -5 and -25 on an inverted axis.
                    posOffset = -posOffset - textHeight;
                    negOffset = -negOffset - textHeight;
                }
                // These are the pixel rectangles written by the last drawDataSet call for this
                // set; nothing here refills them.
                final PointBuffer barBuffer = this.barBuffers[i];
                final float phaseY = this.animator.phaseY;
                if (!series.isStacked()) {
                    // The bound scales the float count by phaseX: 40 floats at phaseX 0.5 give j <
                    // 20, which is five bars.
                    for (int j = 0; j < barBuffer.buffer.length * this.animator.phaseX; j += 4) {
                        final float x = (barBuffer.buffer[j] + barBuffer.buffer[j + 2]) / 2.0f;
                        if (!this.viewPort.isInBoundsRight(x)) {
                            break;
                        }
                        // A bar whose top edge lies outside the vertical content range gets no
                        // label.
                        if (!this.viewPort.isInBoundsY(barBuffer.buffer[j + 1])) {
                            continue;
                        }
                        if (this.viewPort.contentRect.left > x + 1.0f) {
                            continue;
                        }
                        final float value = series.getPoint(j / 4).getY();
                        // Negative values are labelled from the bar's bottom edge and all others
                        // from its top edge.
                        this.drawValue(canvas, series.getValueFormatter(), value, x, (value < 0.0f) ? (barBuffer.buffer[j + 3] + negOffset) : (barBuffer.buffer[j + 1] + posOffset), series.getValueTextColor(j / 4));
                    }
                }
                else {
                    final ChartSpace.Transformer transformer = this.chart.getTransformer(series.getAxis());
                    int pointIndex = 0;
                    int bufferIndex = 0;
                    // Points and buffer positions advance separately, because a stacked point
                    // takes four floats per stack entry and a plain point takes four.
                    while (pointIndex < series.getPointCount() * this.animator.phaseX) {
                        final BarPoint point = series.getPoint(pointIndex);
                        final float[] stackValues = point.stackValues;
                        // The label x comes from the point's first rectangle, so all segment
                        // labels of one point share it.
                        final float x = (barBuffer.buffer[bufferIndex] + barBuffer.buffer[bufferIndex + 2]) / 2.0f;
                        final int color = series.getValueTextColor(pointIndex);
                        if (stackValues != null) {
                            // Holds interleaved x,y pairs, but only the y slots are filled; the x
                            // slots stay zero and are never read after the transform.
                            final int length = stackValues.length << 1;
                            final float[] transformedValues = new float[length];
                            final float negativeSum = point.negativeSum;
                            // positive values stack upwards, negative ones continue from the running offset
                            float stackY = -negativeSum;
                            int k = 0;
                            int valueIndex = 0;
                            float positiveY = 0.0f;
                            // For example, {2, 3, -1} at phaseY 1 yields y values 2, 5 and -1.
                            while (k < length) {
                                final float value = stackValues[valueIndex];
                                float nextStackY;
                                if (value >= 0.0f) {
                                    positiveY += value;
                                    nextStackY = stackY;
                                    stackY = positiveY;
                                }
                                else {
                                    nextStackY = stackY - value;
                                }
                                transformedValues[k + 1] = stackY * phaseY;
                                k += 2;
                                valueIndex++;
                                stackY = nextStackY;
                            }
                            // Converts the accumulated stack heights to pixel y positions.
                            transformer.pointsToPixels(transformedValues);
                            for (int n = 0; n < length; n += 2) {
                                final float transformedY = transformedValues[n + 1];
                                final int stackIndex = n / 2;
                                // Each segment's own sign chooses between the positive and the
                                // negative offset.
                                final float y = transformedY + (stackValues[stackIndex] >= 0.0f ? posOffset : negOffset);
                                if (!this.viewPort.isInBoundsRight(x)) {
                                    // This leaves only the segment loop, and the outer loop moves
                                    // on to the next point.
                                    break;
                                }
                                if (this.viewPort.isInBoundsY(y) && this.viewPort.contentRect.left <= x + 1.0f) {
                                    this.write(canvas, series, stackValues[stackIndex], x, y, color);
                                }
                            }
                        }
                        else {
                            if (!this.viewPort.isInBoundsRight(x)) {
                                break;
                            }
                            // labels outside the visible area are skipped, the loop still moves on to the next bar
                            if (this.viewPort.isInBoundsY(barBuffer.buffer[bufferIndex + 1]) && this.viewPort.contentRect.left <= x + 1.0f) {
                                this.drawValue(canvas, series.getValueFormatter(), point.getY(), x, barBuffer.buffer[bufferIndex + 1] + ((point.getY() >= 0.0f) ? posOffset : negOffset), color);
                            }
                        }
                        if (stackValues == null) {
                            // A point without stack values occupies one rectangle; one with 3
                            // stack entries advances bufferIndex by 3 << 2 = 12.
                            bufferIndex += 4;
                        }
                        else {
                            bufferIndex += stackValues.length << 2;
                        }
                        pointIndex++;
                    }
                }
            }
            i++;
        }
    }
    
    private void write(final Canvas canvas, final BarSeries series, final float value, final float x, final float y, final int color) {
        // Formats the value with the series' formatter and draws it through the shared value
        // paint.
        this.drawValue(canvas, series.getValueFormatter(), value, x, y, color);
    }
    
    @Override
    public final void drawHighlighted(final Canvas canvas, final Highlight[] highlights) {
        final BarData data = this.chart.getBarData();
        for (final Highlight highlight : highlights) {
            final BarSeries series = data.getDataSetByIndex(highlight.dataSetIndex);
            // An index with no data set yields null here, and that highlight is skipped.
            if (series != null) {
                if (series.isHighlightEnabled()) {
                    final BarPoint point = series.getPointForXY(highlight.x, highlight.y);
                    if (this.isInBoundsX(point, series)) {
                        final ChartSpace.Transformer transformer = this.chart.getTransformer(series.getAxis());
                        this.highlightPaint.setColor(series.getHighlightColor());
                        this.highlightPaint.setAlpha(series.getHighlightAlpha());
                        float top;
                        float bottom;
                        // The stacked case needs both a non-negative stack index and stack values
                        // on the point; anything else falls back to the plain bar.
                        if (highlight.stackIndex >= 0 && point.stackValues != null) {
                            if (this.chart.isHighlightFullBarEnabled()) {
                                // The full bar runs from the sum of positive entries down to minus
                                // the negative sum; with the existing {2, 3, -1} example that is 5
                                // down to -1.
                                top = point.positiveSum;
                                final float negativeSum = point.negativeSum;
                                bottom = -negativeSum;
                            }
                            else {
                                final StackRange[] ranges = point.ranges;
                                final int stackIndex = highlight.stackIndex;
                                // Highlights a single segment, taking its from value as top and
                                // its to value as bottom.
                                top = ranges[stackIndex].from;
                                bottom = ranges[stackIndex].to;
                            }
                        }
                        else {
                            // A plain bar is highlighted from its value down to the zero baseline.
                            top = point.getY();
                            bottom = 0.0f;
                        }
                        this.prepareBarHighlight(point.getX(), top, bottom, data.barWidth / 2.0f, transformer);
                        // Runs after prepareBarHighlight, so the stored draw position is in
                        // pixels.
                        this.setHighlightDrawPos(highlight, this.barRect);
                        canvas.drawRect(this.barRect, this.highlightPaint);
                    }
                }
            }
        }
    }
    
    protected void setHighlightDrawPos(final Highlight highlight, final RectF rect) {
        // Records the top centre of the highlight rectangle on the highlight.
        highlight.drawX = rect.centerX();
        highlight.drawY = rect.top;
    }
    
    @Override
    public final void drawExtras(final Canvas canvas) {
    }
}
