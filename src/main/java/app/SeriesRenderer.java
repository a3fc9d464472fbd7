/*
 * Base for the chart series renderers. It holds the animator and the paints that the constructor
 * sets up, and declares the drawing steps that subclasses implement. drawValue is the shared label
 * path: it colours the single value paint, formats the number and draws it centred at x.
 */
package app;

import android.graphics.Canvas;
import app.model.ChartSpace;
import app.model.ChartUtils;
import app.model.FloatFormatter;
import android.graphics.Color;
import android.graphics.Paint;

public abstract class SeriesRenderer extends ViewPortRenderer
{
    protected ChartAnimator animator;
    protected Paint highlightPaint;
    private Paint maskPaint;
    protected Paint renderPaint;
    protected Paint valuePaint;
    
    public SeriesRenderer(final ChartAnimator animator, final ChartSpace.Viewport viewPort) {
        super(viewPort);
        this.animator = animator;
        (this.renderPaint = new Paint(1)).setStyle(Paint.Style.FILL);
        // Flag 4 is Paint.DITHER_FLAG, while the other paints use flag 1, Paint.ANTI_ALIAS_FLAG.
        this.maskPaint = new Paint(4);
        (this.valuePaint = new Paint(1)).setColor(Color.rgb(63, 63, 63));
        // Centre alignment makes the x passed to drawValue the middle of the label.
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.valuePaint.setTextSize(ChartUtils.dpToPx(9.0f));
        (this.highlightPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
        this.highlightPaint.setStrokeWidth(2.0f);
        this.highlightPaint.setColor(Color.rgb(255, 187, 115));
    }
    
    // Values are only drawn while fewer entries than the visible maximum (scaled by zoom) are shown
    protected boolean isDrawingValuesAllowed(final ChartDataProvider provider) {
        // With a maximum of 100 visible entries and scaleX 2, values are drawn for up to 199
        // entries.
        return provider.getData().getEntryCount() < provider.getMaxVisibleCount() * this.viewPort.scaleX;
    }
    
    protected final void applyValueTextStyle(final ValueDataSet dataSet) {
        this.valuePaint.setTypeface(dataSet.getValueTypeface());
        this.valuePaint.setTextSize(dataSet.getValueTextSize());
    }
    
    public final void drawValue(final Canvas canvas, final FloatFormatter formatter, final float value, final float x, final float y, final int color) {
        // The colour is set on every call because one paint serves all labels.
        this.valuePaint.setColor(color);
        canvas.drawText(formatter.format(value), x, y, this.valuePaint);
    }
    
    public abstract void initBuffers();
    
    public abstract void drawData(final Canvas canvas);
    
    public abstract void drawValues(final Canvas canvas);
    
    public abstract void drawExtras(final Canvas canvas);
    
    public abstract void drawHighlighted(final Canvas canvas, final Highlight[] highlights);
}
