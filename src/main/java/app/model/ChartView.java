/*
 * Draws a bar chart from a BarChartAdapter. On each draw, onDraw sizes a plot rectangle from label
 * text widths and writes it back into the adapter. It then draws the corner axis labels, the
 * bottom labels, the horizontal grid lines, the bars (only when chartType is 1) and an optional
 * tooltip. Nothing is drawn and touches are ignored until setAdapter attaches an adapter and
 * registers this view as its ChartListener. All three ChartListener callbacks end in invalidate,
 * so data changes, selections and clicks all become redraws. Styling is read once from XML
 * attributes at construction into a set of Paint objects that onDraw reuses.
 */
package app.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.snsbank.snsbankieren.R;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;

@SuppressWarnings("StringConcatenationMissingWhitespace")
public class ChartView extends View implements BarChartAdapter.ChartListener {
    /**
     * Receives the index passed to onBarSelected; it is called before the view asks for a redraw.
     */
    public interface SelectionListener {
        void onItemSelected(int position);
    }

    /**
     * Supplies the tooltip lines for adapter.selectedIndex. Line i is drawn with its baseline at
     * chartRect.bottom - arrowHeight + (i + 1) * lineHeight, so the lines stack downward from the
     * top of the arrow.
     */
    public interface LabelSource {
        ArrayList<String> getLabels(int index);
    }

    private Paint axisPaint;
    private Paint gridPaint;
    private Paint labelPaint;
    private Paint highlightLabelPaint;
    private Paint firstBarPaint;
    private Paint secondBarPaint;
    private Paint highlightPaint;
    /**
     * Outline for the value bars; it is only drawn when secondBarStrokeColor differs from the -2
     * default.
     */
    private Paint secondBarStrokePaint;
    /**
     * Fills the value bars and, briefly recoloured grey, the tooltip arrow; its normal colour is
     * tooltipTextColor.
     */
    private Paint fillPaint;
    /**
     * Shared by every bar draw and reset before each rect, so each drawPath call paints exactly
     * one rect.
     */
    private Path path;
    private SelectionListener selectionListener;
    private LabelSource labelSource;
    private BarChartAdapter adapter;
    private int gridColor;
    private int labelColor;
    private int highlightLabelColor;
    private float strokeWidth;
    private int tooltipTextColor;
    /**
     * Stays -2 when the attribute is absent, and onDraw treats -2 as "no outline".
     */
    private int secondBarStrokeColor;
    private int secondBarFillColor;
    private int firstBarColor;
    private int secondBarColor;
    private int axisColor;
    private int axisTextSize;
    private int labelTextSize;
    private boolean showLabels;
    private boolean highlightEnabled;
    private boolean showGrid;
    private boolean showBaseline;
    private boolean tooltipEnabled;
    /**
     * One-shot flag. onBarClicked sets it and onDraw clears it after drawing the tooltip, so the
     * tooltip lasts for a single draw pass.
     */
    private boolean showTooltip;
    /**
     * Copied into adapter.touchMode on every draw; the value 1 also turns on bar drawing.
     */
    private int chartType;

    public ChartView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // When attrs is null only this field is set; the others keep Java defaults (0 and false),
        // which gives transparent colours, zero stroke width and every show flag off.
        chartType = 0;

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ChartView, defStyleAttr, 0);
            chartType = arr.getInt(12, 0);
            strokeWidth = arr.getFloat(11, 1);
            // -2 is returned when the attribute is missing. For the stroke colour, the same -2
            // later disables the outline.
            tooltipTextColor = arr.getColor(8, -2);
            secondBarStrokeColor = arr.getColor(10, -2);
            secondBarFillColor = arr.getColor(9, ContextCompat.getColor(context, android.R.color.black));
            axisColor = arr.getColor(20, ContextCompat.getColor(context, android.R.color.black));

            // Both text sizes come from one dimension resource rather than from attributes, so
            // axis and label text share a size.
            labelTextSize = getResources().getDimensionPixelSize(2131165406);
            axisTextSize = getResources().getDimensionPixelSize(2131165406);

            labelColor = arr.getColor(16, ContextCompat.getColor(context, 2131099704));
            highlightLabelColor = arr.getColor(17, ContextCompat.getColor(context, android.R.color.black));

            firstBarColor = arr.getColor(0, ContextCompat.getColor(context, android.R.color.white));
            secondBarColor = arr.getColor(1, ContextCompat.getColor(context, android.R.color.white));

            gridColor = arr.getColor(13, ContextCompat.getColor(context, android.R.color.black));

            showLabels = arr.getBoolean(7, true);
            highlightEnabled = arr.getBoolean(14, true);
            showGrid = arr.getBoolean(3, true);
            showBaseline = arr.getBoolean(2, true);
            tooltipEnabled = arr.getBoolean(4, false);

            // Recycling returns the TypedArray for reuse, so no attribute may be read after this
            // line.
            arr.recycle();
        }

        // The paints are built after the attributes so they pick up the values just read. A null
        // attrs still yields valid Paint objects.
        gridPaint = new Paint();
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1);

        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setTextSize(axisTextSize);
        axisPaint.setStrokeWidth(1);
        axisPaint.setAntiAlias(true);

        labelPaint = new Paint();
        labelPaint.setColor(labelColor);
        labelPaint.setStrokeWidth(1);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(labelTextSize);

        highlightLabelPaint = new Paint();
        highlightLabelPaint.setColor(highlightLabelColor);
        highlightLabelPaint.setStrokeWidth(1);
        highlightLabelPaint.setAntiAlias(true);
        highlightLabelPaint.setTextSize(labelTextSize);

        path = new Path();

        firstBarPaint = new Paint();
        firstBarPaint.setColor(firstBarColor);
        firstBarPaint.setStrokeWidth(strokeWidth);
        firstBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        firstBarPaint.setAntiAlias(true);

        // Drawn over a selected rect in the first bar pass, using secondBarColor.
        highlightPaint = new Paint();
        highlightPaint.setColor(secondBarColor);
        highlightPaint.setStrokeWidth(strokeWidth);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setAntiAlias(true);

        // Fill-only overlay painted on a selected rect in the second bar pass.
        secondBarPaint = new Paint();
        secondBarPaint.setColor(secondBarFillColor);
        secondBarPaint.setStrokeWidth(strokeWidth);
        secondBarPaint.setStyle(Paint.Style.FILL);
        secondBarPaint.setAntiAlias(true);

        secondBarStrokePaint = new Paint();
        secondBarStrokePaint.setColor(secondBarStrokeColor);
        secondBarStrokePaint.setStrokeWidth(strokeWidth);
        secondBarStrokePaint.setStyle(Paint.Style.STROKE);
        secondBarStrokePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(tooltipTextColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    public void setOnItemSelectedListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setOnInfoWindowDrawListener(LabelSource labelSource) {
        this.labelSource = labelSource;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even without an adapter, so the view keeps receiving the rest of each
        // gesture.
        if (adapter != null) adapter.gestureHelper.handleTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (adapter != null) {
            // These are positions in the parent; only the differences (width and height) are used
            // below.
            final int left = getLeft();
            final int top = getTop();
            final int right = getRight();
            final int bottom = getBottom();

            final Paint axisPaint = this.axisPaint;
            final Paint labelPaint = this.labelPaint;

            final boolean drawLabels = showLabels;

            // Layout values are pushed into the adapter on each draw, because its getLabelPoints
            // and getBarRects/getValueRects results depend on chartRect, chartHeight and paint.
            adapter.touchMode = chartType;
            final int width = right - left;
            adapter.chartHeight = bottom - top;
            // chartRect is rebuilt from zero every draw. Its top stays 0 unless adapter.enabled is
            // false.
            adapter.chartRect.left = 0;
            adapter.chartRect.right = 0;
            adapter.chartRect.bottom = 0;
            adapter.chartRect.top = 0;
            // labelPaint is lent to the adapter and used below to measure the bottom labels, so
            // its text size must be unchanged when the tooltip code finishes.
            adapter.paint = labelPaint;

            // compute the top axis labels padding:
            Rect bounds = new Rect();
            // A sample euro amount in DutchTextFormatter.getLocale() sets a minimum width for the
            // left label column, even if the actual axis labels are shorter.
            String envMaxLabel = Currency.getInstance("EUR").getSymbol(DutchTextFormatter.getLocale()) + " 999.999";
            axisPaint.getTextBounds(envMaxLabel, 0, envMaxLabel.length(), bounds);

            int topLabelsPadding = bounds.width();

            // Widens the padding to the widest axis label and keeps labelOffsetY at the largest
            // half height. For example, heights 15 and 20 give 7 and then 10, using integer
            // division.
            for (String label : adapter.axisLabels) {
                // adapt maximum width:
                axisPaint.getTextBounds(label, 0, label.length(), bounds);
                if (bounds.width() > topLabelsPadding)
                    topLabelsPadding = bounds.width();

                // adapt maximum height:
                final float halfHeight = bounds.height() / 2;
                adapter.labelOffsetY = (halfHeight > adapter.labelOffsetY) ? bounds.height() / 2 : adapter.labelOffsetY;
            }

            // compute bottom labels padding:
            int bottomLabelsPadding = 0;
            for (String label : adapter.labels) {
                labelPaint.getTextBounds(label, 0, label.length(), bounds);
                if (bounds.width() > bottomLabelsPadding) bottomLabelsPadding = bounds.width();
            }

            // compute the plot rectangle:
            int plotLeft = adapter.padding;
            // With labels shown, the plot is inset on both sides by padding + topLabelsPadding +
            // padding. For example, width 1000, padding 20 and label width 100 give left 140 and
            // right 860; without labels they give 20 and 980.
            final int barPadding = topLabelsPadding + plotLeft;
            int plotRight = width - plotLeft;
            if (drawLabels) {
                plotLeft += barPadding;
                plotRight = width - plotLeft;
            }

            adapter.chartRect.left = plotLeft;
            adapter.chartRect.right = plotRight;
            // Leaves 1.5 × padding under the plot for the bottom labels, whose baseline is at
            // chartHeight - 0.5 × padding. For example, chartHeight 600 and padding 20 put the
            // plot bottom at 570 and the labels at 590.
            adapter.chartRect.bottom = adapter.chartHeight - (int) (adapter.padding * 1.5f);

            if (!adapter.enabled) adapter.chartRect.top = adapter.padding;

            boolean hasCornerLabels = showLabels && adapter.axisLabels.size() > 0;

            // draw the axis labels:
            if (hasCornerLabels) {
                // Points 0 and 1 get axisLabels[0] and every later point gets axisLabels[1], so
                // axisLabels needs two entries whenever there are more than two points.
                for (int index = 0; index < adapter.getLabelPoints(axisPaint).size(); index++) {
                    String value = (index == 0 || index == 1)
                            ? adapter.axisLabels.get(0)
                            : adapter.axisLabels.get(1);

                    PointF position = adapter.getLabelPoints(axisPaint).get(index);
                    canvas.drawText(value, position.x, position.y, axisPaint);
                }
            }

            // draw the bottom labels centered below the bars:
            for (int index = 0; index < adapter.labels.size(); index++) {
                // Label i is centred under rect i of the first key group, so that group needs at
                // least as many rects as there are labels. For example, a bar at left 100 and
                // width 40 with a label 30 wide gives x = 100 + 20 - 15 = 105.
                AbstractList bars = adapter.getValueRects(adapter.valuesByGroup.keyAt(0));
                Rect labelBounds = new Rect();
                String label = adapter.labels.get(index);
                adapter.paint.getTextBounds(label, 0, label.length(), labelBounds);

                RectF bar = (RectF) bars.get(index);
                PointF position = new PointF(bar.left + (bar.width() / 2.0f - labelBounds.width() / 2),
                        adapter.chartHeight - adapter.padding * 0.5f);

                // The selected index is drawn with the highlight colour and every other label with
                // the normal label colour.
                final Paint paint = adapter.isSelected(index)
                        ? highlightLabelPaint
                        : this.labelPaint;

                canvas.drawText(adapter.labels.get(index), position.x, position.y, paint);
            }

            // compute the grid lines: four evenly spaced lines plus the bottom line
            ArrayList<RectF> grids = new ArrayList<>();
            int gridLeft = adapter.chartRect.left;
            int gridRight = adapter.chartRect.right;
            for (int i = 0; i < 4; i++) {
                // Integer division sets the spacing. For example, top 20 and bottom 570 give a
                // height of 550 and a step of 137, so lines fall at 20, 157, 294 and 431, followed
                // by the bottom line at 570.
                float y = adapter.chartRect.height() / 4 * i + adapter.chartRect.top;
                grids.add(new RectF(gridLeft, y, gridRight, y));
            }
            float bottomY = adapter.chartRect.height() + adapter.chartRect.top;
            grids.add(new RectF(gridLeft, bottomY, gridRight, bottomY));

            // draw the grid lines:
            for (int i = 0; i < grids.size(); i++) {
                RectF line = grids.get(i);

                // gridPaint is shared across lines, so the width is set on every iteration: 3 px
                // where BarChartAdapter.isZero(i) holds and highlighting is on, otherwise 1 px.
                if (BarChartAdapter.isZero(i) && highlightEnabled) {
                    gridPaint.setStrokeWidth(3);
                } else {
                    gridPaint.setStrokeWidth(1);
                }

                // Index 0 is the top line at chartRect.top. With showGrid off, it is still drawn
                // when showBaseline is on.
                if (showGrid || (i == 0 && showBaseline)) {
                    canvas.drawLine(line.left, line.top, line.right, line.bottom, gridPaint);
                }
            }

            // draw the series paths:
            if (chartType == 1) {
                // First pass: every rect from getBarRects in every group is filled with
                // firstBarPaint, and a rect at a selected index gets highlightPaint painted over
                // it.
                for (int seriesIndex = 0; seriesIndex < adapter.valuesByGroup.size(); seriesIndex++) {
                    ArrayList<RectF> series = adapter.getBarRects(adapter.valuesByGroup.keyAt(seriesIndex));

                    for (int index = 0; index < series.size(); index++) {
                        path.reset();

                        RectF bar = series.get(index);

                        if (index == 0) path.moveTo(bar.left, bar.top);

                        path.addRect(bar.left, bar.top, bar.right, bar.bottom, Path.Direction.CW);
                        canvas.drawPath(path, firstBarPaint);

                        if (adapter.isSelected(index)) {
                            canvas.drawPath(path, highlightPaint);
                        }
                    }
                }

                // Second pass, one label index at a time: the rect at that index is taken from
                // each group's getValueRects and sorted with RectTopComparator. Where rects
                // overlap, later ones in that order paint over earlier ones.
                for (int index = 0; index < adapter.labels.size(); index++) {
                    BarChartAdapter.RectTopComparator comparator = adapter.new RectTopComparator((byte) 0);
                    ArrayList<AbstractList> raw = new ArrayList<>();

                    // get series (up)-references:
                    for (int seriesIndex = 0; seriesIndex < adapter.valuesByGroup.size(); seriesIndex++)
                        raw.add(adapter.getValueRects(adapter.valuesByGroup.keyAt(seriesIndex)));

                    // get same bar references in each series:
                    ArrayList<RectF> series = new ArrayList<>();
                    for (int seriesIndex = 0; seriesIndex < raw.size(); seriesIndex++) {
                        RectF bar = (RectF) raw.get(seriesIndex).get(index);
                        series.add(bar);
                    }

                    // order by height
                    Collections.sort(series, comparator);

                    for (int bi = 0; bi < series.size(); bi++) {
                        RectF bar = series.get(bi);

                        path.reset();

                        if (bi == 0) path.moveTo(bar.left, bar.top);

                        path.addRect(bar, Path.Direction.CW);
                        canvas.drawPath(path, fillPaint);
                        // The outline is drawn only when a stroke colour attribute was supplied.
                        if (secondBarStrokeColor != -2)
                            canvas.drawPath(path, secondBarStrokePaint);
                        if (adapter.isSelected(index))
                            canvas.drawPath(path, secondBarPaint);
                    }

                    series.clear();
                }
            }

            //draw tooltip
            if (tooltipEnabled && showTooltip && labelSource != null) {
                // The tooltip uses the rect at adapter.selectedIndex from the first group's
                // getBarRects, so that index must be within range for that group.
                ArrayList<String> labels = labelSource.getLabels(adapter.selectedIndex);

                Rect textBounds = new Rect();
                int textWidth = 100;
                int textHeight = 30;
                float textSize = labelPaint.getTextSize();

                labelPaint.setTextSize(getContext().getResources().getDimensionPixelSize(2131165406));

                for (String label : labels) {
                    labelPaint.getTextBounds(label, 0, label.length(), textBounds);
                    if (textBounds.width() > textWidth) textWidth = textBounds.width();
                    if (textBounds.height() > textHeight) textHeight = textBounds.height();
                }

                // The size is restored because labelPaint is the shared paint for the bottom
                // labels and for adapter.paint.
                labelPaint.setTextSize(textSize);

                // arrow above the selected bar, pointing down to the plot bottom
                {
                    // The arrow is a box from baseY - h to baseY - 0.4h with a notch pointing down
                    // to baseY - 0.2h. For example, width 40, height 50, centre 120 and baseY 570
                    // give a top edge at 520, sides at 550 and a tip at (120, 560).
                    RectF info = adapter.getBarRects(adapter.valuesByGroup.keyAt(0)).get(adapter.selectedIndex);
                    final float triangleWidth = getContext().getResources().getDimensionPixelSize(2131165410);
                    final float triangleHeight = getContext().getResources().getDimensionPixelSize(2131165408);
                    final float centerX = info.width() / 2.0f + info.left;
                    final float baseY = adapter.chartRect.bottom;

                    Path arrow = new Path();
                    arrow.moveTo(centerX - triangleWidth / 2, baseY - triangleHeight);
                    arrow.lineTo(centerX - triangleWidth / 2, baseY - triangleHeight * 0.4f);
                    arrow.lineTo(centerX - triangleWidth / 4, baseY - triangleHeight * 0.4f);
                    arrow.lineTo(centerX, baseY - triangleHeight * 0.2f);
                    arrow.lineTo(centerX + triangleWidth / 4, baseY - triangleHeight * 0.4f);
                    arrow.lineTo(centerX + triangleWidth / 2, baseY - triangleHeight * 0.4f);
                    arrow.lineTo(centerX + triangleWidth / 2, baseY - triangleHeight);
                    arrow.lineTo(centerX - triangleWidth / 2, baseY - triangleHeight);
                    // fillPaint also fills the value bars, so the grey is set only for the arrow
                    // and the previous colour is put back straight after.
                    fillPaint.setColor(0xFF999999);
                    canvas.drawPath(arrow, fillPaint);
                    fillPaint.setColor(tooltipTextColor);
                }

                for (int i = 0; i < labels.size(); i++) {
                    String label = labels.get(i);

                    labelPaint.getTextBounds(label, 0, label.length(), textBounds);

                    RectF bar = adapter.getBarRects(adapter.valuesByGroup.keyAt(0)).get(adapter.selectedIndex);
                    final float arrowHeight = getContext().getResources().getDimensionPixelSize(2131165408);
                    final int lineHeight = getContext().getResources().getDimensionPixelSize(2131165409);
                    // Each line is centred on the selected bar. For example, bottom 570,
                    // arrowHeight 50 and lineHeight 20 give baselines at 540 and 560.
                    PointF position = new PointF(bar.width() / 2.0f + bar.left - textBounds.width() / 2,
                            adapter.chartRect.bottom - (arrowHeight - i * lineHeight - lineHeight));
                    canvas.drawText(label, position.x, position.y, axisPaint);
                }

                // Any later redraw, for instance after a selection, leaves the tooltip out until
                // the next click.
                showTooltip = false;
            }
        }
    }

    /**
     * Registers this view as the adapter's listener so that the adapter's callbacks reach the
     * methods below, then triggers a first draw.
     */
    public void setAdapter(BarChartAdapter adapter) {
        this.adapter = adapter;
        adapter.listener = this;
        invalidate();
    }

    @Override
    public final void onDataChanged() {
        invalidate();
    }

    @Override
    public final void onBarSelected(int index) {
        if (selectionListener != null) selectionListener.onItemSelected(index);
        invalidate();
    }

    @Override
    public final void onBarClicked() {
        if (tooltipEnabled) showTooltip = true;
        invalidate();
    }
}
