/*
 * Draws the wrapped drawable and then clears a rectangle out of it. A DST_OUT paint removes the
 * pixels under bounds. If the callback is a View, that view is switched to a hardware layer;
 * otherwise an offscreen canvas layer is saved and then restored.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable.Callback;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.view.View;

final class MaskDrawable extends WrappedDrawable {
    final RectF bounds;
    private final Paint paint;
    private int saveCount;

    MaskDrawable() {
        this(null);
    }

    MaskDrawable(MaskCallback drawableCallback) {
        // A null callback is replaced with a new MaskCallback.
        super(drawableCallback == null ? new MaskCallback() : drawableCallback);
        // Flag 1 is ANTI_ALIAS_FLAG. Opaque white (-1) matters here only for its full alpha, which
        // DST_OUT uses to clear the destination.
        this.paint = new Paint(1);
        this.paint.setStyle(Style.FILL_AND_STROKE);
        this.paint.setColor(-1);
        this.paint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
        this.bounds = new RectF();
    }

    final void setMaskBounds(float left, float top, float right, float bottom) {
        // Invalidates only when an edge actually changes, which avoids needless redraws.
        if (left != this.bounds.left || top != this.bounds.top || right != this.bounds.right || bottom != this.bounds.bottom) {
            this.bounds.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            // DST_OUT then clears only within the hardware layer rather
            // than the window behind it.
            if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
                view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } else if (VERSION.SDK_INT >= VERSION_CODES.LOLLIPOP) {
            this.saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        } else {
            this.saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null, 31);
        }
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.paint);
        // The callback is checked again so that restoreToCount runs only when saveLayer ran above.
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.saveCount);
        }
    }
}
