/*
 * SeekBar that accepts a gesture only when the initial press lands inside the thumb's bounds, and
 * ignores presses elsewhere on the bar. Every later event in an accepted gesture passes to SeekBar
 * unchanged.
 */
package app.model;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class ThumbSeekBar extends SeekBar {
    /**
     * Kept from setThumb so onTouchEvent can test a press against the thumb's bounds.
     */
    private Drawable thumb;
    public ThumbSeekBar(Context context) {
        super(context);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setThumb(Drawable thumb) {
        super.setThumb(thumb);

        this.thumb = thumb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        boolean hit = false;

        switch(action) {
            case MotionEvent.ACTION_DOWN:
                float touchX = event.getX();
                float touchY = event.getY();

                // The test is inclusive on every edge; for example, with left 10 and right 40, a
                // press at x 40 counts as a hit.
                Rect thumbBounds = thumb.getBounds();

                if (touchX >= thumbBounds.left && touchX <= thumbBounds.right && touchY <= thumbBounds.bottom && touchY >= thumbBounds.top) {
                    hit = true;
                }
                break;
            default:
                // Only a press has to start on the thumb
                hit = true;
                break;
        }

        if (hit) {
            return super.onTouchEvent(event);
        }
        // Returning false for a missed press leaves the event unconsumed, so the rest of that
        // gesture is not delivered to this view.
        return false;
    }
}
