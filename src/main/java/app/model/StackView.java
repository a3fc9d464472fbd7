/*
 * Draws only the four corners of a centred frame with a stroked paint, green unless set otherwise.
 * The setters change colour, corner radius, arm length and squareness, all read at the next
 * onDraw.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view finder of the scanner: the frame a code is held in, marked by its four corners.
 */
public class StackView extends View implements SpinnerAdapter {
    private final android.graphics.Paint borderPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
    private boolean squareViewFinder;
    private int borderCornerRadius;
    /**
     * Arm length of each corner in pixels, measured from the corner along each edge.
     */
    private int borderLineLength = 60;

    public StackView(Context context) {
        this(context, null);
    }

    public StackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setColor(Color.GREEN);
        borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // Stroke width is four density-independent pixels, converted by the screen density.
        borderPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setSquareViewFinder(boolean squareViewFinder) {
        this.squareViewFinder = squareViewFinder;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    public void setBorderCornerRadius(int radius) {
        this.borderCornerRadius = radius;
    }

    public void setBorderLineLength(int length) {
        this.borderLineLength = length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The frame takes 3/4 of the shorter side when square, else 3/4 of each side
        int width = getWidth() * 3 / 4;
        int height = getHeight() * 3 / 4;
        if (squareViewFinder) {
            width = height = Math.min(width, height);
        }
        // Example: a 400x800 view gives a 300x600 frame from (50,100) to (350,700), or a 300x300
        // one from (50,250) when square.
        RectF frame = new RectF((getWidth() - width) / 2f, (getHeight() - height) / 2f, (getWidth() + width) / 2f,
                (getHeight() + height) / 2f);
        float r = borderCornerRadius;
        float l = borderLineLength;
        Path path = new Path();
        for (int corner = 0; corner < 4; corner++) {
            // Corners go top-left, top-right, bottom-right, bottom-left: 0 and 3 take the left
            // edge, 0 and 1 the top.
            float x = corner % 3 == 0 ? frame.left : frame.right;
            float y = corner < 2 ? frame.top : frame.bottom;
            // Signs point from the corner into the frame, so each arm runs along the frame's
            // edges.
            float dx = x == frame.left ? 1 : -1;
            float dy = y == frame.top ? 1 : -1;
            // Each corner is a separate subpath: from the arm's end on the vertical edge to the
            // curve start, a quadratic curve through the corner, then out to the arm's end on the
            // horizontal edge.
            path.moveTo(x, y + dy * l);
            path.lineTo(x, y + dy * r);
            path.quadTo(x, y, x + dx * r, y);
            path.lineTo(x + dx * l, y);
        }
        canvas.drawPath(path, borderPaint);
    }
}
