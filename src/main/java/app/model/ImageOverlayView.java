/*
 * Besides the overlay drawing, it can reset the crop edges to a stored initial rectangle whenever
 * the base view gets a new bitmap rectangle that fully contains it. CropEdge is static state
 * shared with the base view: onDraw reads its edges and setBitmapRect may overwrite them.
 */
package app.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Draws a bitmap resource stretched over the current CropEdge rectangle, on top of whatever the
 * base view draws.
 */
public class ImageOverlayView extends BaseImageView
{
    private Bitmap overlayBitmap;
    private RectF initialRect = null;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();

    public ImageOverlayView(Context context)
    {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    public ImageOverlayView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (overlayBitmap != null)
        {
            matrix.reset();

            // Pre-concatenation applies the scale to bitmap points first and the translation
            // second. A 200-wide bitmap over a 400-wide crop is scaled by 2, then shifted to the
            // crop's left edge.
            matrix.preTranslate(CropEdge.LEFT.coordinate, CropEdge.TOP.coordinate);
            matrix.preScale(CropEdge.getCropWidth() / overlayBitmap.getWidth(), CropEdge.getCropHeight() / overlayBitmap.getHeight());

            canvas.drawBitmap(overlayBitmap, matrix, paint);
        }
    }

    @Override
    public void setBitmapRect(Rect rect)
    {
        super.setBitmapRect(rect);

        if (initialRect != null)
        {
            Rect safe = new Rect();
            // roundOut floors left/top and ceils right/bottom, so 10.4,20.6,100.2,200.5 becomes
            // 10,20,101,201 and containment is checked on the enclosing integer box. When the
            // check fails, the edges stay as the base class left them.
            initialRect.roundOut(safe);

            if (rect.contains(safe))
            {
                CropEdge.LEFT.coordinate = initialRect.left;
                CropEdge.TOP.coordinate = initialRect.top;
                CropEdge.RIGHT.coordinate = initialRect.right;
                CropEdge.BOTTOM.coordinate = initialRect.bottom;
            }
        }

        System.gc();
    }

    public void setOverlayImage(int resId)
    {
        // No redraw is requested here, so the new overlay appears on the next onDraw.
        overlayBitmap = ImageStorage.decodeResource(getContext(), resId);
    }

    public void setInitialEdges(RectF rect)
    {
        this.initialRect = rect;
    }
}
