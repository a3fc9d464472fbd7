/*
 * Draws a circular gauge as two stroked, round-capped arcs on the same rectangle: a full-length
 * track, then a fill arc over it whose length is value/maxValue of sweepAngle. Only the size
 * constructor works out the geometry; the other constructors keep radius and centre at 0.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class ArcGaugeView extends View {
    private Paint paint;
    private RectF arcRect;

    // Properties
    float sweepAngle = 360;
    /**
     * Canvas angles start at three o'clock and grow clockwise, so 270 puts the arc's start at the
     * top.
     */
    float startAngle = 270;
    float maxValue = 0;

    private float padding = 16;
    private float strokeWidth = 10;

    float radius = 0;
    float centerX = 0;
    float centerY = 0;

    float value = 0;

    private float size = 0;
    private int xOffset;

    public ArcGaugeView(Context context) {
        super(context);
    }


    public ArcGaugeView(Context context, int size, int xOffset) {
        super(context);

        this.size = size;
        this.xOffset = xOffset;

        // Stroke is 6.5% and padding 5% of size, so the stroke stays inside the view. Size 200
        // gives stroke 13, padding 10, centre 100 (integer division) and radius 100 - 13 - 10 =
        // 77.
        strokeWidth = size * 0.065f;
        padding = size * 0.05f;

        centerX = size / 2;
        centerY = size / 2;
        radius = Math.min(centerX, centerY) - strokeWidth - padding;
    }

    public ArcGaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArcGaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint = new Paint();
        arcRect = new RectF();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setColor(ResourceColors.getColor(getContext(), 2131099997));
        arcRect.set((int)centerX - (int)radius + xOffset, centerY - radius, (int)centerX + (int)radius + xOffset, centerX + radius);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        paint.setColor(ResourceColors.getColor(getContext(), 2131100001));
        arcRect.set((int)centerX - (int)radius + xOffset, centerY - radius, (int)centerX + (int)radius + xOffset, centerX + radius);
        // The sweep simplifies to -(value * sweepAngle / maxValue), so the fill runs
        // counterclockwise from the start. With 360, max 100 and value 25 it is -(360 - 75 * 3.6)
        // = -90. maxValue must be non-zero for this to be a finite angle.
        canvas.drawArc(arcRect, startAngle, -(sweepAngle - ((float) (maxValue - value) * (sweepAngle/ maxValue))), false, paint);
    }
}
