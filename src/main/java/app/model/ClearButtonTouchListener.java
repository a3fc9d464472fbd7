/*
 * Turns confirmed single taps on an EditText into calls to onDrawableClick when the tap lands on
 * the right compound drawable. The constructor captures that drawable once. onTouch feeds every
 * touch event to a GestureDetector, and the detector's callback tests the tap position against a
 * box around the drawable, widened by 4 dp on each side. Subclasses decide what a tap on the
 * drawable does and what result it reports.
 */
package app.model;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener for an EditText that reports confirmed taps on its right compound drawable
 * to {@link #onDrawableClick()}.
 */
public abstract class ClearButtonTouchListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;
    Drawable drawable;

    /**
     * @param editText EditText with a right compound drawable.
     */
    public ClearButtonTouchListener(final EditText editText) {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable at construction time. Drawables set on the EditText later are not
        // seen.
        Drawable[] drawables = editText.getCompoundDrawables();
        if (drawables.length == 4) {
            this.drawable = drawables[2];
        }
        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                int extraPaddingPx = 4;
                int touchClearButtonX = (int) event.getX();
                int touchClearButtonY = (int) event.getY();

                Rect bounds = drawable.getBounds();

                int maxWidth = editText.getWidth();
                int paddingDps = extraPaddingPx;
                // Converts the 4 dp margin to pixels. At display density 2.0 it becomes 8 px.
                int paddingR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDps, editText.getContext().getResources().getDisplayMetrics());
                // Example: with width 400, paddingRight 16, drawable width 48 and an 8 px margin,
                // taps count for x from 328 to 392. y runs from paddingTop - 8 to paddingTop +
                // drawable height + 8.
                int max = maxWidth - editText.getPaddingRight() - bounds.width() - paddingR;
                int max1 = maxWidth - editText.getPaddingRight() + paddingR;
                int max2 = editText.getPaddingTop() - paddingR;
                int max3 = editText.getPaddingTop() + bounds.height() + paddingR;
                boolean isClearButtonX = touchClearButtonX >= (max) && touchClearButtonX <= (max1);
                boolean isClearButtonY = touchClearButtonY >= (max2) && touchClearButtonY <= (max3);
                if (isClearButtonX && isClearButtonY)
                    return onDrawableClick();
                return false;

            }
        };
        // SimpleOnGestureListener also handles double taps, so the detector delays
        // onSingleTapConfirmed until a second tap is ruled out. A double tap therefore never
        // triggers onDrawableClick.
        gestureDetector = new GestureDetector(editText.getContext(), gestureListener);

    }

    /**
     * Every event goes to the detector, and its result is returned here. onSingleTapConfirmed
     * fires later from a delayed message, so its value never reaches this return.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * Called when the right compound drawable is tapped.
     * @return the result reported for the confirmed tap.
     */
    public abstract boolean onDrawableClick();

}
