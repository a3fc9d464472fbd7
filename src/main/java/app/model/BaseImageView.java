/*
 * Dims an image outside a crop frame. setBitmapRect stores the bitmap's rectangle and writes the
 * frame into the CropEdge constants' coordinate fields; onDraw reads those fields back. Because
 * each edge constant holds one coordinate, every piece of code using CropEdge shares this single
 * frame, and moving an edge elsewhere changes what this view draws.
 */
package app.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that can also frame a crop: setBitmapRect places the CropEdge frame, as large as the
 * parent CropImageView's aspect ratio allows, centred on the shown bitmap, and onDraw dims what
 * lies outside it.
 */
public class BaseImageView extends AppCompatImageView {
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private Rect bitmapRect;

    public BaseImageView(Context context) {
        this(context, null);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        shade.setColor(0xB0000000);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(3f);
        border.setColor(0xAAFFFFFF);
    }

    /**
     * Example: a 400x300 rect under a fixed 1:1 ratio gives 400/300 > 1, so width becomes 300. The
     * frame is 300x300, centred, leaving 50 px on each side.
     */
    public void setBitmapRect(Rect rect) {
        bitmapRect = rect;
        float width = rect.width();
        float height = rect.height();
        // Without a CropImageView parent, or without a fixed ratio, the frame covers the whole
        // rect.
        if (getParent() instanceof CropImageView) {
            CropImageView parent = (CropImageView) getParent();
            if (parent.fixedAspectRatio) {
                float ratio = (float) parent.aspectRatioX / parent.aspectRatioY;
                if (width / height > ratio) {
                    width = height * ratio;
                } else {
                    height = width / ratio;
                }
            }
        }
        CropEdge.LEFT.coordinate = rect.exactCenterX() - width / 2;
        CropEdge.TOP.coordinate = rect.exactCenterY() - height / 2;
        CropEdge.RIGHT.coordinate = CropEdge.LEFT.coordinate + width;
        CropEdge.BOTTOM.coordinate = CropEdge.TOP.coordinate + height;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing to frame until setBitmapRect has run.
        if (bitmapRect == null) {
            return;
        }
        float left = CropEdge.LEFT.coordinate;
        float top = CropEdge.TOP.coordinate;
        float right = CropEdge.RIGHT.coordinate;
        float bottom = CropEdge.BOTTOM.coordinate;
        // Four shade bands cover the bitmap outside the frame: full-width bands above and below,
        // then side bands only between top and bottom, so no area is shaded twice.
        canvas.drawRect(bitmapRect.left, bitmapRect.top, bitmapRect.right, top, shade);
        canvas.drawRect(bitmapRect.left, bottom, bitmapRect.right, bitmapRect.bottom, shade);
        canvas.drawRect(bitmapRect.left, top, left, bottom, shade);
        canvas.drawRect(right, top, bitmapRect.right, bottom, shade);
        canvas.drawRect(left, top, right, bottom, border);
    }
}
