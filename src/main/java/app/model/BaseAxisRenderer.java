/*
 * Holds the viewport, transformer and axis that one concrete renderer draws with, plus four paints
 * it styles. Subclasses implement the grid and reference-line passes against these shared fields.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;

/** Paints and mapping shared by the axis renderers; mView is the content area the axis frames. */
public abstract class BaseAxisRenderer {
    protected final ChartSpace.Viewport mView;
    protected final ChartSpace.Transformer transformer;
    protected final ValueAxis axis;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint axisLinePaint = new Paint();
    protected final Paint gridPaint = new Paint();
    protected final Paint refPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseAxisRenderer(ChartSpace.Viewport view, ChartSpace.Transformer transformer, ValueAxis axis) {
        this.mView = view;
        this.transformer = transformer;
        this.axis = axis;
        // Only the stroke style is set on the line paints; colour and width stay at Paint defaults
        // until a subclass sets them.
        axisLinePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
        refPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Each pass takes the canvas it draws into.
     */
    public abstract void drawGrid(Canvas canvas);

    public abstract void drawReferenceLines(Canvas canvas);
}
